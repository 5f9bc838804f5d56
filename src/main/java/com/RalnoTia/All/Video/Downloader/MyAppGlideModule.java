package com.RalnoTia.All.Video.Downloader;

import c.c.a.e.a_2;

public final class MyAppGlideModule extends a_2 {
}
