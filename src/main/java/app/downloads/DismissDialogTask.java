/*
 * Runnable posted with a delay that closes the waiting dialog, shows the owner's interstitial ad,
 * and then reports the showing to InterstitialHelper.
 */
package app.downloads;

import android.app.AlertDialog;

public class DismissDialogTask implements Runnable {
    public DismissDialogTask(DownloadsFragment downloadsFragment, AlertDialog alertDialog) {
        this.owner = downloadsFragment;
        this.dialog = alertDialog;
    }

    public final DownloadsFragment owner;
    public final AlertDialog dialog;

    @Override
    public void run() {


        this.dialog.dismiss();
        // Relies on the isLoaded check made in showInterstitialAd before the delay was posted.
        DownloadsFragment.getInterstitialAd(this.owner).show();
        InterstitialHelper.onAdShown();
    }
}
