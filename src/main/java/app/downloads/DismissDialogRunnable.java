package app.downloads;

import android.app.AlertDialog;

import com.RalnoTia.All.Video.Downloader.MainActivity;

/**
 * Run after a delay: closes the browser's loading dialog and then shows the interstitial.
 */
public class DismissDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DismissDialogRunnable(MainActivity activity, AlertDialog dialog) {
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
