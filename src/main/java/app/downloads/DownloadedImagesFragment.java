/*
 * Lists image files ending in .jpg, .jpeg or .png from the app's folder on external storage in a
 * RecyclerView, or shows an empty-state message when none are found. onCreateView builds the view,
 * loads the list through loadImageItems and hands it to a MediaAdapter. On Lollipop and later
 * without read permission, it still loads what it can and then requests storage permissions.
 * onRequestPermissionsResult reloads and rebinds the list once the first permission is granted.
 */
package app.downloads;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class DownloadedImagesFragment extends ActivityFragment {
    public View rootView;
    public MediaAdapter adapter;
    /**
     * Current image list, replaced as a whole on each reload rather than changed in place.
     */
    public ArrayList<UrlHolder> items;

    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    /**
     * Request code that onRequestPermissionsResult compares against to pick out this fragment's
     * storage request from any others.
     */
    public int permissionRequestCode = 1230;
    public TextView emptyText;

    public DownloadedImagesFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the fragment instance across activity recreation, so the fields above survive a
        // configuration change.
        setRetainInstance(true);
        rootView = inflater.inflate(R.layout.downloaded_images_layout, container, false);

        this.emptyLayout = this.rootView.findViewById(R.id.image_linearlayout);

        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading...");
        this.recyclerView = rootView.findViewById(R.id.videoSearchrecycler);
        this.emptyText = rootView.findViewById(R.id.nocallfound_tv);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Before Lollipop the list is loaded directly, with no runtime permission check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            items =loadImageItems();
            if (items.size() == 0) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.emptyText = this.rootView.findViewById(R.id.nocallfound_tv);
                this.emptyText.setText("There is no downloaded images");
                this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.emptyText.setText("");
                this.adapter = new MediaAdapter(getActivity(), this.items, "");
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
            }
        } else if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // With read permission granted, any exception while loading or binding is swallowed,
            // leaving the view as inflated.
            try {
                items = loadImageItems();

                if (this.items.size() == 0) {
                    this.emptyText.setText("There is no downloaded images");
                    this.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    this.emptyLayout.setVisibility(View.GONE);
                    this.emptyText.setText("");
                    this.adapter = new MediaAdapter(getActivity(), this.items, "");
                    this.recyclerView.setAdapter(this.adapter);
                    this.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        } else {

            // The list is loaded even without permission. If the folder can't be listed,
            // loadImageItems returns an empty list and the empty state is shown.
            items =loadImageItems();

            if (this.items.size() == 0) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.emptyText = this.rootView.findViewById(R.id.nocallfound_tv);
                this.emptyText.setText("There is no downloaded images");
                this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.emptyText.setText("");
                this.adapter = new MediaAdapter(getActivity(), this.items, "");
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
            }
            // The result arrives later in onRequestPermissionsResult, which rebuilds the adapter.
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            // Only the first result, for READ_EXTERNAL_STORAGE, decides. A denied or empty result
            // leaves the current list as it is.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE");
                return;
            } else {
                // Reloads the list and shows it.
                items =loadImageItems();
                // This path does not touch emptyText, so it keeps whatever onCreateView set.
                this.emptyLayout.setVisibility(this.items.size() == 0 ? View.VISIBLE : View.GONE);
                this.adapter = new MediaAdapter(getActivity(), this.items, "");
                this.recyclerView.setAdapter(this.adapter);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Matches names by case-sensitive suffix: photo.jpg passes, while photo.JPG is rejected. The
     * directory argument is not consulted.
     */
    class ImageFileFilter implements FilenameFilter{

        public ImageFileFilter() {
        }

        @Override
        public boolean accept(File dir, String name) {
            if(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")){
                return true;
            }
            else return false;
        }
    }

    /**
     * Builds one UrlHolder per matching file in the external storage root plus
     * StatusScanner.getAppFolderName(), with the absolute path stored in url. listFiles returns
     * null when the folder is missing or unreadable. The for-each then throws
     * NullPointerException, which is caught, so the method returns an empty list instead of
     * failing. Order follows listFiles, which is unspecified.
     */
    public ArrayList<UrlHolder> loadImageItems(){
        ArrayList<UrlHolder> images = new ArrayList<>();

        try {
            for(File file: new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StatusScanner.getAppFolderName()).listFiles(new DownloadedImagesFragment.ImageFileFilter())){
                UrlHolder imageItem = new UrlHolder();
                imageItem.url = file.getAbsolutePath();
                images.add(imageItem);
            }
        } catch (NullPointerException e){

        }

        return images;
    }

}
