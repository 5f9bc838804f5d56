/*
 * Screen that decodes the file named by the "path" extra into a bitmap in onCreate, on the main
 * thread.
 */
package com.RalnoTia.All.Video.Downloader;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the image file whose path is the "path" extra.
 */
public class ImageViewerActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        ImageView imageView = findViewById(R.id.imageView);
        // decodeFile returns null for a missing or unreadable file, leaving the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
