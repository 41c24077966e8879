/*
 * Binds the WhatsApp status layout to a MyWhatsappStatusActivity.EventHandler, making its three
 * tab cards and status image clickable. setWhatsappHandler records dirty bit 0 under the lock and
 * requests a rebind. executeBindings then clears the bits, repoints one reused listener per view
 * at the current handler and attaches them, or detaches them all when the handler is null. Two
 * listeners swap the accent colour between the first and second tabs and show one of the two lists
 * while hiding the other. The other two open the saved-statuses screen or go back.
 */
package com.prinono.black_shalit_video.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity;
import com.prinono.black_shalit_video.whatsappstatus.SavedWhatsAppStatusActivity;

public final class WhatsAppStatusBinding extends MyWhatsappStatusBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without expressions are found by id and placed in slots 5 to 9, which the
        // constructor passes to the superclass together with the tab cards in slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_WhatsAppStatus_videos, 5);
        sViewsWithIds.put(R.id.txt_WhatsAppStatus_photos, 6);
        sViewsWithIds.put(R.id.resView_WhatsAppStatusActivity_videos, 7);
        sViewsWithIds.put(R.id.resView_WhatsAppStatusActivity_photos, 8);
        sViewsWithIds.put(R.id.addView_WhatsAppStatus, 9);
    }
    // views
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final ImageView statusImage;
    // listeners
    private com.prinono.black_shalit_video.binding.WhatsAppStatusBinding.BackClickListener backListener;
    private com.prinono.black_shalit_video.binding.WhatsAppStatusBinding.PhotosTabClickListener photosTabListener;
    private SavedStatusClickListener savedStatusListener;
    private VideosTabClickListener videosTabListener;
    // bit 0: handler changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public WhatsAppStatusBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The bindings array has 10 slots, 0 to 9; slots 0 to 4 come from the layout's bound
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WhatsAppStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match sViewsWithIds: slot 9 is the native ad view, slots 7 and 8 are
        // the recycler views, and slots 5 and 6 are the text views.
        super(bindingComponent, root, (com.google.android.gms.ads.NativeExpressAdView) bindings[9]
            , (CardView) bindings[4], (CardView) bindings[3], (CardView) bindings[2], (RecyclerView) bindings[8]
            , (RecyclerView) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
        // Clearing the tags removes the layout's binding markers now that the views are mapped.
        this.firstTabCard.setTag(null);
        this.secondTabCard.setTag(null);
        this.thirdTabCard.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (ImageView) bindings[1];
        this.statusImage.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // The full-rebind bit makes the first pass attach listeners even before a handler is
            // set. With no handler, that pass attaches null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a handler set during binding
            // marks the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.prinono.black_shalit_video.binding.WhatsAppStatusBinding.BackClickListener backListenerGetStatusHandlerOnBackClickAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.binding.WhatsAppStatusBinding.PhotosTabClickListener photosTabListenerGetStatusHandlerOnPhotosTabClickAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.EventHandler statusHandler = mStatusHandler;
        VideosTabClickListener videosTabListenerGetStatusHandlerOnVideosTabClickAndroidViewViewOnClickListener = null;
        com.prinono.black_shalit_video.binding.WhatsAppStatusBinding.SavedStatusClickListener savedStatusListenerGetStatusHandlerOnSavedStatusClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits this binding uses, so any pending work runs both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // Listeners are created on first use and afterwards only repointed, so value is always
            // set before a listener is attached. A null handler leaves all four locals null.
            if (statusHandler != null) {
                backListenerGetStatusHandlerOnBackClickAndroidViewViewOnClickListener = (backListener == null) ? (backListener = new BackClickListener()) : backListener;
                backListenerGetStatusHandlerOnBackClickAndroidViewViewOnClickListener.value = statusHandler;
                photosTabListenerGetStatusHandlerOnPhotosTabClickAndroidViewViewOnClickListener = (photosTabListener == null) ? (photosTabListener = new PhotosTabClickListener()) : photosTabListener;
                photosTabListenerGetStatusHandlerOnPhotosTabClickAndroidViewViewOnClickListener.value = statusHandler;
                savedStatusListenerGetStatusHandlerOnSavedStatusClickAndroidViewViewOnClickListener = (savedStatusListener == null) ? (savedStatusListener = new SavedStatusClickListener()) : savedStatusListener;
                savedStatusListenerGetStatusHandlerOnSavedStatusClickAndroidViewViewOnClickListener.value = statusHandler;
                videosTabListenerGetStatusHandlerOnVideosTabClickAndroidViewViewOnClickListener = (videosTabListener == null) ? (videosTabListener = new VideosTabClickListener()) : videosTabListener;
                videosTabListenerGetStatusHandlerOnVideosTabClickAndroidViewViewOnClickListener.value = statusHandler;
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

    
            // The first card gets the videos listener, the second the photos listener, the third
            // the saved-statuses listener and the image the back listener. Null locals remove
            // earlier handlers.
            this.firstTabCard.setOnClickListener(videosTabListenerGetStatusHandlerOnVideosTabClickAndroidViewViewOnClickListener);
            this.secondTabCard.setOnClickListener(photosTabListenerGetStatusHandlerOnPhotosTabClickAndroidViewViewOnClickListener);
            this.thirdTabCard.setOnClickListener(savedStatusListenerGetStatusHandlerOnSavedStatusClickAndroidViewViewOnClickListener);
            this.statusImage.setOnClickListener(backListenerGetStatusHandlerOnBackClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing, because that bit alone already satisfies the 0x3
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the same id setWhatsappHandler passes to notifyPropertyChanged.
        if (variableId == 2) {
            setWhatsappHandler((MyWhatsappStatusActivity.EventHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setWhatsappHandler(@Nullable com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.EventHandler whatsappHandler) {
        this.mStatusHandler = whatsappHandler;
        synchronized(this) {
            // Bit 0 alone rebinds every listener, since 0x1 & 0x3 is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public static final class BackClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.EventHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Back handling is delegated to the activity that owns this handler.
            this.value.this$0.onBackPressed();
        }
    }
    public static final class PhotosTabClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.EventHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            MyWhatsappStatusActivity.EventHandler handler = value;
            // highlight the videos tab and show the videos list
            MyWhatsappStatusActivity.getBinding(handler.this$0).secondTabCard
                    .setCardBackgroundColor(ContextCompat.getColor(handler.this$0, R.color.color_FF6767));
            MyWhatsappStatusActivity.getBinding(handler.this$0).secondTabText
                    .setTextColor(ContextCompat.getColor(handler.this$0, R.color.color_white));
            MyWhatsappStatusActivity.getBinding(handler.this$0).firstTabCard
                    .setCardBackgroundColor(ContextCompat.getColor(handler.this$0, R.color.color_white));
            MyWhatsappStatusActivity.getBinding(handler.this$0).firstTabText
                    .setTextColor(ContextCompat.getColor(handler.this$0, R.color.color_FF6767));
            MyWhatsappStatusActivity.getBinding(handler.this$0).secondRecycler.setVisibility(View.VISIBLE);
            MyWhatsappStatusActivity.getBinding(handler.this$0).firstRecycler.setVisibility(View.GONE);
        }
    }
    public static final class SavedStatusClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.EventHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            MyWhatsappStatusActivity.EventHandler handler = value;
            // Opens SavedWhatsAppStatusActivity on top of the current screen, leaving the tab
            // state unchanged.
            handler.this$0.startActivity(new Intent(handler.this$0, SavedWhatsAppStatusActivity.class));
        }
    }
    public static final class VideosTabClickListener implements android.view.View.OnClickListener{
        com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.EventHandler value;
        @Override
        public final void onClick(android.view.View arg0) {
            MyWhatsappStatusActivity.EventHandler handler = value;
            // highlight the photos tab and show the photos list
            MyWhatsappStatusActivity.getBinding(handler.this$0).secondTabCard
                    .setCardBackgroundColor(ContextCompat.getColor(handler.this$0, R.color.color_white));
            MyWhatsappStatusActivity.getBinding(handler.this$0).secondTabText
                    .setTextColor(ContextCompat.getColor(handler.this$0, R.color.color_FF6767));
            MyWhatsappStatusActivity.getBinding(handler.this$0).firstTabCard
                    .setCardBackgroundColor(ContextCompat.getColor(handler.this$0, R.color.color_FF6767));
            MyWhatsappStatusActivity.getBinding(handler.this$0).firstTabText
                    .setTextColor(ContextCompat.getColor(handler.this$0, R.color.color_white));
            MyWhatsappStatusActivity.getBinding(handler.this$0).secondRecycler.setVisibility(View.GONE);
            MyWhatsappStatusActivity.getBinding(handler.this$0).firstRecycler.setVisibility(View.VISIBLE);
        }
    }
}
