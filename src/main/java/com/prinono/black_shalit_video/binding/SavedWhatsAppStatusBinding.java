/*
 * Wires the saved-status layout's back button, add card and photo and video tab cards to the
 * activity's event handler. The constructor maps eleven view slots, passes most to the superclass
 * and sets the first-pass bit. setHandler stores the handler, marks its bit and requests a rebind,
 * and executeBindings() points one reused listener per view at that handler. The tab listeners
 * fetch the binding from the activity, recolor both tabs and show one list while hiding the other.
 * They show the empty layout when the visible list has no adapter or no items.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.whatsappstatus.SavedWhatsAppStatusActivity;


/**
 * Binds the saved-status screen. Unlike the preview bindings, the bits are 0x1 handler and 0x2
 * first pass, so the mask in executeBindings() is 0x3.
 */
public final class SavedWhatsAppStatusBinding extends BaseSavedWhatsAppStatusBinding {

    /**
     * No included layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 5 to 10 come from view ids; slots 0 to 4 are the root, back button and the three
     * cards.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_WhatsAppStatus_videos, 5);
        sViewsWithIds.put(R.id.txt_WhatsAppStatus_photos, 6);
        sViewsWithIds.put(R.id.resView_SavedWhatsAppStatusActivity_videos, 7);
        sViewsWithIds.put(R.id.resView_SavedWhatsAppStatusActivity_photos, 8);
        sViewsWithIds.put(R.id.ll_SavedWhatsAppStatusActivity_empty, 9);
        sViewsWithIds.put(R.id.addView_WhatsAppStatus, 10);
    }

    private final LinearLayout rootLayout;
    private final ImageView backButton;
    private AddStatusListener addListener;
    private PhotosTabListener photosTabListener;
    private StatusBackListener backListener;
    private VideosTabListener videosTabListener;
    /**
     * The -1 start value lasts only until the constructor body sets the first-pass bit.
     */
    private long dirtyFlags = -1L;

    public SavedWhatsAppStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eleven slots: 0 to 4 tagged views, 5 to 10 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private SavedWhatsAppStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the superclass constructor: ad 10, photos card 4, videos card 3, empty
        // layout 9, add card 2, photos list 8, videos list 7, photos label 6, videos label 5. The
        // list and label slots agree with the ids mapped above.
        super(bindingComponent, view, (com.google.android.gms.ads.NativeExpressAdView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These three cards get click listeners in executeBindings(); like the root and back
        // button, their lookup tags are cleared.
        this.photosTabCard.setTag(null);
        this.videosTabCard.setTag(null);
        this.addCard.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(view);
        synchronized(this) {
                // 0x2 here, not 0x4: it has to lie inside the 0x3 mask used in executeBindings().
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(SavedWhatsAppStatusActivity.EventHandler Handler) {
        // Stored before 0x1 is marked, so the requested pass binds this handler.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so a setHandler call made meanwhile marks
        // 0x1 again and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedWhatsAppStatusActivity.EventHandler handler = this.handler;
        // Example: after the constructor 0x2 & 0x3 = 0x2, after setHandler 0x1 & 0x3 = 0x1, and
        // after both with no pass between, 0x3. Any non-zero result rebinds all four listeners.
        long handlerFlags = dirtyFlags & 0x3L;
        PhotosTabListener photosTabCardListener = null;
        StatusBackListener backButtonListener = null;
        VideosTabListener videosTabCardListener = null;
        AddStatusListener addCardListener = null;

        // the listeners are reused and only rebound when the handler changed
        if (handlerFlags != 0L && handler != null) {
            backButtonListener = this.backListener;
            if (backButtonListener == null) {
                backButtonListener = new StatusBackListener();
                this.backListener = backButtonListener;
            }
            backButtonListener.handler = handler;

            videosTabCardListener = this.videosTabListener;
            if (videosTabCardListener == null) {
                videosTabCardListener = new VideosTabListener();
                this.videosTabListener = videosTabCardListener;
            }
            videosTabCardListener.handler = handler;

            addCardListener = this.addListener;
            if (addCardListener == null) {
                addCardListener = new AddStatusListener();
                this.addListener = addCardListener;
            }
            addCardListener.handler = handler;

            photosTabCardListener = this.photosTabListener;
            if (photosTabCardListener == null) {
                photosTabCardListener = new PhotosTabListener();
                this.photosTabListener = photosTabCardListener;
            }
            photosTabCardListener.handler = handler;
        }
        // Also runs with a null handler, and then sets all four views' listeners to null.
        if (handlerFlags != 0L) {
            this.photosTabCard.setOnClickListener(photosTabCardListener);
            this.videosTabCard.setOnClickListener(videosTabCardListener);
            this.addCard.setOnClickListener(addCardListener);
            this.backButton.setOnClickListener(backButtonListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the first-pass bit, so the next pass reattaches or clears all four
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 2 is refused with false.
        if (variableId == 2) {
            setHandler((SavedWhatsAppStatusActivity.EventHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    public static final class PhotosTabListener implements View.OnClickListener {
        SavedWhatsAppStatusActivity.EventHandler handler;

        @Override
        public final void onClick(View view) {
            SavedWhatsAppStatusActivity activity = handler.activity;
            // The views are reached through the binding the activity returns, not through this
            // listener.
            BaseSavedWhatsAppStatusBinding binding = SavedWhatsAppStatusActivity.getBinding(activity);
            // Photos selected: the videos tab turns white with color_FF6767 text, and the photos
            // tab takes the color_FF6767 fill with white text.
            binding.videosTabCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            binding.videosTabText.setTextColor(ContextCompat.getColor(activity, R.color.color_FF6767));
            binding.photosTabCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_FF6767));
            binding.photosTabText.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            binding.videosList.setVisibility(View.GONE);
            binding.photosList.setVisibility(View.VISIBLE);
            // No adapter yet (no saved folder, or no permission) or zero items shows the empty
            // layout and returns; any item hides it.
            if (binding.photosList.getAdapter() == null || binding.photosList.getAdapter().getItemCount() <= 0) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    public static final class AddStatusListener implements View.OnClickListener {
        SavedWhatsAppStatusActivity.EventHandler handler;

        @Override
        public final void onClick(View view) {
        }
    }

    public static final class StatusBackListener implements View.OnClickListener {
        SavedWhatsAppStatusActivity.EventHandler handler;

        @Override
        public final void onClick(View view) {
            // Delegates to the activity's own back handling.
            handler.activity.onBackPressed();
        }
    }

    public static final class VideosTabListener implements View.OnClickListener {
        SavedWhatsAppStatusActivity.EventHandler handler;

        @Override
        public final void onClick(View view) {
            SavedWhatsAppStatusActivity activity = handler.activity;
            BaseSavedWhatsAppStatusBinding binding = SavedWhatsAppStatusActivity.getBinding(activity);
            // The mirror of PhotosTabListener: the videos tab is filled, the photos tab turns
            // white and the videos list is shown.
            binding.videosTabCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_FF6767));
            binding.videosTabText.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
            binding.photosTabCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            binding.photosTabText.setTextColor(ContextCompat.getColor(activity, R.color.color_FF6767));
            binding.videosList.setVisibility(View.VISIBLE);
            binding.photosList.setVisibility(View.GONE);
            // The same holds for the videos list.
            if (binding.videosList.getAdapter() == null || binding.videosList.getAdapter().getItemCount() <= 0) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }
}
