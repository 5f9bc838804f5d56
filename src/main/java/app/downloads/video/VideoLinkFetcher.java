package app.downloads.video;

import android.os.AsyncTask;
import android.util.Log;

import app.downloads.model.VideoInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the link service for a page's videos. Executed with the service address followed by the
 * page address; the service answers a JSON array of {"url": ..., "label": ...}.
 */
public class VideoLinkFetcher extends AsyncTask<String, Void, ArrayList<VideoInfo>> {
    public VideoCallback callback;
    public String pageUrl;

    @Override
    protected ArrayList<VideoInfo> doInBackground(String... urls) {
        pageUrl = urls[0].substring(urls[0].indexOf("url=") + 4);
        ArrayList<VideoInfo> videos = new ArrayList<>();
        try {
            // On any failure, network or JSON, the entries parsed before it are kept and returned.
            JSONArray answer = new JSONArray(VideoApi.fetch(urls[0], null));
            for (int i = 0; i < answer.length(); i++) {
                JSONObject video = answer.getJSONObject(i);
                // url is required, and a missing one ends the loop. label falls back to an empty
                // string.
                videos.add(new VideoInfo(video.getString("url"), video.optString("label")));
            }
        } catch (Exception e) {
            Log.e("VideoLinkFetcher", "link service failed", e);
        }
        return videos;
    }

    @Override
    protected void onPostExecute(ArrayList<VideoInfo> videos) {
        // Runs on the main thread. callback must be set before execute.
        callback.onVideosFound(videos);
        callback.onPageScanned(pageUrl);
    }
}
