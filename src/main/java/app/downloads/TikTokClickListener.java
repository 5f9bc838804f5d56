/*
 * Tap handler that starts MainActivity with the TikTok home page in the "url" extra, using the
 * vdActivity given to the constructor as the launching context.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import com.RalnoTia.All.Video.Downloader.MainActivity;
import com.RalnoTia.All.Video.Downloader.vdActivity;

public class TikTokClickListener implements View.OnClickListener {
    public TikTokClickListener(vdActivity vdActivity) {
        this.activity = vdActivity;
    }

    public final vdActivity activity;

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.putExtra("url", "https://www.tiktok.com");
        this.activity.startActivity(intent);
    }
}
