/*
 * Dialog button handler that cancels the dialog it is attached to, whichever button was pressed;
 * the activity passed to the constructor is not kept.
 */
package app.downloads;

import android.content.DialogInterface;

import com.RalnoTia.All.Video.Downloader.vdActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener{

    public CancelDialogListener(vdActivity vdActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
