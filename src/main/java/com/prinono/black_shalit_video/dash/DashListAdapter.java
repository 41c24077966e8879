/*
 * Binds a list of VideoItem entries to cards that show each cover image and open a preview screen
 * when tapped. The adapter keeps the caller's list by reference, so clearVideos empties that same
 * list before asking the RecyclerView to redraw. The isTrending flag, fixed at construction,
 * chooses what a tap does. With the flag set, the whole list is serialised to JSON for the
 * trending preview. Without it, only the tapped item's fields go as extras to the create preview.
 * In both cases the listener is told after the activity is started.
 */
package com.prinono.black_shalit_video.dash;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.DashCardBaseBinding;
import com.prinono.black_shalit_video.util.ViewFader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class DashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final ArrayList<VideoItem> videos;
    final VideoSelectListener listener;
    private int selectedPosition;
    /**
     * Set once in the constructor, it picks which preview activity a tap opens.
     */
    boolean isTrending = false;
    private int viewTypeEmpty = 0;
    private int viewTypeItem = 1;
    private int viewTypeFooter = 2;
    private String sectionTitle = "";

    public DashListAdapter(Context context, ArrayList<VideoItem> videos, boolean isTrending, String sectionTitle, VideoSelectListener listener) {
        this.context = context;
        this.videos = videos;
        this.isTrending = isTrending;
        selectedPosition = 0;
        this.sectionTitle = sectionTitle;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports the footer type, and onCreateViewHolder ignores viewType, so all
        // rows use the one card layout.
        return viewTypeFooter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DashCardBaseBinding dashCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_dashlistadapter, parent, false);
        return new DashListViewHolder(dashCardBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DashListViewHolder viewHolder = (DashListViewHolder) holder;
        // The item is looked up by the holder's adapter position rather than by the position
        // parameter. The click handler reads the adapter position again at tap time.
        final VideoItem video = videos.get(viewHolder.getAdapterPosition());
        Glide.with(context).load(video.coverImageUrl).into(viewHolder.binding.jsImageView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTrending) {
                    // Sends every item as JSON along with the index of the tapped row, read when
                    // the tap happens.
                    context.startActivity(new Intent(context, PreviewTrendingVideoActivity.class).putExtra("ALLVIDEO", new Gson().toJson(videos))
                            .putExtra("SELECTED_POSITION", viewHolder.getAdapterPosition()));
                } else {
                    context.startActivity(new Intent(context, PreviewCreateVideoActivity.class)
                            .putExtra("VIDEO", video.getVideoUrl())
                            .putExtra("TYPE", video.type)
                            .putExtra("NO_OF_IMG", video.numImages)
                            .putExtra("EXAMPLE_VIDEO", video.exampleVideoUrl.replace("http:/","https:/"))
                            .putExtra("IMAGE_THUMB", video.coverImageUrl)
                            .putExtra("SONG_NAME", video.songName)
                    );
                }
                // Runs after startActivity on both branches.
                listener.onItemClicked();


            }
        });
        // Fades the card in on every bind, including when a recycled holder is rebound.
        ViewFader.fadeIn(viewHolder.itemView);

    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    /**
     * Empties the list the caller passed in and redraws all rows, after which getItemCount returns
     * 0.
     */
    public final void clearVideos() {
        videos.clear();
        notifyDataSetChanged();
    }

    public interface VideoSelectListener {
        void onItemClicked();
    }

    public final class DashListViewHolder extends RecyclerView.ViewHolder {
        DashCardBaseBinding binding;

        public DashListViewHolder(DashCardBaseBinding itemview) {
            super(itemview.getRoot());
            binding = itemview;
            float dpWidth;
            float displaywidth = context.getResources().getDisplayMetrics().widthPixels;

            dpWidth = displaywidth;
            // The cast requires the frame's layout params to be FrameLayout.LayoutParams; any
            // other type throws ClassCastException.
            FrameLayout.LayoutParams gridViewParams = (FrameLayout.LayoutParams) binding.frameLayout.getLayoutParams();
            // The card height is 200/320 of the screen width in pixels, and the width is left to
            // the layout. On a 1080 px wide screen this gives 1080 × 200 / 320 = 675 px.
            gridViewParams.height = (int) (200 * dpWidth / 320);
            binding.frameLayout.setLayoutParams(gridViewParams);
        }
    }
}
