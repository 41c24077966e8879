/*
 * Finds the single image of a creation row and exposes it through ImageBaseBinding without binding
 * any values. Slot 0, the LinearLayout root, is found by tag and slot 1, the image, by id. The
 * constructor and invalidateAll set one pending bit that executeBindings only clears, and
 * setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class MyCreationRowBinding extends com.prinono.black_shalit_video.binding.ImageBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_rowMyCreation, 1);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public MyCreationRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root by tag and the image by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MyCreationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit is enough, because executeBindings has nothing to apply and only
            // resets it.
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
