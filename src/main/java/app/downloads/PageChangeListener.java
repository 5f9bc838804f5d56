/*
 * Keeps the tab highlight in step with the pager: page 0 highlights the videos tab and page 1 the
 * images tab, each after clearing the previous highlight. Any other position leaves the highlight
 * as it is.
 */
package app.downloads;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public PageChangeListener(DownloadsFragment downloadsFragment) {
        this.owner = downloadsFragment;
    }

    public final DownloadsFragment owner;

    @Override
    public void onPageSelected(int position) {
        if (position != 0) {
            if (position == 1) {

                DownloadsFragment.resetTab(this.owner);
                DownloadsFragment.selectTab(this.owner, DownloadsFragment.getImagesTab(this.owner));
            }
        } else {
            DownloadsFragment.resetTab(this.owner);
            DownloadsFragment.selectTab(this.owner, DownloadsFragment.getVideosTab(this.owner));
        }
    }
}
