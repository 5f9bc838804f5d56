/*
 * Static list of status image rows built from StatusScanner's scan. Each image file becomes a
 * VideoItem whose url is the file's absolute path.
 */
package app.downloads;

import app.downloads.video.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The status images, kept across the Stories screen's image tabs.
 */
public class VideoCache {
    public static ArrayList<VideoItem> videoImageList = new ArrayList<>();

    /**
     * Appends without clearing the list, so each call adds one more item per scanned image.
     */
    public static void loadVideoImages() {
        StatusScanner.scanStatuses();
        for (File file : StatusScanner.statusImages) {
            VideoItem item = new VideoItem();
            item.url = file.getAbsolutePath();
            videoImageList.add(item);
        }
    }
}
