/*
 * Checks on a background thread whether a URL serves video and, if so, adds it to the activity's
 * video list with its size in megabytes.
 */
package app.downloads;

import com.RalnoTia.All.Video.Downloader.MainActivity;

import app.downloads.model.VideoInfo;

import common.state.VideoState;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class VideoSizeThread extends Thread {
    public final MainActivity activity;
    public final String url;

    public VideoSizeThread(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        URLConnection connection = null;

        try {

            URL video = new URL(url);

            connection = video.openConnection();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // A failed openConnection leaves connection null, so the thread ends without a result.
        if (connection == null) return;

        String videotype = connection.getHeaderField("Content-Type");

        // A missing Content-Type header also ends the thread; only types containing "video" go on.
        if (videotype == null) return;

        if (videotype.contains("video")) {

            try {

                String newUrl = MainActivity.trimUrl(activity, url);
                // size in tenths of a megabyte
                int file_size = (int) (new URL(newUrl).openConnection().getContentLength() / 1048576.0 * 10.0);

                // Needs file_size of at least 2, about 209,716 bytes; a value of 1 gives 0.1,
                // which is not greater than 0.1.
                if (file_size / 10.0 > 0.1) {
                    VideoInfo info = new VideoInfo(newUrl, file_size / 10.00 + " MB");
                    if (!VideoState.containsVideo(MainActivity.getVideoList(activity), info))
                        MainActivity.getVideoList(activity).add(info);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
