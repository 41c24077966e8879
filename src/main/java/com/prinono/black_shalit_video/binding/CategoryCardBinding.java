/*
 * Finds the views of a category card without binding any values to them. Slot 0, the LinearLayout
 * root, is found by tag and slots 1–3 by id. The constructor and invalidateAll set one pending bit
 * that executeBindings only clears, and setVariable rejects every id.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class CategoryCardBinding extends com.prinono.black_shalit_video.binding.CardImageTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_rowCategory, 1);
        sViewsWithIds.put(R.id.img_rowCategory_src, 2);
        sViewsWithIds.put(R.id.txt_rowCategory_lable, 3);
    }

    private long mDirtyFlags;

    public CategoryCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root by tag and the card, image and label views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at slot 0 fills the superclass's linearLayout field, and the id
        // slots give the card, image and label.
        super(bindingComponent, root
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Only the root was found through its tag, so only its tag is cleared.
        this.linearLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply; a pass only drops the pending bit so
        // hasPendingBindings returns false.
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
