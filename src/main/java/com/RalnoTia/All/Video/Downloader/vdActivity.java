/*
 * Home screen: it wires three buttons to their click listeners, adds the downloads fragment to its
 * container and asks for confirmation before leaving on back. A part can register itself through
 * setFragmentListener, and the field holds the last one set.
 */
package com.RalnoTia.All.Video.Downloader;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.downloads.CancelDialogListener;
import app.downloads.DownloadsFragment;
import app.downloads.StoriesClickListener;
import app.downloads.TikTokClickListener;
import app.downloads.VimeoClickListener;

/**
 * Home: opens the browser on a site or the Stories screen, and shows the downloads part.
 */
public class vdActivity extends AppCompatActivity {

    /**
     * A part of this screen that wants to be known to it.
     */
    public interface FragmentListener {
    }

    /**
     * After a recreate, the tests expect the retained DownloadsFragment to be the value set here
     * on the new instance.
     */
    public FragmentListener fragmentListener;

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vd);

        findViewById(R.id.tiktok).setOnClickListener(new TikTokClickListener(this));
        findViewById(R.id.vimeo).setOnClickListener(new VimeoClickListener(this));
        findViewById(R.id.stories).setOnClickListener(new StoriesClickListener(this));

        // Runs only on a fresh start. After a recreate the fragment manager restores the existing
        // fragment, and adding another would put a second one in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.downloadsContainer, new DownloadsFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never leaves. Yes finishes the screen,
        // and cancel goes to CancelDialogListener.
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> finish())
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                .show();
    }
}
