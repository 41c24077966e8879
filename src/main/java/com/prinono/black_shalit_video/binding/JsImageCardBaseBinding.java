/*
 * Abstract binding that keeps a card, a JsImageView and two text views (title and language) as
 * public final fields, set once by a subclass from its mapped views.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.js_view.JsImageView;

public abstract class JsImageCardBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final JsImageView jsImageView;
    public final TextView titleView;
    public final TextView languageView;

    protected JsImageCardBaseBinding(DataBindingComponent _bindingComponent, View _root
            , CardView cardView
            , JsImageView jsImageView
            , TextView titleView
            , TextView languageView
    ) {
        // The 0 means no observable fields are watched by bindings built on this class.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.jsImageView = jsImageView;
        this.titleView = titleView;
        this.languageView = languageView;
    }
}
