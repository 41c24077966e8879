/*
 * Abstract binding that keeps one ImageView as a public final field, set by the subclass
 * constructor, and watches no observable fields.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected ImageBaseBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
