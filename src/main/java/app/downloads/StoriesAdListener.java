package app.downloads;

import com.RalnoTia.All.Video.Downloader.StoriesActivity;

/**
 * Interstitial callbacks of the Stories screen; a loaded ad brings up the loading dialog.
 */
public class StoriesAdListener extends c.e.b.a.a.b_2 {
    public final StoriesActivity activity;

    public StoriesAdListener(StoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        StoriesActivity.showAdDialog(activity);
    }
}
