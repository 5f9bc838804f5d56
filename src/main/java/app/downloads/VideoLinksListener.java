/*
 * Turns a callback's map of quality labels to URLs into VideoInfo entries on the activity's video
 * list, for four fixed labels from 1080p down to 360p.
 */
package app.downloads;

import com.RalnoTia.All.Video.Downloader.MainActivity;

import app.downloads.model.VideoInfo;
import app.downloads.model.VideoLinks;
import app.downloads.model.VideoLinksCallback;

import common.state.VideoState;

public class VideoLinksListener implements VideoLinksCallback {
    public final MainActivity activity;

    public VideoLinksListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinksLoaded(VideoLinks links) {
        // Only these four keys are read; any other quality in the map is ignored, and a missing
        // key gives null and is skipped.
        String q1080 = links.qualityUrls.get("1080p");
        String q720 = links.qualityUrls.get("720p");
        String q540 = links.qualityUrls.get("540p");
        String q360 = links.qualityUrls.get("360p");

        // Entries are added highest quality first, and containsVideo keeps an entry already listed
        // from being added twice; a map with only 720p and 360p adds two entries in that order.
        if (q1080 != null) {
            VideoInfo info = new VideoInfo(q1080, "1080p");
            if (!VideoState.containsVideo(MainActivity.getVideoList(activity), info))
                MainActivity.getVideoList(activity).add(info);
        }

        if (q720 != null) {
            VideoInfo info = new VideoInfo(q720, "720p");
            if (!VideoState.containsVideo(MainActivity.getVideoList(activity), info))
                MainActivity.getVideoList(activity).add(info);
        }

        if (q540 != null) {
            VideoInfo info = new VideoInfo(q540, "540p");
            if (!VideoState.containsVideo(MainActivity.getVideoList(activity), info))
                MainActivity.getVideoList(activity).add(info);
        }

        if (q360 != null) {
            VideoInfo info = new VideoInfo(q360, "360p");
            if (!VideoState.containsVideo(MainActivity.getVideoList(activity), info))
                MainActivity.getVideoList(activity).add(info);
        }
    }

    /**
     * Errors are dropped, leaving the list as it was.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
