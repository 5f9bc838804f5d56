/*
 * Test helpers. start builds an activity with frames paused, moves the main looper past delayed
 * work and then lets frames run. tapRows waits for each row's Glide thumbnail, taps the row,
 * checks which viewer was launched and builds it. shownImage reads back the file a viewer's bitmap
 * was decoded from.
 */
package app.downloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Starts screens past the ad's loading dialog, and taps list rows. */
public final class Screens {
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // With frames paused, idleFor moves the looper clock 3.1 s ahead and runs each task due by
        // then, such as the delayed dialog dismissals.
        ShadowChoreographer.setPaused(true);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        ShadowChoreographer.setPaused(false);
        // With frames back on, another 100 ms lets layout and drawing catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Taps each row of the list: the viewer it opens, started, by the address its thumbnail loaded. */
    public static Map<String, Activity> tapRows(Activity host, RecyclerView rv, Class<? extends Activity> viewer) throws Exception {
        Map<String, Activity> opened = new HashMap<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Glide stores the request for a view under this tag when it loads into that view.
            Request thumb = (Request) row.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // The request's options must be the app's AppRequestBuilder, so the load went through
            // the app's Glide classes.
            assertTrue(ReflectionHelpers.getField(thumb, "requestOptions") instanceof AppRequestBuilder);
            // Polls up to 200 times, 20 ms apart (about 4 s), running main-thread work between
            // checks, since the load completes through the main looper.
            for (int t = 0; t < 200 && !thumb.isComplete(); t++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The row view is itself the ImageView, and a finished load must have put a bitmap on
            // it.
            assertTrue(((ImageView) row).getDrawable() instanceof BitmapDrawable && thumb.isComplete());
            row.performClick();
            // The tap must start the given viewer class, and its intent is then used to build that
            // viewer.
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(viewer.getName(), intent.getComponent().getClassName());
            // Keyed by the request's model, the address the thumbnail loaded; put returning null
            // proves that no two rows share one.
            assertNull(opened.put(ReflectionHelpers.getField(thumb, "model"), Robolectric.buildActivity(viewer, intent).setup().get()));
        }
        return opened;
    }

    /** The path of the file the image viewer shows. */
    public static String shownImage(Activity viewer) {
        // Robolectric's shadow bitmap records the path that a file decode came from.
        return shadowOf(((BitmapDrawable) ((ImageView) viewer.findViewById(
                com.RalnoTia.All.Video.Downloader.R.id.imageView)).getDrawable()).getBitmap()).getCreatedFromPath();
    }
}
