/*
 * Follows the browser WebView's navigation and feeds the activity's page info, video scans and
 * download button. On two video hosts, a history change triggers one scan per new URL; on other
 * pages, each loaded resource is passed on for scanning. A page start shows the progress bar and
 * then picks a blocking dialog, an injected link script or the plain download button. Page commit
 * and page finish trim the title before handing it to the activity.
 */
package app.downloads;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.RalnoTia.All.Video.Downloader.MainActivity;

public class BrowserWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public BrowserWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        MainActivity.setPageInfo(activity, url, view.getTitle());

        // The URL is compared with the last stored one, so a repeated history update for the same
        // page does not scan again; the stored value must be non-null for equals to be called.
        if (url.contains("dailymotion.com")) {
            if (!MainActivity.getSelectedUrl(activity).equals(url)) {
                MainActivity.setSelectedUrl(activity, url);
                MainActivity.scanPage(activity, url);
            }
        }

        // Same once-per-URL rule with a separate stored value, but this branch fetches videos
        // instead of scanning the page.
        if (url.contains("vimeo.com")) {
            if (!MainActivity.getVideoUrl(activity).equals(url)) {
                MainActivity.setVideoUrl(activity, url);
                MainActivity.fetchVideos(activity, url);
            }
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        // Resource loads on those two hosts are skipped here because the history callback above
        // scans those pages.
        if (MainActivity.getPageUrl(activity).contains("dailymotion.com") || MainActivity.getPageUrl(activity).contains("vimeo.com"))
            return;

        // Every other resource URL is passed to runScanThread, one call per loaded resource.
        MainActivity.runScanThread(activity, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        // Titles containing "status" keep only the text from two characters after the word; "a
        // status: X" gives "X", and a title that ends there gives "". The title must be non-null here.
        if (view.getTitle().contains("status")) {
            int start = view.getTitle().indexOf("status");
            if (start != -1) {
                // 6 is the length of "status", so start now points just past the word.
                start += 6;

                // skip "status" and the two characters after it
                MainActivity.setPageInfo(activity, url, view.getTitle()
                        .substring(Math.min(start + 2, view.getTitle().length()), view.getTitle().length()));
            }
        } else {
            MainActivity.setPageInfo(activity, url, view.getTitle());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        MainActivity.getProgressBar(activity).setVisibility(View.GONE);

        // Same slicing as on commit, but through updatePageInfo and only for titles containing
        // "status"; other titles keep the value set earlier.
        if (MainActivity.getWebView(activity).getTitle().contains("status")) {
            int start = MainActivity.getWebView(activity).getTitle().indexOf("status");
            if (start != -1) {
                start += 6;

                // skip "status" and the two characters after it
                MainActivity.updatePageInfo(activity, url, MainActivity.getWebView(activity).getTitle()
                        .substring(Math.min(start + 2, MainActivity.getWebView(activity).getTitle().length()), MainActivity.getWebView(activity).getTitle().length()));
            }
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        MainActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        // The title may still be the previous page's here, since the new page has only begun
        // loading.
        MainActivity.updatePageInfo(activity, url, MainActivity.getWebView(activity).getTitle());


        // The download button is hidden, and a dialog that cannot be cancelled by
        // tapping outside is shown for these URLs.
        if (url.toLowerCase().contains("youtube") || url.toLowerCase().contains("youtu.be")) {
            activity.downloadButton.hide();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Youtube Downloading Is Restricted!");
            builder.setMessage("Due to their privacy policy we don't support downloading from " +
                    "youtube website.");
            builder.setCancelable(false);
            // OK is the dialog's only button, and its listener just cancels the dialog.
            builder.setPositiveButton("OK", new CancelClickListener(this));
            builder.create().show();
        } else {
            // Facebook pages also hide the button and inject a script; every other page shows the
            // button again.
            if (MainActivity.getPageUrl(activity).contains("facebook.com")) {
                activity.downloadButton.hide();
                // periodically adds a download link above each Facebook video element, once, marking it
                MainActivity.getWebView(activity).loadUrl("javascript:(setInterval(()=>{if (document.getElementsByClassName('_53mw').length>0) {var allElement=document.getElementsByClassName('_53mw');for(var j=0;j<allElement.length;j++){if(allElement[j].hasAttribute('data-fbd'))continue;allElement[j].setAttribute('data-fbd','1');var obj = JSON.parse(allElement[j].getAttribute('data-store'));allElement[j].insertAdjacentHTML('beforebegin','<h1 style=\\'color: #fff !important;padding: 4px;z-index: 999999;position: absolute;float: right;font-size: 15px;right: 5px;\\'><a onclick=\\'FBDownloader.processVideo(\"'+obj.src+'\",\"'+obj.videoID+'\")\\'><img src=\\'https://i.ibb.co/Prqv1Sg/avdb.png\\' style=\\'height:32px;\\' /></a></h1>');}}}, 5000))");
            } else {
                activity.downloadButton.show();
            }
        }
    }

    /**
     * Returning the default result lets the WebView itself load each clicked link.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

}
