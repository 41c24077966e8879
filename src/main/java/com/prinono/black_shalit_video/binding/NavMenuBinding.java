/*
 * Binds the navigation menu layout, whose only bound value is the RecyclerView adapter. setAdapter
 * stores the adapter, sets bit 0x2 and requests a rebind. executeBindings then gives the adapter
 * to mNavList when that bit or the all-views bit 0x4 is set. The shadow image and the version text
 * are only exposed, never bound.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;

public final class NavMenuBinding extends NavMenuBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_NavShadow, 2);
        sViewsWithIds.put(R.id.txt_NavMenu_version, 3);
    }
    // views
    private final RelativeLayout mRoot;
    public NavMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 1, the list, has no id entry above, and it is the only child view whose tag is
        // cleared here.
        this.mNavList.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Setting the all-views bit replaces the -1 field initializer, so the first pass
            // applies mAdapter to the list even if it is still null.
            mDirtyFlags = 0x4L;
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This always returns false, so the adapter cannot be set by variable id; callers must use
        // setAdapter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setAdapter(com.prinono.black_shalit_video.dash.NavigationMenuAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Unlike DashBinding's setters, no notifyPropertyChanged follows, so property
            // listeners are not told about this change.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinono.black_shalit_video.dash.NavigationMenuAdapter adapter = mAdapter;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs when mask 0x6 matches, that is after setAdapter (0x2), or after
            // construction or invalidateAll (0x4). A null adapter is passed through unchanged.
            this.mNavList.setAdapter(adapter);
        }
    }
}
