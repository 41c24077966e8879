/*
 * Finds the views of a dashboard status row (card, frame, JsImageView, delete image, title and
 * language text) and hands them to DashCardBaseBinding without binding any values. Slot 0, the
 * LinearLayout root, is found by tag and slots 1–6 by id. The constructor and invalidateAll set
 * one pending bit that executeBindings only clears, and setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.js_view.JsImageView;

public final class DashStatusListBinding extends com.prinono.black_shalit_video.binding.DashCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_DashStausListAdapter, 1);
        sViewsWithIds.put(R.id.fl_rowdashlistAdapter, 2);
        sViewsWithIds.put(R.id.img_rowdashlistAdapter, 3);
        sViewsWithIds.put(R.id.txt_rowdashlistAdapter, 4);
        sViewsWithIds.put(R.id.txt_rowdashlistAdapter_language, 5);
        sViewsWithIds.put(R.id.img_rowdashlistAdapter_delete, 6);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public DashStatusListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root by tag and six views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DashStatusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the delete image, is passed ahead of slots 4 and 5 because the superclass takes
        // its ImageView before the two text views.
        super(bindingComponent, root
                , (CardView) bindings[1]
                , (FrameLayout) bindings[2]
                , (JsImageView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // The root stays private; the superclass has no field for it.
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
