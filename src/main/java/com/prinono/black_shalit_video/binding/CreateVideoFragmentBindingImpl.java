/*
 * Binds three progress-bar visibilities and two RecyclerView adapters for the create-video
 * fragment. Each setter stores its value, ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and touches only the views whose
 * masks match. The bits are 0x1 primary visibility, 0x2 grid adapter, 0x4 tertiary visibility, 0x8
 * secondary visibility and 0x10 list adapter.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.CategoryAdapter;
import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class CreateVideoFragmentBindingImpl extends CreateVideoFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are looked up by id into slots 6 to 8. Slot 0 is the root,
     * and slots 1 to 5 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipy_CreateVideoFragment, 6);
        sViewsWithIds.put(R.id.nstd_CreateVideoFrag_status, 7);
        sViewsWithIds.put(R.id.ll_VideoStatusList_empty, 8);
    }

    /**
     * The -1 start value is replaced by 0x20 in the constructor before any pass runs.
     */
    private long dirtyFlags = -1l;

    public CreateVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the slot array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CreateVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 is primaryProgress, 5 is
        // secondaryProgress, 2 is tertiaryProgress, 1 is listView and 3 is gridView.
        super(bindingComponent, root, (ProgressBar) bindings[4], (ProgressBar) bindings[5], (ProgressBar) bindings[2],
                (LinearLayout) bindings[8], (NestedScrollView) bindings[7], (RecyclerView) bindings[1], (RecyclerView) bindings[3],
                (SwipyRefreshLayout) bindings[6]);
        // Tags on the bound views are cleared once those views have been mapped.
        this.primaryProgress.setTag(null);
        this.secondaryProgress.setTag(null);
        this.tertiaryProgress.setTag(null);
        LinearLayout __root = (LinearLayout) bindings[0];
        rootLayout = __root;
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x20 is the initial-pass bit. Each mask in executeBindings() includes it, so the first bind sets
            // all five views.
            dirtyFlags = 0x20l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial 0x20 before the first executeBindings().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites any pending bits with the initial-pass bit instead of ORing into them, so the
     * next pass re-applies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20l;
        }
        requestRebind();
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable is not part of this
     * layout. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setPrimaryProgressVisibility((Integer) variable);
        } else if (variableId == 22) {
            setSecondaryProgressVisibility((Integer) variable);
        } else if (variableId == 19) {
            setTertiaryProgressVisibility((Integer) variable);
        } else if (variableId == 3) {
            setGridAdapter((DashListAdapter) variable);
        } else if (variableId == 16) {
            setListAdapter((CategoryAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * With no observed fields, a field change never needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each setter follows the same order: store the value, mark its bit under the lock, notify
     * listeners of the property id, then request a rebind.
     */
    @Override
    public final void setPrimaryProgressVisibility(Integer primaryProgressVisibility) {
        this.mPrimaryProgressVisibility = primaryProgressVisibility;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryProgressVisibility(Integer secondaryProgressVisibility) {
        this.mSecondaryProgressVisibility = secondaryProgressVisibility;
        synchronized (this) {
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setGridAdapter(DashListAdapter gridAdapter) {
        this.mGridAdapter = gridAdapter;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setTertiaryProgressVisibility(Integer tertiaryProgressVisibility) {
        this.mTertiaryProgressVisibility = tertiaryProgressVisibility;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setListAdapter(CategoryAdapter listAdapter) {
        this.mListAdapter = listAdapter;
        synchronized (this) {
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter called while views are being
        // updated then sets a fresh bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer PrimaryProgressVisibility = mPrimaryProgressVisibility;
        DashListAdapter gridAdapter = mGridAdapter;
        Integer TertiaryProgressVisibility = mTertiaryProgressVisibility;
        Integer SecondaryProgressVisibility = mSecondaryProgressVisibility;
        CategoryAdapter listAdapter = mListAdapter;

        int PrimaryProgressVisibility1 = 0;
        int TertiaryProgressVisibility1 = 0;
        int SecondaryProgressVisibility1 = 0;

        // Example: after setListAdapter and setPrimaryProgressVisibility, the flags are 0x11. Both
        // 0x11 & 0x21 and 0x11 & 0x30 are nonzero, so the primary bar and listView are updated.
        // 0x11 & 0x22 is zero, so gridView keeps its adapter.
        if ((dirtyFlags & 0x21l) != 0) {

            // safeUnbox turns a null Integer into 0, which is View.VISIBLE.
            PrimaryProgressVisibility1 = ViewDataBinding.safeUnbox(PrimaryProgressVisibility);
        }
        if ((dirtyFlags & 0x24l) != 0) {

            TertiaryProgressVisibility1 = ViewDataBinding.safeUnbox(TertiaryProgressVisibility);
        }
        if ((dirtyFlags & 0x28l) != 0) {

            SecondaryProgressVisibility1 = ViewDataBinding.safeUnbox(SecondaryProgressVisibility);
        }
        if ((dirtyFlags & 0x21l) != 0) {

            this.primaryProgress.setVisibility(PrimaryProgressVisibility1);
        }
        if ((dirtyFlags & 0x28l) != 0) {

            this.secondaryProgress.setVisibility(SecondaryProgressVisibility1);
        }
        if ((dirtyFlags & 0x24l) != 0) {

            this.tertiaryProgress.setVisibility(TertiaryProgressVisibility1);
        }
        if ((dirtyFlags & 0x30l) != 0) {

            // A null listAdapter detaches the current adapter from listView.
            this.listView.setAdapter(listAdapter);
        }
        if ((dirtyFlags & 0x22l) != 0) {

            this.gridView.setAdapter(gridAdapter);
        }
    }

    private final LinearLayout rootLayout;
}
