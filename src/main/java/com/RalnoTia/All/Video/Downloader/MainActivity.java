/*
 * Hosts an in-app browser: a WebView opens a start URL from the launching intent and lets the user
 * find and download videos from the pages it shows. The page address and title reach the activity
 * through setPageInfo or updatePageInfo. Found videos collect in videoList through onVideosFound,
 * and showVideoChooser turns a list into a dialog. Every download ends in startDownload, which
 * starts DownloadSongService. The static helpers take the activity as their first argument and
 * give other classes access to its fields and methods.
 */
package com.RalnoTia.All.Video.Downloader;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.state.VideoState;

import app.downloads.BrowserChromeClient;
import app.downloads.BrowserWebViewClient;
import app.downloads.DismissClickListener;
import app.downloads.DismissDialogRunnable;
import app.downloads.DownloadCallback;
import app.downloads.DownloadClickListener;
import app.downloads.DownloadDialogListener;
import app.downloads.ReloadClickListener;
import app.downloads.VideoLinksListener;
import app.downloads.VideoSizeThread;
import app.downloads.video.VideoApi;
import app.downloads.video.VideoCallback;
import app.downloads.model.VideoInfo;
import app.downloads.video.VideoItem;
import app.downloads.video.VideoLinkFetcher;
import app.downloads.video.VideoListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoCallback to receive found videos, and VideoListAdapter.VideoItemClickListener to
 * download a row when it is tapped.
 */
public class MainActivity extends AppCompatActivity implements VideoCallback, VideoListAdapter.VideoItemClickListener {
    /**
     * Title of the current page. startDownload uses it as the file name with ".mp4" added, and the
     * chooser puts it in front of each video label.
     */
    public String videoName = "";
    public ProgressBar progressBar;
    public WebView webView;
    public FloatingActionButton downloadButton;
    public LinearLayout reloadButton;
    public String startUrl;
    public TextView urlTextView;
    /**
     * True between onStart and onStop; showInterstitialAd shows an ad only while it is set.
     */
    public boolean inForeground;
    public InterstitialAd interstitialAd;
    public AlertDialog alertDialog;
    /**
     * Rows behind the multi-video dialog; refilled each time showVideoChooser gets more than one
     * video.
     */
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    public VideoListAdapter videoAdapter;
    public String videoUrl = "";

    public String pageUrl = "";

    /**
     * Videos gathered for the current page. scanPage empties it and onVideosFound appends to it.
     */
    public ArrayList<VideoInfo> videoList = new ArrayList<>();
    public String selectedUrl = "";

    /** The link service that lists a page's videos; the page address follows it. */
    public static String linkServiceUrl = System.getProperty("linkservice.url", "http://linkservice.example/?url=");

    /**
     * Built with this activity when the fields are initialised, before onCreate runs, and attached
     * to the WebView in onCreate.
     */
    public WebViewClient pageWebViewClient = new BrowserWebViewClient(this);
    public WebChromeClient pageChromeClient = new BrowserChromeClient(this);

    /**
     * setPageInfo and updatePageInfo both store the URL and title and show the URL in the address
     * bar. urlTextView must already be set by onCreate, or this throws NullPointerException.
     */
    public static void setPageInfo(MainActivity activity, String url, String name) {
        activity.videoName = name;
        activity.pageUrl = url;
        activity.urlTextView.setText(activity.pageUrl);
    }

    public static void updatePageInfo(MainActivity activity, String url, String name) {
        activity.videoName = name;
        activity.pageUrl = url;
        activity.urlTextView.setText(activity.pageUrl);
    }

    public static void scanPage(MainActivity activity, String url) {
        // The list is emptied before the request, so results from a previous page do not mix with
        // those for this URL.
        activity.videoList.clear();
        // VideoApi.instance is created on first use and then shared.
        if (VideoApi.instance == null) {
            VideoApi.instance = new VideoApi();
        }
        VideoApi.instance.request(url, null, new VideoLinksListener(activity));
    }

    public static void showAdDialog(MainActivity activity) {
        // Nothing happens unless the interstitial has loaded. Then a progress dialog shows, and
        // DismissDialogRunnable is posted to run 1500 ms later.
        if (activity.interstitialAd.isLoaded()) {
            AlertDialog dialog = new SpotsDialog(activity, R.style.Custom);
            dialog.show();
            new Handler().postDelayed(new DismissDialogRunnable(activity, dialog), 1500L);
        }
    }

    public static WebView getWebView(MainActivity activity) {
        return activity.webView;
    }

    public static String setSelectedUrl(MainActivity activity, String url) {
        activity.selectedUrl = url;
        return url;
    }

    public static void openVideoChooser(MainActivity activity, ArrayList videos) {
        activity.showVideoChooser(videos);
    }

    public static ArrayList getVideoList(MainActivity activity) {
        return activity.videoList;
    }

    public static String getSelectedUrl(MainActivity activity) {
        return activity.selectedUrl;
    }

    public static String trimUrl(MainActivity activity, String url) {
        return activity.trimBytesParam(url);
    }

    public static void download(MainActivity activity, String url) {
        activity.startDownload(url);
    }

    public static ProgressBar getProgressBar(MainActivity activity) {
        return activity.progressBar;
    }

    public static void runScanThread(MainActivity activity, String url) {
        activity.startScanThread(url);
    }

    public static String getPageUrl(MainActivity activity) {
        return activity.pageUrl;
    }

    public static String setVideoUrl(MainActivity activity, String url) {
        activity.videoUrl = url;
        return url;
    }

    public static String getVideoUrl(MainActivity activity) {
        return activity.videoUrl;
    }

    public static void fetchVideos(MainActivity activity, String url) {
        activity.requestVideos(url);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_content_main);

        // The page to open comes from the "url" extra of the launching intent.
        Intent intent = getIntent();
        startUrl = intent.getStringExtra("url");

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webview);
        reloadButton = findViewById(R.id.reload);
        downloadButton = findViewById(R.id.fabDownload);
        urlTextView = findViewById(R.id.weburl);

        loadInterstitialAd();

        final DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, processVideo and getClient, to
        // page script under the name FBDownloader.
        webView.addJavascriptInterface(this, "FBDownloader");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        webView.setWebChromeClient(pageChromeClient);
        webView.setWebViewClient(pageWebViewClient);

        // Enable storage stuff with reflection
        try {
            // Each setting is looked up by name through reflection. A method the running platform
            // lacks throws and skips every call after it in the block, and the failure is only
            // logged.
            java.lang.reflect.Method m = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, true);

            m = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, true);

            m = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
            m.invoke(webSettings, "/data/data/" + getPackageName() + "/databases/");

            m = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{Long.TYPE});
            // The cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MB.
            m.invoke(webSettings, 1024 * 1024 * 8);

            m = WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class});
            m.invoke(webSettings, "/data/data/" + getPackageName() + "/cache/");

            m = WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, true);
        } catch (Throwable e) {
            Log.e("|------------", "Reflection fail", e);
        }
        // The page loads only after the clients and settings above are in place, so its first
        // callbacks reach them.
        webView.loadUrl(startUrl);

        reloadButton.setOnClickListener(new ReloadClickListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }


    @JavascriptInterface
    public void getClient(String strJson) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, webView is null, so nothing may use it once the activity is destroyed.
        inForeground = false;
        webView.destroy();
        webView = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // handle back button to navigate history web-pages
        if (webView.canGoBack()) {
            // Back steps through the WebView's history while there is an earlier page. Otherwise,
            // and for other keys, the default handling runs, which for Back closes the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called from page script on a WebView background thread, not the main thread. The host check
     * uses pageUrl as last stored by setPageInfo or updatePageInfo.
     */
    @JavascriptInterface
    public void processVideo(String link, String title) {
        // Only Facebook pages, where the script that calls this is injected, may start a download.
        String host = android.net.Uri.parse(pageUrl).getHost();
        // Accepts facebook.com and any subdomain such as m.facebook.com, but not a name like
        // notfacebook.com, because the suffix test includes the leading dot.
        if (host != null && (host.equals("facebook.com") || host.endsWith(".facebook.com")))
            startDownload(link);
    }

    @Override
    public void onVideosFound(ArrayList<VideoInfo> videos) {
        // Each video is appended unless VideoState.containsVideo reports it is already in
        // videoList.
        for (int i = 0; i < videos.size(); i++) {
            if (!VideoState.containsVideo(videoList, videos.get(i)))
                videoList.add(videos.get(i));
        }
    }

    @Override
    public void onPageScanned(String url) {

    }

    /**
     * Picks the dialog by list size. Zero shows a notice, one asks to confirm that video, and two
     * or more show a scrollable list whose rows download when tapped.
     */
    public final void showVideoChooser(ArrayList<VideoInfo> videos) {

        if (videos.size() <= 0) {
            // no videos
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.notice));
            builder.setMessage(getResources().getString(R.string.tv_notice));
            builder.setPositiveButton(getResources().getString(R.string.ok), new DismissClickListener(this));
            builder.create().show();
        } else if (videos.size() == 1) {

            // single video
            VideoInfo video = videos.get(0);
            String videoUrl = video.url;
            // The message joins the page title and the video label; for example, title "Clip" and
            // label "HD" give "Clip - HD".
            String videoTitle = videoName + " - " + video.label;

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.ask_download));
            builder.setMessage(videoTitle);
            builder.setPositiveButton(getResources().getString(R.string.download), new DownloadDialogListener(this, videoUrl));
            builder.create().show();
        } else {
            List listItems = new ArrayList();
            // videoItems is cleared first so rows from an earlier chooser are not carried over;
            // the adapter built below holds this same list.
            videoItems.clear();

            for (int i = 0; i < videos.size(); i++) {

                // multiple videos
                listItems.add(videoName + " - " + videos.get(i).label);
                VideoItem videoItem = new VideoItem();
                videoItem.title = videoName;
                videoItem.label = videos.get(i).label;
                videoItem.url = videos.get(i).url;
                videoItems.add(videoItem);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.popupvideos, null);
            RecyclerView recyclerView = convertView
                    .findViewById(R.id.recyclerView);
            builder.setView(convertView);
            builder.setCancelable(true);
            // Kept in the alertDialog field rather than a local. The window background is made
            // transparent so only the popup layout's own background shows.
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager
                    (MainActivity.this,
                            LinearLayoutManager.VERTICAL,
                            false));

            videoAdapter = new VideoListAdapter
                    (videoItems, MainActivity.this, this);
            recyclerView
                    .setAdapter(videoAdapter);
        }

    }

    /**
     * A row tap downloads that row's URL directly, with the page title as the file name.
     */
    @Override
    public void onVideoItemClick(VideoItem videoModel, int position) {
        startDownload(videoModel.url);
    }

    public final void startScanThread(String url) {
        VideoSizeThread videoSizeThread = new VideoSizeThread(this, url);
        videoSizeThread.start();
    }

    /**
     * Cuts the URL at the first "&bytestart", dropping it and everything after; for example,
     * "v.mp4?a=1&bytestart=0&byteend=9" becomes "v.mp4?a=1". A URL without it comes back
     * unchanged, and a null URL throws.
     */
    public final String trimBytesParam(String url) {

        int idx = url.indexOf("&bytestart");

        if (idx != -1) {
            url = url.substring(0, idx);
        }

        return url;
    }

    /**
     * Each call replaces interstitialAd with a new one, starts loading it and attaches
     * DownloadCallback as its ad listener.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new DownloadCallback(this));


    }

    /**
     * Shows the ad only if the activity is between onStart and onStop and the ad has finished
     * loading; otherwise the call does nothing.
     */
    public void showInterstitialAd() {
        if (inForeground && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        inForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        inForeground = false;
    }

    /**
     * The page URL is appended directly after linkServiceUrl to form the request. A new
     * VideoLinkFetcher is made for each call.
     */
    public final void requestVideos(String url) {
        VideoLinkFetcher videoLinkFetcher = new VideoLinkFetcher();
        videoLinkFetcher.callback = this;
        videoLinkFetcher.execute(new String[]{linkServiceUrl + url});
    }

    /**
     * The file goes into the "/AllVideoDownloader/" folder and is named from the current videoName
     * plus ".mp4"; for example, "Clip" becomes "Clip.mp4".
     */
    public final void startDownload(String url) {

        startService(
                DownloadSongService.createIntent(
                        this,
                        url,
                        "/AllVideoDownloader/",
                        videoName + ".mp4"));

        Toast.makeText(this, "Downloading Start....", Toast.LENGTH_LONG).show();
    }


}
