package app.downloads;

import com.RalnoTia.All.Video.Downloader.StoriesActivity;

/**
 * Interstitial callbacks of the Stories screen; a loaded ad brings up the loading dialog.
 */
public class StoriesAdListener extends com.google.android.gms.ads.AdListener {
    public final StoriesActivity activity;

    public StoriesAdListener(StoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Only onAdLoaded is overridden, so an ad that fails to load brings up no dialog.
        StoriesActivity.showAdDialog(activity);
    }
}
