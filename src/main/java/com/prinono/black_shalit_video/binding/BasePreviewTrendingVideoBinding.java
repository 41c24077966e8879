/*
 * Abstract binding for the trending-video preview screen: a subclass supplies the banner AdView
 * and the ViewPager2 and implements setHandler, which stores the click handler in the protected
 * field and schedules a rebind.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinono.black_shalit_video.dash.PreviewTrendingVideoActivity;
import com.google.android.gms.ads.AdView;

public abstract class BasePreviewTrendingVideoBinding extends ViewDataBinding {

    public final AdView adView;
    public final ViewPager2 pager;
    protected PreviewTrendingVideoActivity.ClickHandler handler;

    protected BasePreviewTrendingVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, AdView adView,
            ViewPager2 pager) {
        // The final 0 is the count of locally observed fields, so none are watched.
        super(bindingComponent, root_view, 0);
        this.adView = adView;
        this.pager = pager;
    }

    public abstract void setHandler(PreviewTrendingVideoActivity.ClickHandler Handler);
}
