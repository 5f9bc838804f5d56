/*
 * Click listener that reloads whatever page the activity's WebView currently shows, reading the
 * WebView at click time.
 */
package app.downloads;

import android.view.View;

import com.RalnoTia.All.Video.Downloader.MainActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.getWebView(activity).reload();
    }
}
