/*
 * Fills a photo grid for one album: each cell loads its path with Glide and gets a selected or
 * unselected background depending on whether the activity's selectedPaths holds that path. A tap
 * hands the photo to the listener, then rebinds that single cell so its background reflects any
 * change to selectedPaths. Cells are square, sized from the screen width when each holder is
 * created.
 */
package com.prinono.black_shalit_video.videostatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.ImageTextBaseBinding;
import com.prinono.black_shalit_video.common.MediaLoader;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Used as the Glide and inflation context, as the source of selectedPaths, and for the display
     * metrics.
     */
    AddImageActivity activity;
    ArrayList<MediaLoader.Photo> photos;
    ImageSelectListener listener;

    public ImageAdapter(AddImageActivity activity, ArrayList<MediaLoader.Photo> photos, ImageSelectListener listener) {
        this.activity = activity;
        this.photos = photos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageTextBaseBinding rowTextItemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_addimage_photosadapter, parent, false);
        return new ImageViewHolder(rowTextItemBinding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Glide.with(activity).load(photos.get(position).path).into(imageViewHolder.binding.imageView);
        // Matching is by string equality of the full path, so the same file reached by a different
        // path string is not marked.
        if (activity.selectedPaths.contains(photos.get(position).path)) {
            imageViewHolder.binding.textView.setBackgroundResource(R.drawable.selected_item);
        } else {
            imageViewHolder.binding.textView.setBackgroundResource(R.drawable.un_selected_item);
        }
        imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Passes the photo at the position captured when this row was bound, and the
                // listener runs before notifyItemChanged(position).
                listener.onImageSelected(photos.get(position));
                notifyItemChanged(position);
            }
        });
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Data-binding object for the row; the constructor resizes its image view.
         */
        ImageTextBaseBinding binding;

        public ImageViewHolder(ImageTextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Side length is a quarter of the screen width: 80 / 320 of it, so a 1080 px wide
            // screen gives 270 px cells. The cast requires the image view's parent to be a
            // RelativeLayout.
            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.imageView.getLayoutParams();
            int size = (int) (screenWidth * 80.0f / 320.0f);
            layoutParams.height = size;
            layoutParams.width = size;
            this.binding.imageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final int getItemCount() {
        return photos.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    public interface ImageSelectListener {
        void onImageSelected(MediaLoader.Photo selectedPhoto);
    }
}
