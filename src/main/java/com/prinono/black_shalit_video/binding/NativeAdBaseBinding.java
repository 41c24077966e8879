/*
 * Holds the views of one native ad row as public final fields, so the generated row binding can
 * hand all of them over in a single constructor call and callers can reach each view directly. The
 * constructor passes the binding component and root view up to ViewDataBinding and then stores the
 * eleven views unchanged. Arguments are matched by position only. Four of them are TextViews and
 * two are MediaViews, so swapping two arguments of the same type still compiles but binds the
 * wrong view.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Base for the native ad row. The fields are named after the layout ids and passed in that
 * (alphabetical) order by NativeAdRowBinding.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order; renaming or reordering one means changing
     * the subclass call that fills them.
     */
    public final LinearLayout adChoicesContainer;
    public final CardView cardDashStausListAdapter;
    public final FrameLayout flRowdashlistAdapterAdd;
    public final TextView nativeAdBody;
    public final Button nativeAdCallToAction;
    public final MediaView nativeAdIcon;
    public final NativeAdLayout nativeAdLayout;
    public final MediaView nativeAdMedia;
    public final TextView nativeAdSocialContext;
    public final TextView nativeAdSponsoredLabel;
    public final TextView nativeAdTitle;

    protected NativeAdBaseBinding(DataBindingComponent _bindingComponent, View _root
            , LinearLayout adChoicesContainer
            , CardView cardDashStausListAdapter
            , FrameLayout flRowdashlistAdapterAdd
            , TextView nativeAdBody
            , Button nativeAdCallToAction
            , MediaView nativeAdIcon
            , NativeAdLayout nativeAdLayout
            , MediaView nativeAdMedia
            , TextView nativeAdSocialContext
            , TextView nativeAdSponsoredLabel
            , TextView nativeAdTitle
    ) {
        // The third argument is ViewDataBinding's count of observable local fields; zero means
        // this binding tracks no variables for changes.
        super(_bindingComponent, _root, 0);
        this.adChoicesContainer = adChoicesContainer;
        this.cardDashStausListAdapter = cardDashStausListAdapter;
        this.flRowdashlistAdapterAdd = flRowdashlistAdapterAdd;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
    }
}
