/*
 * Tap handler for the images tab: clears the current highlight, highlights the images tab and
 * moves the pager to page 1, which PageChangeListener also maps to the images tab.
 */
package app.downloads;

import android.view.View;

public class ImagesTabClickListener implements View.OnClickListener {
    public ImagesTabClickListener(DownloadsFragment downloadsFragment) {
        this.owner = downloadsFragment;
    }

    public final DownloadsFragment owner;

    public void onClick(View view) {
        DownloadsFragment.resetTab(this.owner);
        DownloadsFragment.selectTab(this.owner, DownloadsFragment.getImagesTab(this.owner));
        DownloadsFragment.getPager(this.owner).setCurrentItem(1);
    }
}
