/*
 * Fragment that fills a vertical list with the status videos StatusScanner lists, scanning again
 * on every view creation. Each video file becomes a VideoItem holding its absolute path, and
 * VideoAdapter receives the list, the context and the char 'v'.
 */
package app.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.R;

import app.downloads.video.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the status videos; a tap plays the video by its position in StatusScanner.statusVideos.
 */
public class VideoTabFragment extends androidx.fragment.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.videoImageRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Called before statusVideos is read below, so the loop walks the files of this scan.
        StatusScanner.scanStatuses();
        ArrayList<VideoItem> videos = new ArrayList<>();
        // Items are added in statusVideos order, so a row's position is also that file's index in
        // statusVideos.
        for (File file : StatusScanner.statusVideos) {
            VideoItem item = new VideoItem();
            item.url = file.getAbsolutePath();
            videos.add(item);
        }
        recyclerView.setAdapter(new VideoAdapter(videos, getContext(), 'v'));
        return view;
    }
}
