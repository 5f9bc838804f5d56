package app.downloads;

import android.widget.Toast;

import com.RalnoTia.All.Video.Downloader.MainActivity;

/**
 * Callback whose only actions are onAdLoaded(), which shows an ad and then a dialog, and
 * onAdFailedToLoad(int), which shows a toast.
 */
public class DownloadCallback extends com.google.android.gms.ads.AdListener {
    public final MainActivity activity;

    public DownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        MainActivity.showAdDialog(activity);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Shows the error code as text.
        Toast.makeText(activity, String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdOpened() {

    }
}
