/*
 * Scrapes video qualities from an HTML page. request runs fetch and parse on a new thread, then
 * posts either the VideoLinks or the exception to the callback through a main-looper Handler.
 * fetch reads the whole response as one UTF-8 string. parse looks at each source tag and maps its
 * label attribute to its src attribute.
 */
package app.downloads.video;

import android.os.Handler;
import android.os.Looper;

import app.downloads.model.VideoLinks;
import app.downloads.model.VideoLinksCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the qualities that a video page lists as {@code <source src="..." label="...">}.
 */
public class VideoApi {
    public static VideoApi instance;

    /**
     * Matches one whole opening source tag, in any letter case, up to its first '>'. The attribute
     * patterns then search only that tag's text.
     */
    private static final Pattern SOURCE = Pattern.compile("<source\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Only double-quoted values are captured, and the attribute names are case-sensitive, unlike
     * the tag name.
     */
    private static final Pattern SRC = Pattern.compile("\\bsrc=\"([^\"]*)\"");
    private static final Pattern LABEL = Pattern.compile("\\blabel=\"([^\"]*)\"");

    /**
     * Fetches the page off the main thread, with the given request headers if any, and hands the
     * result or the failure to the callback on the main thread.
     */
    public void request(final String url, final Map<String, String> headers, final VideoLinksCallback callback) {
        // Created on the calling thread but bound to the main looper, so the callback runs on the
        // main thread whichever thread called request.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from connecting, reading or parsing reaches onError instead,
                    // so the callback gets exactly one of its two calls.
                    final VideoLinks links = parse(fetch(url, headers));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLinksLoaded(links);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * VideoLinkFetcher also calls this method to read the link service. The body is decoded as
     * UTF-8 whatever charset the server declares.
     */
    static String fetch(String url, Map<String, String> headers) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Headers have to be set before this call, which sends the request.
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Example: <source src="a.mp4" label="720p"> yields the entry 720p -> a.mp4.
     */
    static VideoLinks parse(String page) {
        VideoLinks links = new VideoLinks();
        Matcher source = SOURCE.matcher(page);
        while (source.find()) {
            Matcher src = SRC.matcher(source.group());
            Matcher label = LABEL.matcher(source.group());
            // A tag missing either attribute is skipped. When a label repeats, the address from
            // its last tag wins.
            if (src.find() && label.find()) {
                links.qualityUrls.put(label.group(1), src.group(1));
            }
        }
        return links;
    }
}
