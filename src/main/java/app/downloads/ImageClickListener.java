package app.downloads;

import android.content.Intent;
import android.view.View;

import com.RalnoTia.All.Video.Downloader.ImageViewerActivity;

/**
 * Opens ImageViewerActivity for the item at the position captured when the view was bound.
 */
public class ImageClickListener implements ClickCallback {
    public final MediaAdapter mediaAdapter;
    public final int position;

    public ImageClickListener(MediaAdapter mediaAdapter, int adapterPosition) {
        this.mediaAdapter = mediaAdapter;
        this.position = adapterPosition;
    }

    @Override
    public void onItemClick(View view, int clickedPosition) {
        // Uses the bound position, not the clicked position, to look up the path; a null entry has none.
        if (mediaAdapter.mediaItems.get(position) == null) {
            return;
        }
        Intent intent = new Intent(MediaAdapter.getContext(mediaAdapter), ImageViewerActivity.class);
        intent.putExtra("path", mediaAdapter.mediaItems.get(position).url);
        MediaAdapter.getContext(mediaAdapter).startActivity(intent);
    }
}
