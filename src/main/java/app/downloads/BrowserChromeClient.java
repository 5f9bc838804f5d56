/*
 * Mirrors WebView load progress onto the activity's progress bar, showing the bar while a page
 * loads and hiding it once progress reaches 100.
 */
package app.downloads;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.RalnoTia.All.Video.Downloader.MainActivity;

public class BrowserChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public BrowserChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        MainActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        MainActivity.getProgressBar(activity).setProgress(newProgress);

        // Only exactly 100 hides the bar. For 45 the bar stays visible and shows 45, so the first
        // setVisibility call is overridden only at completion.
        if (newProgress == 100)
            MainActivity.getProgressBar(activity).setVisibility(View.GONE);
        else
            MainActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
    }

}
