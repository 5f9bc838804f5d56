/*
 * Builds the home screen with frames paused for four seconds, so that the downloads part's ad
 * dialog comes and goes. It then checks the downloads fragment, the TikTok, Vimeo and stories
 * buttons, and the dialog shown on back.
 */
package com.RalnoTia.All.Video.Downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.downloads.DownloadsFragment;

@RunWith(RobolectricTestRunner.class)
public class vdActivityTest {
    @After
    public void unpause() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void homeOpensSitesStoriesShowsDownloadsAndAsksBeforeLeaving() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ShadowChoreographer.setPaused(true);
        vdActivity home = Robolectric.buildActivity(vdActivity.class).setup().get();
        main.idleFor(Duration.ofSeconds(4));
        ShadowChoreographer.setPaused(false);
        main.idleFor(Duration.ofMillis(100));

        Object downloads = home.getFragmentManager().findFragmentById(R.id.downloadsContainer);
        assertTrue(downloads instanceof DownloadsFragment);
        // The fragment in downloadsContainer must be the very object held as the activity's
        // fragmentListener.
        assertSame(downloads, home.fragmentListener);

        // The TikTok and Vimeo buttons open MainActivity with their address in the url extra; the
        // stories button opens StoriesActivity with no url.
        int[] buttons = {R.id.tiktok, R.id.vimeo, R.id.stories};
        String[][] expected = {{MainActivity.class.getName(), "https://www.tiktok.com"},
                {MainActivity.class.getName(), "https://www.vimeo.com/"}, {StoriesActivity.class.getName(), null}};
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(expected[i][0], next.getComponent().getClassName());
            assertEquals(expected[i][1], next.getStringExtra("url"));
        }

        // Back asks first: the negative button only closes the dialog, while the positive one
        // finishes the screen.
        home.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        main.idle();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.idle();
        assertTrue(home.isFinishing());
    }
}
