// Stand-in for the ad SDK's interstitial ad (not the real SDK): a load always succeeds and tells
// the listener on the main thread, as a network answer would come; showing shows nothing.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public final Ad a = new Ad();

    public h_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return a.loaded;
    }

    public static class Ad {
        public String adUnitId;
        public b_2 listener;
        public boolean loaded;

        /** Loads an ad. */
        public void a(d_2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            });
        }

        /** Shows the loaded ad: nothing is drawn. */
        public void c() {
            loaded = false;
        }
    }
}
