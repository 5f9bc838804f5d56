/*
 * Casts the host activity to vdActivity for subclasses; a host of any other type throws
 * ClassCastException.
 */
package app.downloads;

import android.app.Fragment;

import com.RalnoTia.All.Video.Downloader.vdActivity;

public class ActivityFragment extends Fragment {
    public vdActivity getVideoActivity() {
        return (vdActivity) getActivity();
    }
}
