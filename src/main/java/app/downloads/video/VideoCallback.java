package app.downloads.video;

import app.downloads.model.VideoInfo;

import java.util.ArrayList;

/**
 * Receives what VideoLinkFetcher found, on the main thread.
 */
public interface VideoCallback {
    /**
     * Called before onPageScanned, from the same onPostExecute. The list may be empty.
     */
    void onVideosFound(ArrayList<VideoInfo> videos);

    void onPageScanned(String url);
}
