/*
 * Shows a splash layout and, after 1500 ms, runs SplashDelayRunnable on the main looper. The
 * static helpers let other classes check the read and write storage permissions and ask for both.
 * When the request returns with its first permission granted, openMainScreen starts vdActivity and
 * finishes the splash, so Back does not return to it.
 */
package com.RalnoTia.All.Video.Downloader;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.downloads.SplashDelayRunnable;

public class SplashScreen extends AppCompatActivity {
    /**
     * Tags the storage permission request so onRequestPermissionsResult can tell its reply apart
     * from others.
     */
    public int permissionRequestCode = 1230;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only grantResults[0] is checked, which is the read permission as listed in
            // requestPermissions. An empty array, as when the request is interrupted, counts as
            // not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this), 1500L);
    }

    public final boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public void openMainScreen() {
        startActivity(new Intent(this, vdActivity.class));
        finish();
    }

    public final void requestPermissions() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }
}
