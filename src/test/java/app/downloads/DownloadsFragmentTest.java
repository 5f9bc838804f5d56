/*
 * Robolectric tests of the home screen's downloads part. Files made in the AllVideoDownloader
 * folder must show in the videos or images tab and open in the matching viewer. The tab highlight
 * must follow both clicks and pager swipes. Other tests cover a recreated home that keeps the
 * retained part, granting storage from the images tab, and the empty-folder messages. open grants
 * both storage permissions before starting the home through Screens.start. tearDown unpauses the
 * choreographer and resets Glide so no state carries over between tests.
 */
package app.downloads;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.RalnoTia.All.Video.Downloader.ImageViewerActivity;
import com.RalnoTia.All.Video.Downloader.R;
import com.RalnoTia.All.Video.Downloader.VideoViewerActivity;
import com.RalnoTia.All.Video.Downloader.vdActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "AllVideoDownloader");
    private vdActivity home;

    @After
    public void tearDown() {
        // Screens.start pauses frames, so unpausing here also covers a test that fails before
        // start resumes them.
        ShadowChoreographer.setPaused(false);
        // Glide is a process-wide singleton, and tearing it down keeps one test's requests and
        // managers out of the next.
        Glide.tearDown();
    }

    private DownloadsFragment open() {
        // Granted before start so the parts can list the folder at creation instead of asking for
        // access first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        home = Screens.start(vdActivity.class, null);
        return (DownloadsFragment) home.getFragmentManager().findFragmentById(R.id.downloadsContainer);
    }

    private String make(String name) throws Exception {
        File f = new File(dir, name);
        f.createNewFile();
        return "file://" + f.getAbsolutePath();
    }

    @Test
    public void tabsListTheirFilesOpenThemAndKeepTheHighlightInStep() throws Exception {
        dir.mkdirs();
        // Two videos, two images and one text file. The exact sets asserted below show that mp4
        // and mkv go to the videos tab, and jpg and png go to the images tab.
        String a = make("a.mp4"), b = make("b.mkv"), c = make("c.jpg"), d = make("d.png");
        make("e.txt");
        DownloadsFragment f = open();
        // Glide.with must return the app's own request manager, which
        // GeneratedAppGlideModuleImpl's factory builds.
        assertTrue(Glide.with(home) instanceof AppRequestManager);

        Map<String, Activity> videos = Screens.tapRows(home, f.videosFragment.recyclerView, VideoViewerActivity.class);
        // Viewers are keyed by the address their row's thumbnail loaded, so the keys must be
        // exactly the two video addresses.
        assertEquals(java.util.Set.of(a, b), videos.keySet());
        // Each video viewer must play the same file its row's thumbnail came from.
        videos.forEach((file, viewer) ->
                assertEquals(file, shadowOf((VideoView) viewer.findViewById(R.id.videoView)).getVideoPath()));
        Map<String, Activity> images = Screens.tapRows(home, f.imagesFragment.recyclerView, ImageViewerActivity.class);
        assertEquals(java.util.Set.of(c, d), images.keySet());
        images.forEach((file, viewer) -> assertEquals(file, "file://" + Screens.shownImage(viewer)));

        // The videos page, index 0, is selected at first, and only its tab is highlighted.
        assertHighlight(f, 0, f.videosTab, f.imagesTab);
        f.imagesTab.performClick();
        assertHighlight(f, 1, f.imagesTab, f.videosTab);
        f.videosTab.performClick();
        assertHighlight(f, 0, f.videosTab, f.imagesTab);
        for (int swipe = 0; swipe < 2; swipe++) { // the second finds no page past the images
            // Dragging left by 80% of the pager's width turns to the next page, and the highlight
            // must follow the pager as well as tab clicks.
            f.pager.beginFakeDrag();
            f.pager.fakeDragBy(-0.8f * f.pager.getWidth());
            f.pager.endFakeDrag();
            assertHighlight(f, 1, f.imagesTab, f.videosTab);
        }
    }

    /**
     * Highlight here means a background: the selected tab has one and the other has none.
     */
    private static void assertHighlight(DownloadsFragment f, int page, TextView on, TextView off) {
        assertEquals(page, f.pager.getCurrentItem());
        assertNotNull(on.getBackground());
        assertNull(off.getBackground());
    }

    @Test
    public void aRecreatedHomeGetsTheRetainedPartWithTheHighlightInStep() {
        DownloadsFragment f = open();
        f.imagesTab.performClick();
        // The part is retained, so f survives the recreate and its getActivity then returns the
        // new home.
        home.recreate();
        // Runs the pending main-thread work of the recreate before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        vdActivity again = (vdActivity) f.getActivity();
        assertNotSame(home, again);
        // The retained part must register itself again with the new screen.
        assertSame(f, again.fragmentListener);
        assertHighlight(f, 1, f.imagesTab, f.videosTab);
    }

    @Test
    public void grantingStorageOnTheImagesTabShowsItsImagesAndARowWithoutOneOpensNothing() throws Exception {
        // No permissions are granted here, so the home asks for them, and that request is the next
        // started activity.
        home = Screens.start(vdActivity.class, null);
        DownloadedImagesFragment images = ((DownloadsFragment) home.getFragmentManager().findFragmentById(R.id.downloadsContainer)).imagesFragment;
        dir.mkdirs();
        // Made after start but before the grant, so only a reload on the grant can list it.
        make("c.jpg");
        // Returns the permission result the way the system does: both names, each with result 0,
        // PERMISSION_GRANTED.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0, 0}));
        // With one image in the folder, the empty view is gone and the list has one row.
        assertEquals(View.GONE, images.emptyLayout.getVisibility());
        assertEquals(1, images.recyclerView.getAdapter().getItemCount());

        // With the row's item replaced by null, a tap at position 0 must start no activity.
        images.items.set(0, null);
        new ImageClickListener(images.adapter, 0).onItemClick(null, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void emptyFolderShowsTheMessages() {
        DownloadsFragment f = open();
        // Nothing is created in this test, and each tab's empty view carries its own text, one for
        // videos and one for images.
        assertEquals("There is no downloaded videos",
                ((TextView) f.videosFragment.rootView.findViewById(R.id.nocallfound_tv)).getText().toString());
        assertEquals("There is no downloaded images",
                ((TextView) f.imagesFragment.rootView.findViewById(R.id.nocallfound_tv)).getText().toString());
    }
}
