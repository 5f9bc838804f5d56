/*
 * Click listener that opens the activity's video chooser with the current video list, the list
 * that VideoSizeThread and VideoLinksListener add to.
 */
package app.downloads;

import android.view.View;

import com.RalnoTia.All.Video.Downloader.MainActivity;

public class DownloadClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DownloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openVideoChooser(activity, MainActivity.getVideoList(activity));
    }
}
