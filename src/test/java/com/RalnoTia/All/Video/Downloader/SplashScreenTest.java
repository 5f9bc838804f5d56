/*
 * Checks SplashScreen's storage request. Nothing is asked during setup, and read and write storage
 * are requested once 1500 ms have passed. A grant opens vdActivity and finishes the splash, a
 * refusal keeps the splash open, and storage granted beforehand goes straight to vdActivity.
 */
package com.RalnoTia.All.Video.Downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * No request may exist right after setup; idling 1500 ms lets the delayed step run.
     */
    private SplashScreen startAndWait() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void asksForStorageThenOpensHomeOnGrant() {
        SplashScreen splash = startAndWait();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The system's permission screen, nothing else.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // No other activity was started besides the permission screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(splash.getApplication()).grantPermissions(STORAGE);
        // The request code comes from the recorded request, and 0 for each permission means
        // granted.
        splash.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{0, 0});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(vdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void refusalStays() {
        SplashScreen splash = startAndWait();
        // Drains the permission screen's intent so that the null check below concerns only what
        // the refusal does; -1 means denied.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(splash.permissionRequestCode, STORAGE, new int[]{-1, -1});
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(false, splash.isFinishing());
    }

    @Test
    public void grantedBeforeOpensHomeWithoutAsking() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SplashScreen splash = startAndWait();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(vdActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
