/*
 * Finds the views of a native ad row and hands them to NativeAdBaseBinding without binding any
 * values. Slot 0, the LinearLayout root, is found by tag, and slots 1–11 are found by id: card,
 * frame, ad layout, icon, title, sponsored label, ad-choices container, media, social context,
 * body and call-to-action button. The constructor and invalidateAll set one pending bit that
 * executeBindings only clears, and setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public final class NativeAdRowBinding extends NativeAdBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_DashStausListAdapter, 1);
        sViewsWithIds.put(R.id.fl_rowdashlistAdapter_add, 2);
        sViewsWithIds.put(R.id.native_ad_layout, 3);
        sViewsWithIds.put(R.id.native_ad_icon, 4);
        sViewsWithIds.put(R.id.native_ad_title, 5);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 6);
        sViewsWithIds.put(R.id.ad_choices_container, 7);
        sViewsWithIds.put(R.id.native_ad_media, 8);
        sViewsWithIds.put(R.id.native_ad_social_context, 9);
        sViewsWithIds.put(R.id.native_ad_body, 10);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 11);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public NativeAdRowBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and eleven ad views at 1–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NativeAdRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order, not slot order: ad-choices container (7),
        // card (1), frame (2), body (10), button (11), icon (4), ad layout (3), media (8), social
        // context (9), sponsored label (6), title (5); a view of another type fails the cast here.
        super(bindingComponent, root
                , (LinearLayout) bindings[7]
                , (CardView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[10]
                , (Button) bindings[11]
                , (MediaView) bindings[4]
                , (NativeAdLayout) bindings[3]
                , (MediaView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // The root stays private; none of the superclass parameters takes it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound; a pass only drops the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
