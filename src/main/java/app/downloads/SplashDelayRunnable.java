package app.downloads;

import com.RalnoTia.All.Video.Downloader.SplashScreen;

/**
 * Run once the splash delay is over: opens the home screen when storage access is granted, else
 * asks for it.
 */
public class SplashDelayRunnable implements Runnable {
    public final SplashScreen screen;

    public SplashDelayRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Home opens only when read and write access are both granted. If either is missing, the
        // permission request runs.
        if (SplashScreen.checkReadPermission(screen) && SplashScreen.checkWritePermission(screen)) {
            screen.openMainScreen();
        } else {
            SplashScreen.askPermissions(screen);
        }
    }
}
