// Stand-in for the ad SDK's interstitial ad (not the real SDK): a load always succeeds and tells
// the listener on the main thread, as a network answer would come; showing shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        // Loads even without an ad unit ID; the real SDK throws then.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Shows the loaded ad: nothing is drawn. */
    public void show() {
        loaded = false;
    }
}
