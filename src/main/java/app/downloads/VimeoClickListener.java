package app.downloads;

import android.content.Intent;
import android.view.View;

import com.RalnoTia.All.Video.Downloader.MainActivity;
import com.RalnoTia.All.Video.Downloader.vdActivity;

/**
 * Tap handler that starts MainActivity with the Vimeo home page in the "url" extra, using the
 * vdActivity given to the constructor as the launching context.
 */
public class VimeoClickListener implements View.OnClickListener {
    public VimeoClickListener(vdActivity vdActivity) {
        this.activity = vdActivity;
    }

    public final vdActivity activity;

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.putExtra("url", "https://www.vimeo.com/");
        this.activity.startActivity(intent);
    }
}
