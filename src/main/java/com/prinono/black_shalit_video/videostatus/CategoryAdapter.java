/*
 * Shows album names in a list and keeps one of them marked as selected with a bold font and a
 * darker colour. A tap on a different row stores its position, hands that album's photos and
 * position to the listener, then rebinds every row so the old row falls back to the medium style.
 * The selection starts at 0, matching the activity, which calls the listener for album 0 itself
 * right after binding.
 */
package com.prinono.black_shalit_video.videostatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.TextBindingBase;
import com.prinono.black_shalit_video.common.MediaLoader;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Position of the styled row; 0 by default, so the first album looks selected before any tap.
     */
    int selectedPosition = 0;
    /**
     * Package-private so AddImageActivity can read the first album for its automatic selection.
     */
    ArrayList<MediaLoader.Album> albums;
    /**
     * Also invoked directly by AddImageActivity, which bypasses onClick and leaves
     * selectedPosition unchanged.
     */
    CategoryClickListener listener;
    private Context context;

    public CategoryAdapter(Context context, ArrayList<MediaLoader.Album> albums, CategoryClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        TextBindingBase rowTextItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_add_image_category, parent, false);
        return new CategoryViewHolder(rowTextItemBinding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Both branches set font and colour, so a recycled row that was once selected is always
        // restyled.
        if (selectedPosition == position) {
            categoryViewHolder.binding.mTextView.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_bold));
            categoryViewHolder.binding.mTextView.setTextColor(ContextCompat.getColor(this.context, R.color.gradient_color_three_dark));
        } else {
            categoryViewHolder.binding.mTextView.setTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
            categoryViewHolder.binding.mTextView.setTextColor(ContextCompat.getColor(this.context, R.color.color_ADFF6F00));
        }
        categoryViewHolder.binding.setText(albums.get(position).name);
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A tap on the already selected row does nothing, so the listener is not re-run
                // for it.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    listener.onCategorySelected(albums.get(position).photos, position);
                    // A full rebind is needed because the previously selected row, wherever it is,
                    // must lose its bold style.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextBindingBase binding;

        public CategoryViewHolder(TextBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return albums.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public interface CategoryClickListener {
        void onCategorySelected(ArrayList<MediaLoader.Photo> photos, int selectedPosition);
    }
}
