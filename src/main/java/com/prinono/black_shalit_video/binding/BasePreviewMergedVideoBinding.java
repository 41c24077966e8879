/*
 * Declares the abstract data-binding base for the merged-video preview screen. It keeps final
 * references to the ad view, player, card, progress bar and toolbar, plus the presenter variable
 * that a concrete subclass binds through setPresenter.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

public abstract class BasePreviewMergedVideoBinding extends ViewDataBinding  {

    // views
    public final AdView adView;
    public final PlayerView playerView;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    // variables
    protected com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty.ClickHandler mPresenter;
    protected java.lang.String mTitle;

    /**
     * Views arrive already cast from the inflated layout; the constructor only stores them.
     */
    protected BasePreviewMergedVideoBinding(DataBindingComponent bindingComponent, View root,
        com.google.android.gms.ads.AdView adView,
        PlayerView playerView,
        androidx.cardview.widget.CardView cardView,
        ProgressBar progressBar,
        androidx.appcompat.widget.Toolbar toolbar) {
        // Passing 0 registers no observable local fields, so only explicit setter calls can mark
        // this binding as changed.
        super(bindingComponent, root, 0);
        this.adView = adView;
        this.playerView = playerView;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    public abstract void setPresenter(@Nullable com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty.ClickHandler presenter);

}
