/*
 * Abstract binding that keeps a NativeExpressAdView, its card and its frame as public final
 * fields, set once by the subclass constructor, with no observable fields watched.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.NativeExpressAdView;

public abstract class NativeExpressAdBaseBinding extends ViewDataBinding {
    public final NativeExpressAdView adView;
    public final CardView cardView;
    public final FrameLayout frameLayout;

    protected NativeExpressAdBaseBinding(DataBindingComponent _bindingComponent, View _root
            , NativeExpressAdView adView
            , CardView cardView
            , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
    }
}
