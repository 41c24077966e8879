/*
 * Finds the exit dialog's root and its two buttons, and keeps a one-bit dirty flag. The layout has
 * no variables, so a binding pass only clears that flag.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class ExitDialogBindingImpl extends ExitDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two buttons are looked up by id into slots 1 and 2, and slot 0 is the LinearLayout
        // root.
        sViewsWithIds.put(R.id.txt_DialogExit_no, 1);
        sViewsWithIds.put(R.id.txt_DialogExit_yes, 2);
    }

    private long dirtyFlags = -1l;

    public ExitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        LinearLayout __root = (LinearLayout) bindings[0];
        rootLayout = __root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The single bit 0x1 marks the initial pass, and invalidateAll sets it again.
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
     * There are no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observed fields, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag and hasPendingBindings() returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private final LinearLayout rootLayout;
}
