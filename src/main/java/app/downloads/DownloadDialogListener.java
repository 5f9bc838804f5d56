/*
 * Dialog button listener that keeps a MainActivity and one video address from construction. On a
 * press of whichever button it is set on, it passes both to MainActivity.download and ignores the
 * button index.
 */
package app.downloads;

import android.content.DialogInterface;

import com.RalnoTia.All.Video.Downloader.MainActivity;

/**
 * The "download" button of the single-video dialog: downloads that video.
 */
public class DownloadDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public DownloadDialogListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.download(activity, url);
    }
}
