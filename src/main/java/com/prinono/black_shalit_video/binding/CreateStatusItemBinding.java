/*
 * Binds a list item that has an image and a delete button. It finds the two ImageViews in the
 * inflated layout and passes them to CreateStatusItemBindingBase, which exposes them as public
 * fields. No variable is bound, so setVariable rejects every id and a rebind only clears the dirty
 * flag.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class CreateStatusItemBinding extends CreateStatusItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the array that mapBindings returns. Slot 0 is the
        // root RelativeLayout, so the count of 3 passed below covers slots 0 to 2.
        sViewsWithIds.put(R.id.img_CreateStatusAdapter_img, 1);
        sViewsWithIds.put(R.id.img_CreateStatusAdapter_delete, 2);
    }
    // views
    private final RelativeLayout mRoot;
    public CreateStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreateStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // This replaces the -1 field initializer, which runs before this body. With this one
            // invalidate bit set, hasPendingBindings reports true until the first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Invalidate flag.
    private long mDirtyFlags = -1;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    @Override
    public final void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
