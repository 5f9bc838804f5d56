package app.downloads.model;

/**
 * Receives the outcome of a VideoApi request on the main thread.
 */
public interface VideoLinksCallback {
    /**
     * A request calls exactly one of these two methods.
     */
    void onLinksLoaded(VideoLinks links);

    void onError(Throwable throwable);
}
