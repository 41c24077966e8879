/*
 * Abstract binding that keeps a dashboard card's six views (card, frame, JsImageView, image, title
 * text and language text) as public final fields, each set once by the subclass constructor.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.js_view.JsImageView;

public abstract class DashCardBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final FrameLayout frameLayout;
    public final JsImageView jsImageView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView languageView;

    protected DashCardBaseBinding(DataBindingComponent _bindingComponent, View _root
        , CardView cardView
            , FrameLayout frameLayout
            , JsImageView jsImageView
            , ImageView imageView
            , TextView titleView
            , TextView languageView
    ) {
        // The 0 means no observable fields are watched, so a subclass needs no field-change
        // handling.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.jsImageView = jsImageView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.languageView = languageView;
    }
}
