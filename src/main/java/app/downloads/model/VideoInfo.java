package app.downloads.model;

/**
 * One downloadable address of the page, with the label that the chooser shows for it.
 */
public class VideoInfo {
    /**
     * VideoState.containsVideo compares entries by this alone.
     */
    public String url;
    /**
     * Empty when the service gave no label.
     */
    public String label;

    public VideoInfo(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
