/*
 * Finds the language dialog's root and four child views by id, and keeps only an initial dirty
 * flag. With no variables, setVariable rejects every id and executeBindings just clears the flag.
 * The class therefore only exposes the views through LanguageDialogBinding.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.google.android.gms.ads.NativeExpressAdView;

public final class LanguageDialogBindingImpl extends LanguageDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the list, progress bar, apply button and ad view, and slot 0 is the
        // LinearLayout root.
        sViewsWithIds.put(R.id.resView_DialogBottomSheet_language, 1);
        sViewsWithIds.put(R.id.progress_DialogBottomSheet, 2);
        sViewsWithIds.put(R.id.txt_DialogBottomSheet_apply, 3);
        sViewsWithIds.put(R.id.addView_DialogSelectLanguage, 4);
    }

    private long dirtyFlags = -1l;

    public LanguageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four looked-up views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LanguageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the parent's parameter order; for example, slot 4, the ad
        // view, comes first.
        super(bindingComponent, root, (NativeExpressAdView) bindings[4], (ProgressBar) bindings[2],
                (RecyclerView) bindings[1], (TextView) bindings[3]);
        LinearLayout __root = (LinearLayout) bindings[0];
        rootLayout = __root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x1 marks one pending pass, which executeBindings clears.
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
     * No variables exist here, so any id returns false and the caller learns it is unsupported.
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
        // There are no bound variables, so after the initial 0x1 is cleared, hasPendingBindings() stays false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private final LinearLayout rootLayout;
}
