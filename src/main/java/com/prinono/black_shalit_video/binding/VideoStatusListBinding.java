/*
 * Abstract binding for the video status list screen. It holds the final view references that the
 * generated subclass passes in and the five bound variables, and declares a setter for each.
 * Callers work through these fields and setters, while VideoStatusListBindingImpl decides which
 * view each variable updates.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.createstaus.VideoStatusListActivity;
import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

abstract public class VideoStatusListBinding extends ViewDataBinding  {

    public final ProgressBar progressBar;

    public final ProgressBar refreshProgress;

    public final LinearLayout emptyLayout;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final SwipyRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    /**
     * Holds the values last passed to the setters. The subclass reads them when it applies a
     * rebind.
     */
    protected Integer loadingVisibility;
    protected Integer progressVisibility;
    protected String emptyText;
    protected DashListAdapter adapter;
    protected VideoStatusListActivity.Extras viewModel;

    protected VideoStatusListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, ProgressBar progressBar,
                                     ProgressBar refreshProgress, LinearLayout emptyLayout, NestedScrollView scrollView,
                                     RecyclerView recyclerView, SwipyRefreshLayout swipeRefresh, Toolbar toolbar) {
        // Passing zero registers no observable fields, so only the setters trigger rebinds.
        super(bindingComponent, root_, 0);
        this.progressBar = progressBar;
        this.refreshProgress = refreshProgress;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    /**
     * The implementation stores each value, marks its bit dirty and schedules a rebind.
     */
    public abstract void setLoadingVisibility(Integer aLoadingVisibility);
    public abstract void setProgressVisibility(Integer aProgressVisibility);
    public abstract void setEmptyText(String aEmptyText);
    public abstract void setAdapter(DashListAdapter aAdapter);
    public abstract void setViewModel(VideoStatusListActivity.Extras aViewModel);
}
