/*
 * Shows video files ending in .mp4, .3gp or .mkv from the app folder on external storage in a
 * RecyclerView backed by a VideoAdapter. onCreateView first runs loadVideoMedia, a MediaStore
 * query whose rows are only written to the log. It then lists the folder separately with
 * VideoFileFilter and binds that list, showing an empty-state message when it has no entries.
 */
package app.downloads;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.R;

import app.downloads.video.VideoItem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class DownloadedVideosFragment extends ActivityFragment {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Starts empty so it is never null, and is replaced in onCreateView by the freshly listed
     * files.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoAdapter adapter;
    public View rootView;

    public DownloadedVideosFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance is retained across activity recreation, yet every onCreateView call
        // rebuilds the list.
        setRetainInstance(true);
        rootView = inflater.inflate(R.layout.downloaded_videos_layout, container, false);
        recyclerView = rootView.findViewById(R.id.videoSearchrecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A SecurityException from the MediaStore query, such as one raised for missing storage
        // permission, is printed and does not stop the folder listing below.
        try {

            loadVideoMedia(rootView);
        } catch (SecurityException e) {
            System.out.print(e.getMessage());
        }
        // This local list shadows the field. If listFiles returns null, the for-each throws
        // NullPointerException and the list stays empty.
        ArrayList<VideoItem> videos = new ArrayList<>();
        try {
            for(File file: new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StatusScanner.getAppFolderName()).listFiles(new VideoFileFilter())){
                VideoItem videoItem = new VideoItem();
                videoItem.url = file.getAbsolutePath();
                videos.add(videoItem);
            }
        } catch (NullPointerException e){

        }
        this.videos = videos;

        // This constructor leaves listType at char 0, so a tap takes the single-video path in
        // VideoAdapter's click handler.
        adapter = new VideoAdapter(getActivity(), this.videos, getActivity());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        LinearLayout imagell = rootView.findViewById(R.id.image_linearlayout);
        TextView nocallfound_tv = rootView.findViewById(R.id.nocallfound_tv);

        // An empty list gets the no-videos message; otherwise the text is cleared.
        if (this.videos.size() == 0) {
            imagell.setVisibility(View.VISIBLE);
            nocallfound_tv.setText("There is no downloaded videos");
        } else {
            nocallfound_tv.setText("");
            imagell.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Queries external video media whose stored path contains the app folder name, newest first by
     * datetaken, and logs each row's path, bucket name and id at error level.
     */
    public void loadVideoMedia(View view) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        // LIKE pattern for the "_data like?" selection; the % wildcards let the folder name match
        // anywhere in the stored path.
        String[] selectionArgs = {"%AllVideoDownloader%"};
        // A null cursor would throw below.
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, "_data like?", selectionArgs, "datetaken DESC");

        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int columnIndexBucket = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        // DATA appears twice in the projection, so this resolves to the same column as
        // columnIndexData and thumb always equals the path.
        int columnIndexThumb = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(columnIndexData);
            String name = cursor.getString(columnIndexBucket);
            String column_id = cursor.getString(columnIndexId);
            String thumb = cursor.getString(columnIndexThumb);
            Log.e("Column", absolutePathOfImage);
            Log.e("Folder", name);
            Log.e("column_id", column_id);
            Log.e("thum", thumb);

        }
        cursor.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    class VideoFileFilter implements FilenameFilter{

        public VideoFileFilter() {
        }

        @Override
        public boolean accept(File dir, String name) {
            // Case-sensitive suffix match: clip.mp4 passes, while clip.MP4 does not.
            if(name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv")){
                return true;
            }
            else return false;
        }
    }
}
