package app.downloads;

import android.app.AlertDialog;

import com.RalnoTia.All.Video.Downloader.StoriesActivity;

/**
 * Run after a delay: closes the Stories screen's loading dialog and then shows the interstitial.
 */
public class DismissAdDialogRunnable implements Runnable {
    public final StoriesActivity activity;
    public final AlertDialog dialog;

    public DismissAdDialogRunnable(StoriesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The dialog is closed first so that it is not left on top once the ad shows.
        dialog.dismiss();
        activity.showInterstitialAd();
    }
}
