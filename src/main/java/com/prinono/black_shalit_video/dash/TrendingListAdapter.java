/*
 * Shows trending videos as cover images. The flag given to the constructor sizes them either as
 * narrow horizontal tiles or as near full-width cards. Each tap opens the trending preview with
 * the whole list as JSON, the tapped index, and IS_TRENDING set to true. The list passed in is
 * kept by reference, so getItemCount reports its current size.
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
import com.prinono.black_shalit_video.binding.JsImageCardBaseBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.util.ViewFader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class TrendingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    private boolean initialized = false;
    final ArrayList<VideoItem> videos;
    boolean horizontal = false;

    public TrendingListAdapter(Context context, ArrayList<VideoItem> videos, boolean forHorizontal) {
        this.context = context;
        this.videos = videos;
        initialized = true;
        horizontal = forHorizontal;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JsImageCardBaseBinding jsCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_dashlistadapter_trending, parent, false);
        return new TrendingViewHolder(jsCardBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TrendingViewHolder viewHolder = (TrendingViewHolder) holder;
        // The image uses the bound position, while the click handler reads the adapter position at
        // tap time.
        final VideoItem video = videos.get(position);
        Glide.with(context).load(video.coverImageUrl).into(viewHolder.binding.jsImageView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PreviewTrendingVideoActivity.class)
                        .putExtra("ALLVIDEO", new Gson().toJson(videos))
                        .putExtra("SELECTED_POSITION", viewHolder.getAdapterPosition())
                        .putExtra("IS_TRENDING", true));
            }
        });
        ViewFader.fadeIn(viewHolder.itemView);

    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    public final class TrendingViewHolder extends RecyclerView.ViewHolder {
        JsImageCardBaseBinding binding;

        public TrendingViewHolder(JsImageCardBaseBinding itemview) {
            super(itemview.getRoot());
            binding = itemview;
            float dpWidth;
            float displaywidth = context.getResources().getDisplayMetrics().widthPixels;

            dpWidth = displaywidth;
            // The cast requires the image view's layout params to be FrameLayout.LayoutParams; any
            // other type throws ClassCastException.
            FrameLayout.LayoutParams gridViewParams = (FrameLayout.LayoutParams) binding.jsImageView.getLayoutParams();
            // Width on a 1080 px screen: horizontal tiles get 1080 × 120 / 320 = 405 px. Otherwise
            // the card gets 1080 px minus 65 dp converted to pixels.
            gridViewParams.width = (int) (horizontal ? (dpWidth * 120 / 320) : dpWidth - AppUtils.dpToPx(context, 65));
            // The height is 140/320 of the screen width in both modes. On a 1080 px screen that is
            // 472.5, which the int cast cuts to 472 px.
            gridViewParams.height = (int) (140 * dpWidth / 320);
            binding.jsImageView.setLayoutParams(gridViewParams);
        }
    }

}
