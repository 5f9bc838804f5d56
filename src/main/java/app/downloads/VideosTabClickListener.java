/*
 * Tap handler for the videos tab: clears the current highlight, highlights the videos tab and
 * moves the pager to page 0, which PageChangeListener also maps to the videos tab.
 */
package app.downloads;

import android.view.View;

public class VideosTabClickListener implements View.OnClickListener {
    public VideosTabClickListener(DownloadsFragment downloadsFragment) {
        this.owner = downloadsFragment;
    }

    public final DownloadsFragment owner;

    public void onClick(View view) {
        DownloadsFragment.resetTab(this.owner);
        DownloadsFragment.selectTab(this.owner, DownloadsFragment.getVideosTab(this.owner));
        DownloadsFragment.getPager(this.owner).setCurrentItem(0);
    }
}
