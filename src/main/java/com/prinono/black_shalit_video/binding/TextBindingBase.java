/*
 * Keeps one TextView as a public final field and a protected String in mText, leaving setText
 * abstract for a subclass to implement.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    protected TextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.TextView mTextView
    ) {
        super(bindingComponent, root, 0);
        this.mTextView = mTextView;
    }
    public final android.widget.TextView mTextView;
    // variables
    protected java.lang.String mText;
    public abstract void setText(java.lang.String Text);
}
