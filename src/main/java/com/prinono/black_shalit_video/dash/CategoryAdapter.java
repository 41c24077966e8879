/*
 * Feeds a RecyclerView with categories. Each row is inflated through data binding, gets its icon
 * loaded by Glide and its name set as text, and reports clicks to the listener given at
 * construction. The category list is kept by reference, so getItemCount and the edge margins
 * follow the list as it stands when a row is bound.
 */
package com.prinono.black_shalit_video.dash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.CardImageTextBaseBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    ArrayList<Category> categories;
    OnCategoryClickListener listener;
    /**
     * Used as the Glide request owner and for dp-to-pixel conversion.
     */
    private Activity activity;

    public CategoryAdapter(Activity activity, ArrayList<Category> categories, OnCategoryClickListener listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardImageTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_dashcategory, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.CategoryViewHolder holder, final int position) {
        // The icon string is the Glide load source; loading into the same image view replaces any
        // earlier request made for a recycled holder.
        Glide.with(activity).load(categories.get(position).icon).into(holder.binding.imageView);
        holder.binding.textView.setText(categories.get(position).name);

        // The cast needs the row's linearLayout to carry margin-capable params from its parent;
        // other params would throw a ClassCastException here.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) holder.binding.linearLayout.getLayoutParams();
        int outerMargin = AppUtils.dpToPx(activity, 20);
        int innerMargin = AppUtils.dpToPx(activity, 8);
        // Position 0 gets a 20dp left margin and the last position a 20dp right margin; all other
        // sides get 8dp.
        param.setMargins((position == 0) ? outerMargin : innerMargin, 0, (position == getItemCount() - 1) ? outerMargin : innerMargin, 0);
        // Every bind sets both side margins, so a recycled view never keeps margins from its old
        // position; a single item gets 20dp on both sides.
        holder.binding.linearLayout.setLayoutParams(param);

        // The listener is replaced on each bind and sends the category at the position captured
        // here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCategoryClick(categories.get(position));
            }
        });
    }

    /**
     * Read at bind time to decide which row is last.
     */
    @Override
    public int getItemCount() { return categories.size(); }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }

    /**
     * Keeps the generated binding so binds reach the image, text and layout views directly.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CardImageTextBaseBinding binding;

        public CategoryViewHolder(CardImageTextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
