package app.downloads;

/**
 * Records the interstitial ads that were shown.
 */
public class InterstitialHelper {
    /**
     * Static, so it counts across every screen for the life of the process.
     */
    public static int shownCount;

    public static void onAdShown() {
        shownCount++;
    }
}
