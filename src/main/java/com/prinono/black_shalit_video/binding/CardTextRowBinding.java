/*
 * Binds a card row whose single TextView shows the inherited text field. The constructor finds two
 * slots by tag, clears their tags and requests a first pass with bit 0x2. executeBindings copies
 * text into the TextView whenever bit 0x1 or 0x2 is pending. setVariable accepts no variable ids.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardTextRowBinding extends com.prinono.black_shalit_video.binding.TextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final CardView mRoot;

    public CardTextRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, both found by tag because sViewsWithIds is null: slot 0 is the CardView root
        // and slot 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x2 is the full-rebind bit that invalidateAll also sets.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // text is read from the protected field declared in TextBaseBinding.
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.textView, text);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so text has to be set through the inherited field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
