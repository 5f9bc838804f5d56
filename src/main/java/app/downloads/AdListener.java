/*
 * Receives interstitial ad events for a DownloadsFragment. A finished load hands the fragment to
 * its delay-then-show routine, a failed load pops a short toast, and every other event is ignored.
 */
package app.downloads;

import android.widget.Toast;

public class AdListener extends com.google.android.gms.ads.AdListener {
    public AdListener(DownloadsFragment downloadsFragment) {
        this.owner = downloadsFragment;
    }

    public final DownloadsFragment owner;

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Shows the error code as text.
        Toast.makeText(this.owner.getVideoActivity(), String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        DownloadsFragment.showInterstitialAd(this.owner);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}
