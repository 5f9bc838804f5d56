package app.downloads;

import android.widget.Toast;

/**
 * Ad callbacks for the interstitial; only two callbacks act.
 */
public class AdListener extends c.e.b.a.a.b_2 {
    public AdListener(DownloadsFragment downloadsFragment) {
        this.owner = downloadsFragment;
    }

    public final DownloadsFragment owner;

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
        // Shows the error code as text.
        Toast.makeText(this.owner.getVideoActivity(), String.valueOf(i), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        DownloadsFragment.showInterstitialAd(this.owner);
    }

    @Override
    public void e() {
    }

    @Override
    public void E() {
    }
}
