/*
 * Abstract binding that keeps an ImageView and a TextView as public final fields, set once by the
 * subclass constructor, and passes 0 so no observable fields are watched.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    protected ImageTextBaseBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView imageView
            , TextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
