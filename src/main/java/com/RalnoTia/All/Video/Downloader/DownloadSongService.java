/*
 * IntentService that downloads one address per intent into a file under external storage, on the
 * service's worker thread. createIntent packs the url, folder and fileName extras, and
 * onHandleIntent reads the same keys, so the two must stay in step.
 */
package com.RalnoTia.All.Video.Downloader;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an address into a folder of external storage, off the main thread.
 */
public class DownloadSongService extends IntentService {

    public DownloadSongService() {
        super("DownloadSongService");
    }

    /**
     * @param folder relative to the external storage root, such as "/AllVideoDownloader/"
     */
    public static Intent createIntent(Context context, String url, String folder, String fileName) {
        return new Intent(context, DownloadSongService.class)
                .putExtra("url", url)
                .putExtra("folder", folder)
                .putExtra("fileName", fileName);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The folder string is appended straight to the root path, so it needs a leading slash:
        // "/AllVideoDownloader/" gives <root>/AllVideoDownloader/.
        File folder = new File(Environment.getExternalStorageDirectory() + intent.getStringExtra("folder"));
        // The result is ignored; when the folder already exists, mkdirs returns false and the
        // download goes on.
        folder.mkdirs();
        // FileOutputStream truncates, so an existing file of the same name is overwritten.
        File file = new File(folder, intent.getStringExtra("fileName"));
        // try-with-resources closes both streams even when the copy fails partway.
        try (InputStream in = new URL(intent.getStringExtra("url")).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Failures are only logged, and whatever bytes were already written stay in the file.
            Log.e("DownloadSongService", "download failed: " + intent.getStringExtra("url"), e);
        }
    }
}
