package app.downloads;

import android.widget.Toast;

import com.RalnoTia.All.Video.Downloader.MainActivity;

/**
 * Callback whose only actions are d(), which shows an ad and then a dialog, and a(int), which
 * shows a toast.
 */
public class DownloadCallback extends c.e.b.a.a.b_2 {
    public final MainActivity activity;

    public DownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        MainActivity.showAdDialog(activity);
    }

    @Override
    public void E() {

    }

    @Override
    public void a() {

    }

    @Override
    public void c() {

    }

    @Override
    public void a(int id) {
        // Shows the error code as text.
        Toast.makeText(activity, String.valueOf(id), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void e() {

    }
}
