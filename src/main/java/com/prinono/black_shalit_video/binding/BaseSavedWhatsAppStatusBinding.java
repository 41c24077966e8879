/*
 * Abstract binding for the saved-status screen. The subclass constructor hands in every view, and
 * the public finals let the tab click listeners recolor the cards and labels and switch which list
 * and empty layout are visible. The event handler is protected, so only a subclass's setHandler
 * assigns it.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.whatsappstatus.SavedWhatsAppStatusActivity;
import com.google.android.gms.ads.NativeExpressAdView;

public abstract class BaseSavedWhatsAppStatusBinding extends ViewDataBinding {

    public final NativeExpressAdView adView;
    public final CardView photosTabCard;
    public final CardView videosTabCard;
    public final LinearLayout emptyLayout;
    public final CardView addCard;
    public final RecyclerView photosList;
    public final RecyclerView videosList;
    public final TextView photosTabText;
    public final TextView videosTabText;
    /**
     * Null until setHandler runs; executeBindings() builds click listeners only when it is
     * non-null.
     */
    protected SavedWhatsAppStatusActivity.EventHandler handler;

    protected BaseSavedWhatsAppStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view,
            NativeExpressAdView adView, CardView photosTabCard, CardView videosTabCard, LinearLayout emptyLayout,
            CardView addCard, RecyclerView photosList, RecyclerView videosList, TextView photosTabText,
            TextView videosTabText) {
        // Zero observed local fields, so only explicit setters mark this binding dirty.
        super(bindingComponent, root_view, 0);
        this.adView = adView;
        this.photosTabCard = photosTabCard;
        this.videosTabCard = videosTabCard;
        this.emptyLayout = emptyLayout;
        this.addCard = addCard;
        this.photosList = photosList;
        this.videosList = videosList;
        this.photosTabText = photosTabText;
        this.videosTabText = videosTabText;
    }

    public abstract void setHandler(SavedWhatsAppStatusActivity.EventHandler Handler);
}
