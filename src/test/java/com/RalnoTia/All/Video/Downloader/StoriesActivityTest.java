/*
 * Creates files in the WhatsApp .Statuses folder on external storage and opens the stories screen
 * from the home screen's button. It checks that the two tabs list the videos and the images, that
 * tapping a row opens the matching viewer on that file, and that the up button finishes the
 * screen. The static VideoCache list, paused frames and Glide are reset after each test because
 * they outlive it.
 */
package com.RalnoTia.All.Video.Downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.VideoView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.downloads.Screens;
import app.downloads.VideoCache;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {
    @After
    public void tearDown() {
        VideoCache.videoImageList.clear();
        ShadowChoreographer.setPaused(false);
        Glide.tearDown();
    }

    @Test
    public void tabsListTheStatusesOpenThemAndUpLeaves() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        // Of these five, a.mp4 and b.gif are expected in the video tab, c.jpg and d.jpg in the
        // image tab, and e.txt in neither.
        String[] names = {"a.mp4", "b.gif", "c.jpg", "d.jpg", "e.txt"};
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
        String at = "file://" + dir + "/";
        // The static list is emptied before the screens start, so entries left over from earlier
        // tests do not show.
        VideoCache.videoImageList.clear();
        // Only read permission is granted before the home screen starts, and that is enough for
        // the listing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        vdActivity home = Screens.start(vdActivity.class, null);
        home.findViewById(R.id.stories).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(StoriesActivity.class.getName(), opened.getComponent().getClassName());
        StoriesActivity stories = Screens.start(StoriesActivity.class, opened);

        ViewPager pager = stories.findViewById(R.id.container);
        TabLayout tabs = stories.findViewById(R.id.tabs);
        // Tabs and pager are tied both ways: tapping tab 1 moves the pager, and setting the pager
        // back selects tab 0.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        Map<String, Activity> videos = Screens.tapRows(stories, list(adapter, 0), VideoViewerActivity.class);
        assertEquals(Set.of(at + names[0], at + names[1]), videos.keySet());
        videos.forEach((file, viewer) ->
                assertEquals(file, "file://" + shadowOf((VideoView) viewer.findViewById(R.id.videoView)).getVideoPath()));
        Map<String, Activity> images = Screens.tapRows(stories, list(adapter, 1), ImageViewerActivity.class);
        assertEquals(Set.of(at + names[2], at + names[3]), images.keySet());
        images.forEach((file, viewer) -> assertEquals(file, "file://" + Screens.shownImage(viewer)));

        shadowOf(stories).clickMenuItem(android.R.id.home);
        assertTrue(stories.isFinishing());
    }

    /**
     * Finds the list inside the page fragment at the given index, whose view must already exist.
     */
    private static RecyclerView list(FragmentPagerAdapter adapter, int page) {
        return adapter.getItem(page).getView().findViewById(R.id.videoImageRecyclerView);
    }
}
