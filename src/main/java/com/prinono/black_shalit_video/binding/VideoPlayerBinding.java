/*
 * Holds the views of the video player screen: two AdViews, an ExoPlayer PlayerView with its
 * container and thumbnail, a floating action menu with four action buttons, two progress bars,
 * three relative layouts and a title. Two values are bound: a
 * PreviewVideoFragment.PreviewClickHandler and a video URL string. Both are set through abstract
 * setters whose bodies a subclass supplies.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.dash.PreviewVideoFragment;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    /**
     * The constructor takes sixteen views that are already found and only stores them. Passing 0
     * to ViewDataBinding means no observed fields are tracked.
     */
    protected VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 AdView topAdView, AdView bottomAdView, PlayerView playerView,
                                 FloatingActionMenu actionMenu, FrameLayout playerContainer, ImageView thumbnail,
                                 FloatingActionButton facebookButton, FloatingActionButton instagramButton,
                                 FloatingActionButton shareButton, FloatingActionButton whatsappButton, ProgressBar loadingBar,
                                 ProgressBar bufferBar, RelativeLayout headerLayout, RelativeLayout controlsLayout,
                                 RelativeLayout footerLayout, TextView titleText) {
        super(bindingComponent, root, 0);
        this.topAdView = topAdView;
        this.bottomAdView = bottomAdView;
        this.playerView = playerView;
        this.actionMenu = actionMenu;
        this.playerContainer = playerContainer;
        this.thumbnail = thumbnail;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.shareButton = shareButton;
        this.whatsappButton = whatsappButton;
        this.loadingBar = loadingBar;
        this.bufferBar = bufferBar;
        this.headerLayout = headerLayout;
        this.controlsLayout = controlsLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    public final AdView topAdView;

    public final AdView bottomAdView;

    public final PlayerView playerView;

    public final FloatingActionMenu actionMenu;

    public final FrameLayout playerContainer;

    public final ImageView thumbnail;

    public final FloatingActionButton facebookButton;

    public final FloatingActionButton instagramButton;

    public final FloatingActionButton shareButton;

    public final FloatingActionButton whatsappButton;

    public final ProgressBar loadingBar;

    public final ProgressBar bufferBar;

    public final RelativeLayout headerLayout;

    public final RelativeLayout controlsLayout;

    public final RelativeLayout footerLayout;

    public final TextView titleText;

    /**
     * mVideoModel is typed as a click handler, not a data object, and setVideoModel is the only
     * declared way to assign it here.
     */
    protected PreviewVideoFragment.PreviewClickHandler mVideoModel;
    protected String mVideoUrl;

    /**
     * These setters have no body in this class, so what a handler or URL does to the views depends
     * entirely on the subclass.
     */
    public abstract void setVideoModel(PreviewVideoFragment.PreviewClickHandler videoModel);

    public abstract void setVideoUrl(String videoUrl);
}
