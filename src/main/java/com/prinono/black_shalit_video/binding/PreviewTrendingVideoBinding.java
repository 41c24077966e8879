/*
 * Wires the trending-video preview layout's back button to the activity's click handler. The
 * constructor maps four view slots, passes the pager and banner to the superclass, and marks bit
 * 0x4 so the first pass runs. setHandler stores the handler, marks bit 0x1 and requests a rebind.
 * executeBindings() then attaches one reused listener that calls the activity's back handling, or
 * clears the listener when the handler is null.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.PreviewTrendingVideoActivity;

public final class PreviewTrendingVideoBinding extends BasePreviewTrendingVideoBinding {

    /**
     * No included layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 and 3 come from view ids; slots 0 and 1 are the root and back button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pager_PreviewTrendingVideo, 2);
        sViewsWithIds.put(R.id.bannerAdd_PreviewStatusTrensingVideo, 3);
    }

    private final RelativeLayout rootLayout;
    private final ImageView backButton;
    private PreviewTrendingBackListener backListener;
    /**
     * Bit 0x1 marks a handler change and 0x4 a full pass; both lie in the 0x5 mask.
     */
    private long dirtyFlags = -1L;

    public PreviewTrendingVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private PreviewTrendingVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the banner ad and slot 2 the pager.
        super(bindingComponent, view, (com.google.android.gms.ads.AdView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(view);
        synchronized(this) {
                // Falls inside the 0x5 mask, so the first executeBindings() attaches the back listener, or
                // clears it when no handler is set yet.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(PreviewTrendingVideoActivity.ClickHandler Handler) {
        // Stored before the bit is set, so the pass requested below reads this handler.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 2 matches the id setVariable accepts for the handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock; a setHandler call made during this pass sets 0x1
        // again and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreviewTrendingVideoActivity.ClickHandler handler = this.handler;
        // Example: after the constructor 0x4 & 0x5 = 0x4, and after setHandler 0x1 & 0x5 = 0x1.
        // Both are non-zero, so the back button is rebound, while a pass with neither bit leaves
        // it untouched.
        long handlerFlags = dirtyFlags & 0x5L;
        PreviewTrendingBackListener backButtonListener = null;
        if (handlerFlags != 0L && handler != null) {
            PreviewTrendingBackListener listener = this.backListener;
            if (listener == null) {
                listener = new PreviewTrendingBackListener();
                this.backListener = listener;
            }
            listener.handler = handler;
            backButtonListener = listener;
        }
        if (handlerFlags != 0L) {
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
            // Back to the full-pass bit alone, so the next pass reattaches or clears the back
            // listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setHandler((PreviewTrendingVideoActivity.ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    public static final class PreviewTrendingBackListener implements View.OnClickListener {
        PreviewTrendingVideoActivity.ClickHandler handler;

        @Override
        public final void onClick(View view) {
            // Delegates to the activity's own back handling.
            handler.activity.onBackPressed();
        }
    }
}
