/*
 * Finds the camera and gallery options of the media picker sheet by id, exposes the root as
 * sheetRoot, and keeps one initial dirty bit that the empty binding pass clears.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class MediaPickerBottomSheetBindingImpl extends MediaPickerBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The camera option goes to slot 1 and the gallery option to slot 2.
        sViewsWithIds.put(R.id.ll_JsMediapickerBottomSheet_camera, 1);
        sViewsWithIds.put(R.id.ll_JsMediapickerBottomSheet_gallery, 2);
    }

    private long dirtyFlags = -1l;

    public MediaPickerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MediaPickerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as sheetRoot instead of being kept in a separate field.
        super(bindingComponent, root, (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (LinearLayout) bindings[2]);
        // Only the root's tag is cleared, since the two options were looked up by id.
        this.sheetRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // invalidateAll sets 0x1 again, and executeBindings is what clears it.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /**
     * There are no variables, so every id is rejected.
     */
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
        // There are no bound variables, so this only clears the flag. After it runs, hasPendingBindings() returns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
