/*
 * Tap handler that starts StoriesActivity with no extras, using the vdActivity passed to the
 * constructor as the launching context.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import com.RalnoTia.All.Video.Downloader.StoriesActivity;
import com.RalnoTia.All.Video.Downloader.vdActivity;

public class StoriesClickListener implements View.OnClickListener {

    public final vdActivity activity;

    public StoriesClickListener(vdActivity vdActivity) {
        this.activity = vdActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, StoriesActivity.class);
        this.activity.startActivity(intent);
    }
}
