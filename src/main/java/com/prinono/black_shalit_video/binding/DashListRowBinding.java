/*
 * Finds the views of a dashboard list row and exposes them through JsImageCardBaseBinding's fields
 * without binding any values. Slot 0, the LinearLayout root, is found by tag, and slots 1–4 come
 * from ids for the card, image, title and language views. The constructor and invalidateAll set
 * one pending bit that executeBindings only clears, and setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.js_view.JsImageView;

public final class DashListRowBinding extends com.prinono.black_shalit_video.binding.JsImageCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_DashStausList_Adapter, 1);
        sViewsWithIds.put(R.id.img_rowdashlistAdapter, 2);
        sViewsWithIds.put(R.id.txt_rowdashlistAdapter, 3);
        sViewsWithIds.put(R.id.txt_rowdashlistAdapter_language, 4);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public DashListRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DashListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CardView) bindings[1]
                , (JsImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // The root is kept in a private field because the superclass has none for it.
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
        // Nothing is bound; a pass only drops the pending bit so hasPendingBindings returns false.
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
