/*
 * Holds the item's image and delete ImageViews as public final fields. The subclass constructor
 * sets them once from its mapped slots 1 and 2; no variables or setters are declared.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CreateStatusItemBindingBase extends ViewDataBinding {
    protected CreateStatusItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView mImage
        , android.widget.ImageView mDeleteButton
    ) {
        super(bindingComponent, root, 0);
        this.mImage = mImage;
        this.mDeleteButton = mDeleteButton;
    }
    public final android.widget.ImageView mImage;
    public final android.widget.ImageView mDeleteButton;
}
