/*
 * Adapter for the saved-video grids: each row shows a DownloadRecord's thumbnail and title, opens
 * the video for preview when tapped, and after a confirm dialog deletes the video file, its Realm
 * record and the row. It works on the list it is given, so removals also change that list for its
 * owner. VideoViewHolder sizes each card from the screen width and shows the delete icon.
 */
package com.prinono.black_shalit_video.mystatus;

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
import com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty;
import com.prinono.black_shalit_video.common.ConfirmDialog;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.prinono.black_shalit_video.util.ViewFader;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.File;
import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * The only view type; getItemViewType always returns it, so onCreateViewHolder never reaches
     * the null return.
     */
    private int viewType = 2;
    Context context;
    ArrayList<DownloadRecord> items;

    public VideoListAdapter(Context context, ArrayList<DownloadRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            DashCardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_dashlistadapter, parent, false);
            return new VideoViewHolder(binding);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == viewType) {
            final VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than when the row was
                    // bound, so it stays right after earlier rows are removed.
                    context.startActivity(new Intent(context,PreviewMergedVideoActivty.class).putExtra("IS_FROM_HOME",true).putExtra("VIDEO",items.get(viewHolder.getAdapterPosition()).getVideoPath()));
                }
            });
            // Glide loads a thumbnail straight from the local video file at the record's path.
            Glide.with(context).load(new File(items.get(viewHolder.getAdapterPosition()).getVideoPath())).into(viewHolder.binding.jsImageView);
            viewHolder.binding.titleView.setText(items.get(viewHolder.getAdapterPosition()).getTitle());
            viewHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(context, 0, context.getString(R.string.sure_want_to_delete), R.string.delete, R.string.cancel, () -> {
                        File file = new File(items.get(viewHolder.getAdapterPosition()).getVideoPath());
                        // If the file is already missing nothing is done: the Realm record and the
                        // row stay.
                        if (file.exists()) {
                            file.delete();
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // The record is found by its stored video path, so this must run
                            // before the item is removed from the list below.
                            RealmObject.deleteFromRealm(realm.where(DownloadRecord.class).equalTo("mVideoPath", items.get(viewHolder.getAdapterPosition()).getVideoPath()).findFirst());
                            realm.commitTransaction();
                            realm.close();

                            // Removing from items changes the list the owner passed in, and the
                            // full refresh rebinds every row so the remaining positions line up.
                            items.remove(viewHolder.getAdapterPosition());
                            VideoListAdapter.this.notifyDataSetChanged();
                        }
                    }).show();
                }
            });
            ViewFader.fadeIn(viewHolder.itemView);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        DashCardBaseBinding binding;

        public VideoViewHolder(DashCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) this.binding.frameLayout.getLayoutParams();
            // Card height is 170/320 of the screen width; on a 1080 px wide screen that is 573.75,
            // truncated to 573 px.
            frameLayoutParams.height = (int) (170f * screenWidth / 320f);
            this.binding.frameLayout.setLayoutParams(frameLayoutParams);
            // Shows the delete icon that onBindViewHolder gives its confirm-and-delete click
            // handler.
            this.binding.imageView.setVisibility(View.VISIBLE);
        }
    }
}
