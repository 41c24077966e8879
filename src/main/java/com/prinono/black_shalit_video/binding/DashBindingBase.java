/*
 * Declares the dashboard's views as public final fields and the six bound variables as protected
 * fields. Each setter is left abstract so DashBinding can record which variable changed. The
 * constructor stores every view exactly as passed, so the order of the slots DashBinding passes
 * fixes which layout view lands in which field.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DashBindingBase extends ViewDataBinding {
    protected DashBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView mAddButton
        , android.widget.ProgressBar mProgressTop
        , android.widget.ProgressBar mProgressMiddle
        , android.widget.ProgressBar mProgressBottom
        , android.widget.LinearLayout mEmptyLayout
        , android.widget.LinearLayout mTrendingLayout
        , androidx.core.widget.NestedScrollView mScrollView
        , androidx.recyclerview.widget.RecyclerView mTrendingList
        , androidx.recyclerview.widget.RecyclerView mEmptyList
        , com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout mSwipeRefresh
    ) {
        super(bindingComponent, root, 0);
        this.mAddButton = mAddButton;
        this.mProgressTop = mProgressTop;
        this.mProgressMiddle = mProgressMiddle;
        this.mProgressBottom = mProgressBottom;
        this.mEmptyLayout = mEmptyLayout;
        this.mTrendingLayout = mTrendingLayout;
        this.mScrollView = mScrollView;
        this.mTrendingList = mTrendingList;
        this.mEmptyList = mEmptyList;
        this.mSwipeRefresh = mSwipeRefresh;
    }
    public final android.widget.ImageView mAddButton;
    public final android.widget.ProgressBar mProgressTop;
    public final android.widget.ProgressBar mProgressMiddle;
    public final android.widget.ProgressBar mProgressBottom;
    public final android.widget.LinearLayout mEmptyLayout;
    public final android.widget.LinearLayout mTrendingLayout;
    public final androidx.core.widget.NestedScrollView mScrollView;
    public final androidx.recyclerview.widget.RecyclerView mTrendingList;
    public final androidx.recyclerview.widget.RecyclerView mEmptyList;
    public final com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout mSwipeRefresh;
    // variables
    protected com.prinono.black_shalit_video.dash.DashListAdapter mTrendingAdapter;
    protected com.prinono.black_shalit_video.dash.TrendingListAdapter mEmptyAdapter;
    protected com.prinono.black_shalit_video.dash.ReadyVideoFragment.StatusListHolder mPresenter;
    /**
     * These are Integer rather than int, so an unset value is null; DashBinding unboxes null as 0
     * before calling setVisibility.
     */
    protected Integer mProgressBarVisibility;
    protected Integer mLoadingVisibility;
    protected Integer mTrendingVisibility;
    /**
     * Each implementation stores the value, sets that variable's dirty bit and requests a rebind.
     * A value written straight into the protected field skips the bit, so it reaches the views
     * only when some other change triggers a matching pass.
     */
    public abstract void setTrendingAdapter(com.prinono.black_shalit_video.dash.DashListAdapter TrendingAdapter);
    public abstract void setEmptyAdapter(com.prinono.black_shalit_video.dash.TrendingListAdapter EmptyAdapter);
    public abstract void setPresenter(com.prinono.black_shalit_video.dash.ReadyVideoFragment.StatusListHolder Presenter);
    public abstract void setProgressBarVisibility(Integer ProgressBarVisibility);
    public abstract void setLoadingVisibility(Integer LoadingVisibility);
    public abstract void setTrendingVisibility(Integer TrendingVisibility);
}
