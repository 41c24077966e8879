/*
 * Finds the image and text views of a selected-image row and exposes them through
 * ImageTextBaseBinding without binding any values. Slot 0, the RelativeLayout root, is found by
 * tag and slots 1–2 by id. The constructor and invalidateAll set one pending bit that
 * executeBindings only clears, and setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class SelectedImageRowBinding extends ImageTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_rowAddImagePhotosAdapter, 1);
        sViewsWithIds.put(R.id.txt_rowAddImagePhotosAdapter_selected, 2);
    }

    private long mDirtyFlags;
    private final RelativeLayout mRoot;

    public SelectedImageRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root by tag and the image and text by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectedImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // The root stays private because the superclass keeps only the image and text views.
        this.mRoot = (RelativeLayout) bindings[0];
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
