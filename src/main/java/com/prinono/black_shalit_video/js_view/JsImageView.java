/*
 * An ImageView with two setImage overloads. An int is shown as a drawable resource, and a String
 * is loaded through Glide into this view.
 */
package com.prinono.black_shalit_video.js_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class JsImageView extends ImageView {

    public JsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int data) {
        setImageResource(data);
    }

    public void setImage(String data) {
        Glide.with(getContext()).load(data).into(this);
    }
}
