/*
 * Holds the views of the add-image screen and the values bound to them: three adapters, an item
 * count and an AddImageActivity click handler. The constructor receives views that are already
 * found and stores them in public final fields. The abstract setters are left to a concrete
 * subclass, and the final getters read back the protected fields.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.videostatus.AddImageActivity;

public abstract class AddImageBinding extends ViewDataBinding {
    /**
     * Passes 0 to ViewDataBinding as the number of observed local fields, so no field changes are
     * tracked.
     */
    protected AddImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, ImageView clearButton,
                              LinearLayout contentLayout, LinearLayout selectedImagesLayout, RecyclerView mediaList,
                              RecyclerView folderList, RecyclerView statusList, TextView titleText,
                              TextView subtitleText) {
        super(bindingComponent, root_, 0);
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
        this.selectedImagesLayout = selectedImagesLayout;
        this.mediaList = mediaList;
        this.folderList = folderList;
        this.statusList = statusList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final ImageView clearButton;
    public final LinearLayout contentLayout;
    public final LinearLayout selectedImagesLayout;
    public final RecyclerView mediaList;
    public final RecyclerView folderList;
    public final RecyclerView statusList;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The fields named as models hold adapter objects: mVideoStatusModel a CategoryAdapter,
     * mStatusListModel an ImageAdapter and mStatusDetailModel a SelectedPhotosAdapter.
     */
    protected com.prinono.black_shalit_video.videostatus.CategoryAdapter mVideoStatusModel;
    protected com.prinono.black_shalit_video.videostatus.ImageAdapter mStatusListModel;
    protected com.prinono.black_shalit_video.videostatus.SelectedPhotosAdapter mStatusDetailModel;
    protected Integer mItemCount;
    protected AddImageActivity.ClickHandler mAddImageHandler;

    public abstract void setAddImageHandler(AddImageActivity.ClickHandler addImageHandler);

    public abstract void setVideoStatusModel(com.prinono.black_shalit_video.videostatus.CategoryAdapter videoStatusModel);

    public abstract void setStatusListModel(com.prinono.black_shalit_video.videostatus.ImageAdapter statusListModel);

    public abstract void setItemCount(Integer itemCount);

    public final com.prinono.black_shalit_video.videostatus.CategoryAdapter getVideoStatusModel() {
        return mVideoStatusModel;
    }

    public final com.prinono.black_shalit_video.videostatus.ImageAdapter getStatusListModel() {
        return mStatusListModel;
    }

    /**
     * No setter for mStatusDetailModel is declared here, so this returns null until a subclass
     * assigns the field.
     */
    public final com.prinono.black_shalit_video.videostatus.SelectedPhotosAdapter getStatusDetailModel() {
        return mStatusDetailModel;
    }

}
