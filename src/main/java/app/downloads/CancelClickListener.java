/*
 * Dialog button listener that cancels the dialog it belongs to; the constructor argument is
 * ignored.
 */
package app.downloads;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(BrowserWebViewClient ignored) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
