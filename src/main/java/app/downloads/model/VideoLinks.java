package app.downloads.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The video addresses that a page lists, by quality label ("720p" -> address).
 */
public class VideoLinks {
    /**
     * Keyed by label, so sources that share a label keep only the last one.
     */
    public final Map<String, String> qualityUrls = new HashMap<>();
}
