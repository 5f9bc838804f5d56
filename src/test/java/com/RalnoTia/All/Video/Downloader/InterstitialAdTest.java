/*
 * Checks that the browser, stories and home screens each open their interstitial with a loading
 * dialog shown while the ad is loaded, keep that dialog until the screen's delay has passed, and
 * then show the ad, which the tests read from the ad no longer reporting itself loaded. Frame
 * callbacks are paused before each test and resumed after it. dialogThenAd resumes them itself
 * once the dialog has gone. Two tests also call a failed-load callback and expect its error code
 * as the toast text.
 */
package com.RalnoTia.All.Video.Downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.downloads.AdListener;
import app.downloads.DownloadCallback;
import app.downloads.DownloadsFragment;
import app.downloads.InterstitialHelper;
import com.google.android.gms.ads.InterstitialAd;
import dmax.dialog.SpotsDialog;

/** Each screen's ad: loaded -> loading dialog -> after the delay the dialog goes, the ad shows. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * Pauses frames before any activity is built, so the loading dialog's animation does not run
     * while the main looper is idled.
     */
    @Before
    public void pause() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void unpause() {
        ShadowChoreographer.setPaused(false);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Answers whether the ad was shown. */
    private static boolean dialogThenAd(InterstitialAd ad, long delay, Runnable beforeDelay) {
        // Runs what the activity posted at once, so the loading dialog is already up when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof SpotsDialog);
        assertTrue(loading.isShowing() && ad.isLoaded());
        beforeDelay.run();
        // One millisecond short of the delay the dialog must still show; with 1500, for example,
        // the clock stands at 1499 here.
        idleFor(delay - 1);
        assertTrue(loading.isShowing());
        idleFor(50); // a paused frame holds posts up to a frame
        assertFalse(loading.isShowing());
        // Frames resume only after the dialog has gone. The ad counts as shown when isLoaded turns
        // false once the remaining posts have run.
        ShadowChoreographer.setPaused(false);
        idleFor(100);
        return !ad.isLoaded();
    }

    @Test
    public void browser() {
        MainActivity browser = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("url", "https://www.tiktok.com")).setup().get();
        assertTrue(dialogThenAd(browser.interstitialAd, 1500, () -> { }));
        new DownloadCallback(browser).onAdFailedToLoad(3); // a failed load toasts its code
        assertEquals("3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stories() {
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        assertTrue(dialogThenAd(stories.interstitialAd, 3000, () -> { }));
    }

    @Test
    public void storiesLeftBeforeTheDelayShowsNoAd() {
        ActivityController<StoriesActivity> c = Robolectric.buildActivity(StoriesActivity.class).setup();
        // Pausing and stopping the screen before the delay still closes the dialog but leaves the
        // ad loaded, so the helper answers false.
        assertFalse(dialogThenAd(c.get().interstitialAd, 3000, () -> c.pause().stop()));
    }

    @Test
    public void downloadsOnHome() {
        // shownCount is static and outlives single tests, so it is read first and the check
        // expects exactly one more.
        int shown = InterstitialHelper.shownCount;
        vdActivity home = Robolectric.buildActivity(vdActivity.class).setup().get();
        DownloadsFragment downloads = (DownloadsFragment) home.getFragmentManager().findFragmentById(R.id.downloadsContainer);
        assertTrue(dialogThenAd(DownloadsFragment.getInterstitialAd(downloads), 3000, () -> { }));
        assertEquals(shown + 1, InterstitialHelper.shownCount);
        new AdListener(downloads).onAdFailedToLoad(3);
        assertEquals("3", ShadowToast.getTextOfLatestToast());
    }
}
