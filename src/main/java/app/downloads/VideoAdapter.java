/*
 * RecyclerView adapter that shows Glide thumbnails for a list of VideoItem paths and, on a tap,
 * opens a viewer chosen by listType. Each bind installs a VideoItemClickHandler on the holder, and
 * the holder passes it the tapped adapter position. The handler then picks the image viewer, the
 * position-based video viewer or the single-file video viewer.
 */
package app.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.ImageViewerActivity;
import com.RalnoTia.All.Video.Downloader.R;
import com.RalnoTia.All.Video.Downloader.VideoViewerActivity;

import app.downloads.video.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Last bound position, updated on each bind.
     */
    public int selectedPosition = -1;
    public Context context;
    public ArrayList<VideoItem> videos;
    /**
     * Which list the rows show: 'i' status images, 'v' status videos, 0 downloaded videos.
     */
    public char listType;

    /**
     * Leaves listType at char 0, so rows open as single downloaded videos; the activity argument
     * is ignored.
     */
    public VideoAdapter(Context context, ArrayList<VideoItem> videos, Activity activity) {
        this.videos = videos;
        this.context = context;
    }

    public VideoAdapter(ArrayList<VideoItem> videos, Context context, char listType) {
        this.videos = videos;
        this.context = context;
        this.listType = listType;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, int position) {

        View view = videoViewHolder.itemView;

        view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fade_in_center));
        this.selectedPosition = position;
        com.bumptech.glide.Glide.with(this.context).load("file://" + this.videos.get(position).getUrl()).placeholder(R.drawable.play).centerCrop().skipMemoryCache(false).into(videoViewHolder.thumbnail);
        // The handler is not tied to this position; it reads the position passed in at click time.
        videoViewHolder.callback = new VideoItemClickHandler();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_video2, viewGroup, false));
    }

    class VideoItemClickHandler implements ClickCallback {
        public VideoItemClickHandler() {
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listType == 'i') {
                Intent intent = new Intent(VideoAdapter.this.context, ImageViewerActivity.class);
                intent.putExtra("path", VideoAdapter.this.videos.get(position).url);
                VideoAdapter.this.context.startActivity(intent);
                return;
            }
            if (listType == 'v') {
                Intent intent = new Intent(VideoAdapter.this.context, VideoViewerActivity.class);
                // Only the index goes into the extra, not the path.
                intent.putExtra("position", position);
                VideoAdapter.this.context.startActivity(intent);
                return;
            }

            // Any other listType, including the default 0, sends the file URI with single set to
            // "yes".
            String uriString = "file://" + VideoAdapter.this.videos.get(position).url;
            Intent intent = new Intent(VideoAdapter.this.context, VideoViewerActivity.class);
            intent.putExtra("uriString", uriString);
            intent.putExtra("single", "yes");
            VideoAdapter.this.context.startActivity(intent);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public ClickCallback callback;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.past_icon);
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Passes the current adapter position, so a row that has moved since binding still
            // opens the item now at that position.
            callback.onItemClick(view, getAdapterPosition());
        }
    }
}
