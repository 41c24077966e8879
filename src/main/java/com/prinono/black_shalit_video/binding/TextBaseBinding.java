/*
 * Abstract binding that keeps one TextView as a public final field and a protected text field that
 * CardTextRowBinding copies into the view on each pass.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView textView;
    protected String text;

    protected TextBaseBinding(DataBindingComponent _bindingComponent, View _root
            , TextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
