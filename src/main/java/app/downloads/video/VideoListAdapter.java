/*
 * RecyclerView adapter over a VideoItem list; each row inflates popup_video_item and shows the
 * title and label joined by " - ". Each row holder registers itself as its view's click listener.
 * On a tap it looks up the item at the holder's current adapter position and passes the item and
 * that position to the listener given at construction.
 */
package app.downloads.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.R;

import java.util.ArrayList;

/**
 * The rows of the video chooser, "page name - label" each; a tap hands the row to the listener.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoRowHolder> {

    public interface VideoItemClickListener {
        void onVideoItemClick(VideoItem videoModel, int position);
    }

    /**
     * Kept by reference, so the owner's later changes to this list are what rows show once the
     * adapter is notified.
     */
    public final ArrayList<VideoItem> videos;
    public final Context context;
    public final VideoItemClickListener listener;

    public VideoListAdapter(ArrayList<VideoItem> videos, Context context, VideoItemClickListener listener) {
        this.videos = videos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoRowHolder(LayoutInflater.from(context).inflate(R.layout.popup_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoRowHolder holder, int position) {
        VideoItem video = videos.get(position);
        // A null title or label prints as "null": title "Page" with a null label shows "Page -
        // null".
        holder.title.setText(video.title + " - " + video.label);
    }

    public class VideoRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;

        public VideoRowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.videoTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at tap time rather than at bind, since a holder is rebound to other positions
            // as the list scrolls.
            int position = getAdapterPosition();
            listener.onVideoItemClick(videos.get(position), position);
        }
    }
}
