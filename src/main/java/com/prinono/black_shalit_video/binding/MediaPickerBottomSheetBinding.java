/*
 * Holds the media picker sheet's root plus its camera and gallery option layouts. No variables are
 * bound.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MediaPickerBottomSheetBinding extends ViewDataBinding {

    /**
     * In MediaPickerBottomSheetBindingImpl, sheetRoot is the root view itself, from slot 0.
     */
    protected MediaPickerBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            LinearLayout sheetRoot, LinearLayout cameraOption, LinearLayout galleryOption) {
        super(bindingComponent, root, 0);
        this.sheetRoot = sheetRoot;
        this.cameraOption = cameraOption;
        this.galleryOption = galleryOption;
    }

    public final LinearLayout sheetRoot;
    public final LinearLayout cameraOption;
    public final LinearLayout galleryOption;

}
