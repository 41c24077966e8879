/*
 * Abstract binding that keeps a card, an image, a linear layout and a text view as public final
 * fields, filled once by a subclass from its mapped views; passing 0 to ViewDataBinding registers
 * no observable fields.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageTextBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView textView;

    protected CardImageTextBaseBinding(DataBindingComponent _bindingComponent, View _root
        , CardView cardView
            , ImageView imageView
            , LinearLayout linearLayout
            , TextView textView
    ) {
        // The 0 is the count of observable fields this binding watches.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
