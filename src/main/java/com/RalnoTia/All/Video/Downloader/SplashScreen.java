package com.RalnoTia.All.Video.Downloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b.a.a.m;

import app.downloads.SplashDelayRunnable;

public class SplashScreen extends m {
    public int permissionRequestCode = 1230;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        c_4.c();
        int requestIndex = (requestCode >> 16) & 65535;
        if (requestIndex != 0) {
            int index = requestIndex - 1;
            String who = l_2.a(index);
            l_2.c(index);
            if (who != null && c_4.a(who) == null) {
                new StringBuilder().append("Activity result no fragment exists for who: ").append(who);
            }
        }
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openMainScreen();
                return;
            } else {
                hasReadPermission();
                hasWritePermission();
            }
        }
    }

    public static boolean checkReadPermission(SplashScreen screen) {
        return screen.hasReadPermission();
    }

    public static boolean checkWritePermission(SplashScreen screen) {
        return screen.hasWritePermission();
    }

    public static void askPermissions(SplashScreen screen) {
        screen.requestPermissions();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this), (long) 1500);
    }

    public final boolean hasReadPermission() {
        return b.h.b.a_2.a(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    public final boolean hasWritePermission() {
        return b.h.b.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public void openMainScreen() {
        startActivity(new Intent(this, vdActivity.class));
        finish();
    }

    public final void requestPermissions() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        b.h.a.b_2.a(this, permissions, permissionRequestCode);
    }
}
