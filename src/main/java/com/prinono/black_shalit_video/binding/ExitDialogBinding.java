/*
 * Holds the no and yes TextViews of the exit dialog. No variables are bound, so the views are only
 * exposed for the caller to wire up.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExitDialogBinding extends ViewDataBinding {

    protected ExitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                TextView noButton, TextView yesButton) {
        super(bindingComponent, root, 0);
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    public final TextView noButton;

    public final TextView yesButton;

}
