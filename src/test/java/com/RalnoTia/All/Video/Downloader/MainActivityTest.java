/*
 * Drives MainActivity's browser screen against a local HTTP server. It checks progress and address
 * display, how loaded resources become entries in videoList, the download dialogs, the download
 * service writing its file, and the handling of Facebook, YouTube, Dailymotion and Vimeo pages.
 * setUp serves fixed byte arrays and HTML pages and counts requests per path in hits. It then
 * builds the activity with the page address and idles past the interstitial's dialog with frames
 * paused. Work the activity does off the main thread is waited for with await, which alternates
 * short sleeps with idling the main looper.
 */
package com.RalnoTia.All.Video.Downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.model.VideoInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three sizes sit above, near and below the tenth-of-a-megabyte cut, and the listed labels
     * come from them: 1572864 bytes give 1.5 MB and 524288 give 0.5 MB.
     */
    static final byte[] BIG = new byte[1572864]; // 1.5 MB
    static final byte[] MID = new byte[524288];  // 0.5 MB
    static final byte[] SMALL = new byte[50000];  // under 0.1 MB

    HttpServer server;
    /**
     * The server's handler thread writes this map while the test thread reads it, hence a
     * concurrent map.
     */
    final Map<String, Integer> hits = new ConcurrentHashMap<>();
    String base;
    MainActivity activity;
    WebView webView;
    WebViewClient client;

    @Before
    public void setUp() throws Exception {
        // Makes BIG differ from an all-zero array of the same length, so the content check after a
        // download catches a file of the right size but the wrong bytes.
        BIG[7] = 7;
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/big.mp4", "video/mp4", BIG);
        serve("/mid.mp4", "video/mp4", MID);
        serve("/small.mp4", "video/mp4", SMALL);
        serve("/page.html", "text/html", "<html></html>".getBytes());
        // The 360p source gives label before src, and the tests still expect it listed.
        byte[] qualities = ("<video><source src=\"/1080.mp4\" label=\"1080p\"><source src=\"/720.mp4\" label=\"720p\">"
                + "<source src=\"/480.mp4\" label=\"480p\"><source label=\"360p\" src=\"/360.mp4\"></video>").getBytes();
        // The same markup is served under Dailymotion and Vimeo paths. The none pages carry a
        // video element without sources.
        serve("/dailymotion.com/video/x1", "text/html", qualities);
        serve("/vimeo.com/1", "text/html", qualities);
        serve("/dailymotion.com/video/none", "text/html", "<video></video>".getBytes());
        serve("/vimeo.com/none", "text/html", "<video></video>".getBytes());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        // The interstitial loads at once: its loading dialog comes and goes before the page is used.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("url", base + "/page.html")).setup().get();
        // 1600 ms passes the 1500 ms dialog delay that InterstitialAdTest checks for this screen;
        // frames resume only afterwards.
        idle(1600);
        ShadowChoreographer.setPaused(false);
        idle(100);
        webView = activity.webView;
        client = shadowOf(webView).getWebViewClient();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Each request bumps its path's counter in hits before answering, which lets tests prove a
     * page was fetched once. The body length is sent up front.
     */
    void serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            hits.merge(path, 1, Integer::sum);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds), idling the main looper on each turn
     * so results posted back from worker threads are applied. It fails if the condition is still
     * false at the end.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Renders each entry as url, a space and label, the form the expected arrays use.
     */
    static String[] entries(ArrayList<VideoInfo> videos) {
        String[] entries = new String[videos.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = videos.get(i).url + " " + videos.get(i).label;
        }
        return entries;
    }

    @Test
    public void browserLoadsPageShowsProgressAddressReloadsAndGoesBack() {
        // The page comes from the intent's url extra, and the activity itself is registered as the
        // FBDownloader JavaScript interface.
        assertEquals(base + "/page.html", shadowOf(webView).getLastLoadedUrl());
        assertSame(activity, shadowOf(webView).getJavascriptInterface("FBDownloader"));

        // Progress 40 shows the bar at that value; 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        client.doUpdateVisitedHistory(webView, base + "/other.html", false);
        assertEquals(base + "/other.html", activity.urlTextView.getText().toString());

        activity.reloadButton.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // With history to return to, the back key is consumed and turned into exactly one goBack
        // call.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void resourcesThatAreVideosOverATenthOfAMegabyteAreListedOnce() throws Exception {
        // Only mid and big are listed: small is under the size cut and page.html is not a video.
        // The mid entry keeps ?v=1 but drops the bytestart and byteend parameters, as the expected
        // array shows.
        client.onPageStarted(webView, base + "/page.html", null);
        client.onLoadResource(webView, base + "/big.mp4");
        client.onLoadResource(webView, base + "/small.mp4");
        client.onLoadResource(webView, base + "/page.html");
        client.onLoadResource(webView, base + "/mid.mp4?v=1&bytestart=0&byteend=99");
        await(() -> activity.videoList.size() == 2);
        // Loading big.mp4 again must not add a second entry; the sleep gives any background check
        // time to finish before the list is read.
        client.onLoadResource(webView, base + "/big.mp4");
        Thread.sleep(500);
        String[] expected = {base + "/big.mp4 1.5 MB", base + "/mid.mp4?v=1 0.5 MB"};
        String[] found = entries(activity.videoList);
        // Sorted because the order in which entries arrive is not fixed.
        java.util.Arrays.sort(found);
        assertArrayEquals(expected, found);
    }

    @Test
    public void downloadButtonShowsNoticeAskOrList() throws Exception {
        // With an empty list the button shows the notice string. With one entry it asks, showing
        // the name and label. With two entries a list of rows is checked below.
        activity.downloadButton.performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tv_notice), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());

        activity.videoName = "Clip";
        activity.videoList.add(new VideoInfo(base + "/big.mp4", "720p"));
        activity.downloadButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clip - 720p", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's posted work run before the started service is read.
        idle(0);
        assertDownloadStarted(base + "/big.mp4", "Clip.mp4");

        activity.videoList.add(new VideoInfo(base + "/mid.mp4", "360p"));
        activity.downloadButton.performClick();
        // The dialog held in alertDialog is dismissed first, so the list checked below is the one
        // the next click shows.
        activity.alertDialog.dismiss();
        activity.downloadButton.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is given a size by hand so that it binds rows findViewHolderForAdapterPosition
        // can return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Clip - 360p", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertDownloadStarted(base + "/mid.mp4", "Clip.mp4");
    }

    /** Runs the started download service as Android would, and checks the file it writes. */
    void assertDownloadStarted(String url, String fileName) throws Exception {
        // Reads the service intent that the click started, then replays it on a built
        // DownloadSongService with start id 1. The file goes under AllVideoDownloader on external
        // storage, named from videoName. It is deleted first so a file left by another test cannot
        // pass.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(url, started.getStringExtra("url"));
        assertEquals("Downloading Start....", ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStorageDirectory(), "AllVideoDownloader/" + fileName);
        file.delete();
        Robolectric.buildService(DownloadSongService.class, started).create().startCommand(0, 1);
        // Only big and mid are downloaded in these tests, so the url decides which bytes to
        // expect.
        byte[] expected = url.endsWith("big.mp4") ? BIG : MID;
        await(() -> file.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void facebookPagesHideTheButtonInjectTheScriptAndDownloadWhatThePageHandsOver() throws Exception {
        client.onPageStarted(webView, base + "/facebook.com", null); // not on Facebook: its call downloads nothing
        activity.processVideo(base + "/big.mp4", "123");
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());

        // A Facebook address hides the button and, after the delay, loads a javascript: URL
        // calling FBDownloader.processVideo, the interface registered on the WebView.
        client.onPageStarted(webView, "https://m.facebook.com/watch", null);
        idle(1000);
        assertFalse(activity.downloadButton.isShown());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("FBDownloader.processVideo("));

        activity.videoName = "fb";
        // Once on Facebook, the same callback that did nothing before now starts the download
        // service, and the file is named from videoName.
        activity.processVideo(base + "/big.mp4", "123");
        assertDownloadStarted(base + "/big.mp4", "fb.mp4");
    }

    @Test
    public void titlesThatEndAtStatusGiveAnEmptyName() {
        // A WebView whose title always ends in status!, set as the activity's view so both page
        // callbacks read this title.
        WebView titled = new WebView(activity) {
            @Override
            public String getTitle() {
                return "my status!";
            }
        };
        activity.webView = titled;
        activity.videoName = null;
        client.onPageFinished(titled, base + "/s");
        assertEquals("", activity.videoName);
        // videoName is reset so the second callback's result is checked on its own.
        activity.videoName = null;
        client.onPageCommitVisible(titled, base + "/s");
        assertEquals("", activity.videoName);
    }

    @Test
    public void youtubePagesAreRestrictedOtherPagesShowTheButtonAgain() {
        // youtu.be counts as YouTube: the button hides and a dialog shows that its positive button
        // closes. A later ordinary page shows the button again.
        client.onPageStarted(webView, "https://youtu.be/abc", null);
        idle(1000);
        assertFalse(activity.downloadButton.isShown());
        AlertDialog restricted = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(restricted.isShowing());
        restricted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(restricted.isShowing());

        client.onPageStarted(webView, base + "/page.html", null);
        idle(1000);
        assertTrue(activity.downloadButton.isShown());
    }

    @Test
    public void dailymotionPagesListTheirQualitiesOncePerAddress() throws Exception {
        // This earlier entry must be cleared as soon as the Dailymotion address is visited.
        activity.videoList.add(new VideoInfo(base + "/big.mp4", "1.5 MB"));
        String page = base + "/dailymotion.com/video/x1";
        client.doUpdateVisitedHistory(webView, page, false);
        assertTrue(activity.videoList.isEmpty());
        await(() -> activity.videoList.size() == 3);
        // Entries keep the source paths as the page gives them, and 480p is not among them.
        assertArrayEquals(new String[]{"/1080.mp4 1080p", "/720.mp4 720p", "/360.mp4 360p"}, entries(activity.videoList));

        // Visited again, and its resources: no new request, nothing scanned.
        client.doUpdateVisitedHistory(webView, page, true);
        client.onLoadResource(webView, base + "/mid.mp4");
        Thread.sleep(500);
        idle(0);
        // The page was requested once, despite the second visit.
        assertEquals(1, (int) hits.get("/dailymotion.com/video/x1"));
        assertEquals(3, activity.videoList.size());

        // A page without sources empties the list once its fetch is done. The sleep and the idle
        // let that result apply before the check.
        client.doUpdateVisitedHistory(webView, base + "/dailymotion.com/video/none", false);
        await(() -> hits.containsKey("/dailymotion.com/video/none"));
        Thread.sleep(200);
        idle(0);
        assertTrue(activity.videoList.isEmpty());
    }

    @Test
    public void vimeoPagesAddTheNewVideosThatTheLinkServiceLists() throws Exception {
        // The stand-in runs as the README starts it, and tells its address.
        String setting = MainActivity.linkServiceUrl;
        // Runs stubs/LinkService.java in a separate JVM on a free port. Its first output line
        // becomes linkServiceUrl for the activity, and the old value is restored in finally.
        Process linkService = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/LinkService.java", "0").start();
        try {
            MainActivity.linkServiceUrl = new java.io.BufferedReader(new java.io.InputStreamReader(linkService.getInputStream())).readLine();
            // An entry already listed as /720.mp4 720p stays and is not added again. That gives
            // four entries: the old one first, then 1080p, 480p and 360p in page order.
            activity.videoList.add(new VideoInfo("/720.mp4", "720p"));
            String page = base + "/vimeo.com/1";
            client.doUpdateVisitedHistory(webView, page, false);
            await(() -> activity.videoList.size() == 4);
            assertArrayEquals(new String[]{"/720.mp4 720p", "/1080.mp4 1080p", "/480.mp4 480p", "/360.mp4 360p"}, entries(activity.videoList));

            client.doUpdateVisitedHistory(webView, page, true);
            client.doUpdateVisitedHistory(webView, base + "/vimeo.com/none", false);
            await(() -> hits.containsKey("/vimeo.com/none"));
            Thread.sleep(200);
            idle(0);
            // The Vimeo page was fetched only once. The none page, which has no sources, leaves
            // the four entries in place, unlike on Dailymotion.
            assertEquals(1, (int) hits.get("/vimeo.com/1"));
            assertEquals(4, activity.videoList.size());
        } finally {
            // Ends the child JVM even when an assertion fails.
            linkService.destroy();
            MainActivity.linkServiceUrl = setting;
        }
    }
}
