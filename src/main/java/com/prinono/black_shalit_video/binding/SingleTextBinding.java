/*
 * Binds one TextView in a LinearLayout to a String variable. setText stores the value in the
 * inherited mText, sets bit 0x1, notifies observers and requests a rebind. executeBindings takes
 * the bits under a lock and copies mText into mTextView when 0x1 or the full-rebind bit 0x2 is
 * pending. setVariable routes its one known id to setText.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding extends com.prinono.black_shalit_video.binding.TextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, both found by tag because sViewsWithIds is null: slot 0 is the root and slot
        // 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Both views were found through their tags, so both tags are cleared.
        this.mTextView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x2 makes the first pass write mText even if setText is never called.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setText(String Text) {
        // A null value is stored as is and applied on the next pass.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id given here is the same one setVariable routes to setText.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step lets a setText during binding queue a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // 0x1: text changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.mTextView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits; 0x2 alone satisfies the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a non-String value for id 20 throws ClassCastException at
        // the cast.
        if (variableId == 20) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
