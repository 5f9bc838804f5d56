/*
 * An empty AppGlideModule, so Glide builds its generated API with default options.
 */
package com.RalnoTia.All.Video.Downloader;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
