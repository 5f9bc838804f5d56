package com.RalnoTia.All.Video.Downloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The start, on Robolectric as the host: launches SplashScreen as the launcher does, allows the
 * storage request, lets the splash delay pass and prints the screen that opens.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the splash through create, start and resume, with the intent the launcher
        // would send.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // 1500 ms lets the splash delay pass; the storage request comes only after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The user allows the storage request.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(splash.getApplication()).grantPermissions(storage);
        // The result is handed in directly; 0 is PackageManager.PERMISSION_GRANTED for each of the
        // two permissions.
        splash.onRequestPermissionsResult(splash.permissionRequestCode, storage, new int[]{0, 0});

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The home screen's downloads part brings up the ad's loading dialog, whose spots animate
        // without end: the frames stay paused until it is gone.
        ShadowChoreographer.setPaused(true);
        // The class is taken from the intent, so whichever screen the splash opens is the one
        // built.
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Four seconds runs past the home ad's 3000 ms delay; once frames resume, 100 ms lets the
        // held ones draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        System.out.println("Opened: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView());
    }

    /**
     * Prints non-empty texts depth first; a view that is not VISIBLE is skipped with all its
     * children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
