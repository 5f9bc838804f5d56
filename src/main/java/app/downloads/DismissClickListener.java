/*
 * Dialog button listener that dismisses its dialog; the activity passed to the constructor is not
 * kept.
 */
package app.downloads;

import android.content.DialogInterface;

import com.RalnoTia.All.Video.Downloader.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(MainActivity ignored) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
