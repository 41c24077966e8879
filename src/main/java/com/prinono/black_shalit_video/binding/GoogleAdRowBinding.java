/*
 * Finds the views of an ad row, a NativeExpressAdView inside a card and a frame, and hands them to
 * NativeExpressAdBaseBinding without binding any values. Slot 0, the LinearLayout root, is found
 * by tag and slots 1–3 by id. The constructor and invalidateAll set one pending bit that
 * executeBindings only clears, and setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.google.android.gms.ads.NativeExpressAdView;

public final class GoogleAdRowBinding extends NativeExpressAdBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_DashStausListAdapter_google, 1);
        sViewsWithIds.put(R.id.fl_rowdashlistAdapter_addGoogle, 2);
        sViewsWithIds.put(R.id.addView_google, 3);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public GoogleAdRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root by tag and the card, frame and ad view by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GoogleAdRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad view in slot 3 goes first to match the base constructor, ahead of card slot 1 and
        // frame slot 2; a layout whose view has another type fails here with ClassCastException.
        super(bindingComponent, root
                , (NativeExpressAdView) bindings[3]
                , (CardView) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.mDirtyFlags = -1L;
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
