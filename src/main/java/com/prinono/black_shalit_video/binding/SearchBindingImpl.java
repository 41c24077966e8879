/*
 * Binds the search screen's views to five inputs: a click handler, a list adapter and three
 * Integer values that are applied as visibility codes. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock, notifies the property id and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views tied to them. The
 * two nested listeners are created once and reused, with their handler field refreshed on each
 * binding pass.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.prinono.black_shalit_video.dash.SearchActivity;
import com.prinono.black_shalit_video.util.AppUtils;

public final class SearchBindingImpl extends BaseSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: the search field goes to slot 6
     * and the empty layout to slot 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_Search, 6);
        sViewsWithIds.put(R.id.ll_Search_empty, 7);
    }

    private final LinearLayout rootLayout;
    private final ImageView backButton;
    private final ImageView searchIcon;

    /**
     * Bits: 1 messageRes, 2 handler, 4 titleRes, 8 searchModel, 16 colorRes, 0x20 full refresh. A
     * set bit means the matching views still need updating.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created lazily in executeBindings and then kept, so a new handler only changes the
     * listener's target instead of allocating a new listener.
     */
    private BackClickListener backListener;
    private NoOpClickListener noOpListener;

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an 8-slot array, and the private constructor casts
        // each slot to a fixed view type, so the layout and the slot order must match.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 3 to 7 go to the base class. Slots 0 to 2 are the root, the back button and the
        // search icon, which are kept here.
        super(bindingComponent, view, (EditText) objects[6], (LinearLayout) objects[7],
                (RecyclerView) objects[4], (ProgressBar) objects[3], (ProgressBar) objects[5]);

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) objects[1];
        this.backButton.setTag(null);
        this.searchIcon = (ImageView) objects[2];
        this.searchIcon.setTag(null);
        this.resultsList.setTag(null);
        this.loadingProgress.setTag(null);
        this.pageProgress.setTag(null);

        setRootTag(view);
        // 0x20 is in every mask in executeBindings(), so the first run applies all inputs, including null ones.
        synchronized(this) {
            // every binding is dirty
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public final void setHandler(SearchActivity.ClickHandler handler) {
        this.handler = handler;

        // Each setter marks its bit under the lock before asking for a rebind, so executeBindings() cannot miss
        // the change.
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        // Property id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSearchState(DashListAdapter searchModel) {
        this.searchModel = searchModel;

        synchronized(this) {
            mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Example: after setTitleRes(View.GONE) only bit 4 is set, so only the 0x24 test passes and
     * just the search icon's visibility changes. The listeners, adapter and progress bars are left
     * as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer messageRes = this.messageRes;
        SearchActivity.ClickHandler handler = this.handler;
        Integer titleRes = this.titleRes;
        DashListAdapter searchModel = this.searchModel;
        Integer colorRes = this.colorRes;

        int messageResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x21L) != 0L) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a null messageRes
            // shows loadingProgress.
            messageResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(messageRes);
        }

        BackClickListener backButtonAndroidViewViewOnClickListenerHandler = null;
        NoOpClickListener searchIconAndroidViewViewOnClickListenerHandler = null;
        if ((dirtyFlags & 0x22L) != 0L) {
            // With a null handler both listener locals stay null, and the block below removes the
            // click listeners from the back button and the search icon.
            if (handler != null) {
                if (backListener == null) {
                    backListener = new BackClickListener();
                }
                backButtonAndroidViewViewOnClickListenerHandler = backListener;
                // The shared listener's target is overwritten in place. The back button reads it
                // only when clicked.
                backButtonAndroidViewViewOnClickListenerHandler.activity = handler;
                if (noOpListener == null) {
                    noOpListener = new NoOpClickListener();
                }
                searchIconAndroidViewViewOnClickListenerHandler = noOpListener;
                searchIconAndroidViewViewOnClickListenerHandler.activity = handler;
            }
        }

        int titleResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x24L) != 0L) {
            titleResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(titleRes);
        }

        int colorResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x30L) != 0L) {
            colorResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(colorRes);
        }

        if ((dirtyFlags & 0x22L) != 0L) {
            this.backButton.setOnClickListener(backButtonAndroidViewViewOnClickListenerHandler);
            this.searchIcon.setOnClickListener(searchIconAndroidViewViewOnClickListenerHandler);
        }

        if ((dirtyFlags & 0x24L) != 0L) {
            this.searchIcon.setVisibility(titleResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            // A null searchModel detaches the list's adapter.
            this.resultsList.setAdapter(searchModel);
        }

        if ((dirtyFlags & 0x21L) != 0L) {
            this.loadingProgress.setVisibility(messageResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            this.pageProgress.setVisibility(colorResGetVisibilityJavaLangIntegerViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void setTitleRes(Integer titleRes) {
        this.titleRes = titleRes;

        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setColorRes(Integer colorRes) {
        this.colorRes = colorRes;

        synchronized(this) {
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including the 0x20 that the constructor and invalidateAll leave
     * before a pass.
     */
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any other id, so the
     * caller knows the id was not handled. A value of the wrong type fails with ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setHandler((SearchActivity.ClickHandler) variable);
        } else if (variableId == 15) {
            setSearchState((DashListAdapter) variable);
        } else if (variableId == 1) {
            setTitleRes((Integer) variable);
        } else if (variableId == 22) {
            setColorRes((Integer) variable);
        } else if (variableId == 8) {
            setMessageRes((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable objects are watched, so field change events never cause a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMessageRes(Integer messageRes) {
        this.messageRes = messageRes;

        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * executeBindings must set the activity field before a click, because onClick dereferences it
     * without a check.
     */
    public static final class BackClickListener implements View.OnClickListener {

        SearchActivity.ClickHandler activity;

        @Override
        public final void onClick(View p1) {
            SearchActivity.ClickHandler searchActivity = activity;
            // The keyboard is hidden from the search field first, while the activity and its
            // binding are still in use, and only then is the back press sent.
            AppUtils.hideKeyboard(searchActivity.searchActivity, SearchActivity.getBinding(searchActivity.searchActivity).searchInput);
            searchActivity.searchActivity.onBackPressed();
        }
    }

    /**
     * Set as the search icon's click listener, and its onClick runs no code.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        SearchActivity.ClickHandler activity;

        @Override
        public final void onClick(View p1) { }
    }
}
