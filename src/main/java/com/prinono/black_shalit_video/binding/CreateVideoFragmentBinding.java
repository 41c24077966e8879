/*
 * Holds the views of the create-video fragment: three progress bars, an empty-state layout, a
 * scroll view, two RecyclerViews and a SwipyRefreshLayout. Three visibility values and two
 * adapters are bound through abstract setters. CreateVideoFragmentBindingImpl implements those
 * setters by storing into the protected fields and scheduling a rebind.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.dash.CategoryAdapter;
import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public abstract class CreateVideoFragmentBinding extends ViewDataBinding {

    /**
     * The views are passed in already found. Passing 0 means no observable fields are tracked.
     */
    protected CreateVideoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         ProgressBar primaryProgress, ProgressBar secondaryProgress,
                                         ProgressBar tertiaryProgress, LinearLayout emptyLayout, NestedScrollView statusScroll,
                                         RecyclerView listView, RecyclerView gridView, SwipyRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.tertiaryProgress = tertiaryProgress;
        this.emptyLayout = emptyLayout;
        this.statusScroll = statusScroll;
        this.listView = listView;
        this.gridView = gridView;
        this.swipeRefresh = swipeRefresh;
    }

    public final ProgressBar primaryProgress;

    public final ProgressBar secondaryProgress;

    public final ProgressBar tertiaryProgress;

    public final LinearLayout emptyLayout;

    public final NestedScrollView statusScroll;

    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final SwipyRefreshLayout swipeRefresh;

    /**
     * The visibility fields are boxed Integers and may be null. The binding pass unboxes null as
     * 0.
     */
    protected Integer mSecondaryProgressVisibility;
    protected DashListAdapter mGridAdapter;
    protected Integer mTertiaryProgressVisibility;
    protected Integer mPrimaryProgressVisibility;
    protected CategoryAdapter mListAdapter;

    public abstract void setPrimaryProgressVisibility(Integer primaryProgressVisibility);

    public abstract void setSecondaryProgressVisibility(Integer secondaryProgressVisibility);

    /**
     * The grid takes a DashListAdapter and the list takes a CategoryAdapter, both from the dash
     * package.
     */
    public abstract void setGridAdapter(DashListAdapter gridAdapter);

    public abstract void setTertiaryProgressVisibility(Integer tertiaryProgressVisibility);

    public abstract void setListAdapter(CategoryAdapter listAdapter);
}
