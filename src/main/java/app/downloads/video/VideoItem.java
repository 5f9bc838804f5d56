package app.downloads.video;

/**
 * A video row: the page name, the quality label and the address (a file path for local files).
 */
public class VideoItem {
    public String title;
    public String label;
    /**
     * For rows built from local files, this is a plain file path, not a URI.
     */
    public String url;

    public String getUrl() {
        return url;
    }
}
