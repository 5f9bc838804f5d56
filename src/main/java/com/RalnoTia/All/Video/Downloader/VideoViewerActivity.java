/*
 * Plays one local video with a media controller, choosing the path from the launching intent's
 * extras. A non-null "single" extra means "uriString" holds the path; otherwise "position" indexes
 * StatusScanner.statusVideos.
 */
package com.RalnoTia.All.Video.Downloader;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.downloads.StatusScanner;

import java.io.File;
import java.util.ArrayList;

public class VideoViewerActivity extends AppCompatActivity {
    public static ArrayList<File> videoFiles;
    public String videoPath;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);

        // getExtras must not be null, so the intent always needs extras. In the list case,
        // position must be a valid index, from 0 to size - 1.
        if (getIntent().getExtras().getString("single") != null) {
            videoPath = getIntent().getExtras().getString("uriString");
        } else {
            videoFiles = StatusScanner.statusVideos;
            position = getIntent().getExtras().getInt("position");
            File file = videoFiles.get(position);
            videoPath = file.getPath();
        }
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(videoPath);
        MediaController mediaController = new MediaController(this, false);
        videoView.setMediaController(mediaController);

        videoView.setFitsSystemWindows(true);

        // show(0) keeps the controller on screen until hide is called, instead of hiding it after
        // a timeout.
        mediaController.show(0);
        mediaController.setVisibility(View.VISIBLE);

        mediaController.setAnchorView(videoView);
        videoView.start();

    }
}
