/*
 * Declares the abstract data-binding base for the create-video preview screen. It holds final
 * references to that screen's ad views, player, button layouts, progress bars, dialog layout and
 * title view, plus the presenter and title variables. A concrete subclass looks the views up from
 * the inflated layout and hands them to the constructor. It also implements the two setters, so
 * that changing either variable schedules a rebind.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

public abstract class BasePreviewCreateVideoBinding extends ViewDataBinding {

    // views
    public final AdView adView;
    public final AdView bannerAdView;
    public final PlayerView playerView;
    public final LinearLayout createButtonLayout;
    public final LinearLayout downloadButtonLayout;
    public final ProgressBar progressBar;
    public final ProgressBar trendingProgressBar;
    public final RelativeLayout dialogLayout;
    public final TextView titleView;

    // variables
    protected com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler mPresenter;
    protected java.lang.String mTitle;

    /**
     * The subclass casts each view from its bindings array before calling this, so passing
     * arguments in a different order would bind the wrong widget to each field.
     */
    protected BasePreviewCreateVideoBinding(DataBindingComponent bindingComponent, View root,
        com.google.android.gms.ads.AdView adView,
        com.google.android.gms.ads.AdView bannerAdView,
        com.google.android.exoplayer2.ui.PlayerView playerView,
        android.widget.LinearLayout createButtonLayout,
        android.widget.LinearLayout downloadButtonLayout,
        android.widget.ProgressBar progressBar,
        android.widget.ProgressBar trendingProgressBar,
        RelativeLayout dialogLayout,
        android.widget.TextView titleView) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, so only the
        // explicit setters can mark the binding as changed.
        super(bindingComponent, root, 0);
        this.adView = adView;
        this.bannerAdView = bannerAdView;
        this.playerView = playerView;
        this.createButtonLayout = createButtonLayout;
        this.downloadButtonLayout = downloadButtonLayout;
        this.progressBar = progressBar;
        this.trendingProgressBar = trendingProgressBar;
        this.dialogLayout = dialogLayout;
        this.titleView = titleView;
    }
    public abstract void setPresenter(@Nullable com.prinono.black_shalit_video.dash.PreviewCreateVideoActivity.ClickHandler presenter);
    public abstract void setTitle(@Nullable java.lang.String title);
}
