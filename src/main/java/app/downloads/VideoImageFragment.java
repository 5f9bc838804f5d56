/*
 * Inflates the fragment layout and wires its RecyclerView into shared static state. On first use
 * it fills the cached image list, then hands that list to a new VideoAdapter.
 */
package app.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.R;

import common.state.VideoState;

public class VideoImageFragment extends androidx.fragment.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.st_video_image_fragment,container,false);

        // The view is stored in a static field, so other code can reach this list, and each new
        // view replaces the last one.
        VideoState.videoImageRecyclerView = view.findViewById(R.id.videoImageRecyclerView);

        VideoState.videoImageRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        VideoState.videoImageRecyclerView.setLayoutManager(layoutManager);

        // Loading happens only when the cache is empty, so a recreated fragment reuses the list
        // already loaded.
        if(VideoCache.videoImageList.isEmpty()){
            VideoCache.loadVideoImages();
        }

        VideoState.videoAdapter = new VideoAdapter(VideoCache.videoImageList, getContext(), 'i');
        VideoState.videoImageRecyclerView.setAdapter(VideoState.videoAdapter);

        return view;
    }
}
