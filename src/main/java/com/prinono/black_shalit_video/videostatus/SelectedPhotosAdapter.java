/*
 * Lists image paths as thumbnails loaded with Glide, each row with a delete control. Every row
 * gets a 16 dp left and bottom margin, and only the last row also gets a 16 dp right margin.
 */
package com.prinono.black_shalit_video.videostatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.SelectedPhotosRowBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class SelectedPhotosAdapter extends RecyclerView.Adapter {

    private AddImageActivity activity;
    /**
     * Package-private list of path strings, one per row.
     */
    ArrayList<String> paths;

    public SelectedPhotosAdapter(AddImageActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        SelectedPhotosRowBinding rowTextItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_selectedphotos_adapter, parent, false);
        return new SelectedPhotoViewHolder(rowTextItemBinding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedPhotoViewHolder photoViewHolder = (SelectedPhotoViewHolder) holder;
        Glide.with(activity).load(paths.get(position)).into(photoViewHolder.binding.img);
        // RecyclerView's own layout params extend MarginLayoutParams, so this cast holds for rows
        // inside the list.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) photoViewHolder.binding.root.getLayoutParams();
        int margin = AppUtils.dpToPx(activity, 16);
        // Margins are set on every bind because holders are recycled: a holder once used for the
        // last row must get its right margin set back to 0 elsewhere. With 3 paths, only position
        // 2 gets the right margin.
        layoutParams.setMargins(margin, 0, position == paths.size() - 1 ? margin : 0, margin);
        photoViewHolder.binding.root.setLayoutParams(layoutParams);
        photoViewHolder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                paths.get(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        // One row per stored path.
        return paths.size();
    }

    /**
     * Holds the row binding so onBindViewHolder can reach the image and delete views.
     */
    public final class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {
        SelectedPhotosRowBinding binding;

        public SelectedPhotoViewHolder(SelectedPhotosRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
