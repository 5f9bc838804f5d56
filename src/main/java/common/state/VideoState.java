package common.state;

import androidx.recyclerview.widget.RecyclerView;

import app.downloads.VideoAdapter;
import app.downloads.model.VideoInfo;

import java.util.List;

/**
 * The status image list's views as the fragment last set them, and the duplicate check of the
 * browser's video list.
 */
public class VideoState {
    /**
     * Static, so these outlive the fragment's views until they are set again.
     */
    public static RecyclerView videoImageRecyclerView;
    public static VideoAdapter videoAdapter;

    /**
     * Whether the list already holds a video with the same address.
     */
    public static boolean containsVideo(List<VideoInfo> videos, VideoInfo video) {
        for (VideoInfo listed : videos) {
            // Compares the address only, so the same url labelled "720p" and "HD" counts as
            // present. A listed entry with a null url throws.
            if (listed.url.equals(video.url)) {
                return true;
            }
        }
        return false;
    }
}
