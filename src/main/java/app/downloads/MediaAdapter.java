package app.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalnoTia.All.Video.Downloader.R;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /**
     * Set to the most recently bound position on each bind.
     */
    public int selectedPosition = -1;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<UrlHolder> mediaItems;
    public View currentView;

    /**
     * Static, and overwritten by every adapter constructed. getItemCount reads this list rather
     * than mediaItems, so the count follows the last adapter created.
     */
    public static ArrayList<UrlHolder> items;

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (IndexOutOfBoundsException unused) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get view type 1 and all others get 0; onCreateViewHolder inflates the same
        // layout for both.
        return this.mediaItems.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(MediaViewHolder mediaViewHolder, int position) {

        View view = mediaViewHolder.itemView;

        view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fade_in_center));
        this.selectedPosition = position;
        // Null entries skip the Glide load entirely.
        if (!(this.mediaItems.get(position) == null)) {
            com.bumptech.glide.Glide.with(this.context).load("file://" + this.mediaItems.get(position).getUrl()).placeholder(R.drawable.play).centerCrop().skipMemoryCache(false).into(mediaViewHolder.thumbnail);
        }
        // Holders are recycled across positions, so each bind installs a fresh listener tied to
        // this position.
        mediaViewHolder.callback = new ImageClickListener(this, position);
    }

    @Override
    public void onViewDetachedFromWindow(MediaViewHolder mediaViewHolder) {
        // Stops the fade-in if the row leaves the window partway through the animation.
        mediaViewHolder.itemView.clearAnimation();
    }

    public MediaAdapter(Context context, ArrayList<UrlHolder> mediaItems, String mode) {
        this.inflater = LayoutInflater.from(context);
        this.mediaItems = mediaItems;
        this.context = context;

        items = mediaItems;
    }

    public static Context getContext(MediaAdapter mediaAdapter) {
        return mediaAdapter.context;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.currentView = this.inflater.inflate(R.layout.list_item_video, viewGroup, false);

        return new MediaViewHolder(this.currentView);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public ClickCallback callback;

        public MediaViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.past_icon);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // callback is set in onBindViewHolder, which runs before the row can be tapped.
            callback.onItemClick(view, getAdapterPosition());
        }
    }
}
