/*
 * Abstract binding for the search screen. The input, empty-state layout, results list and two
 * progress bars come from a subclass. The resource ids, click handler and list adapter sit in
 * protected fields behind the abstract setters, and only the adapter has a getter here.
 */
package com.prinono.black_shalit_video.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.prinono.black_shalit_video.dash.SearchActivity;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final LinearLayout searchEmptyLayout;
    public final EditText searchInput;
    public final ProgressBar loadingProgress;
    public final RecyclerView resultsList;
    public final ProgressBar pageProgress;
    /**
     * Boxed, so each resource id can be null before its setter runs.
     */
    protected Integer titleRes;
    protected Integer colorRes;
    protected SearchActivity.ClickHandler handler;
    protected Integer messageRes;
    protected DashListAdapter searchModel;

    protected BaseSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, EditText searchInput,
            LinearLayout searchEmptyLayout, RecyclerView resultsList, ProgressBar loadingProgress,
            ProgressBar pageProgress) {
        // No local fields are observed, matching the 0 passed here.
        super(bindingComponent, root_view, 0);
        this.searchInput = searchInput;
        this.searchEmptyLayout = searchEmptyLayout;
        this.resultsList = resultsList;
        this.loadingProgress = loadingProgress;
        this.pageProgress = pageProgress;
    }

    public abstract void setHandler(SearchActivity.ClickHandler Handler);

    public abstract void setSearchState(DashListAdapter SearchModel);

    public abstract void setTitleRes(Integer TitleRes);

    public abstract void setColorRes(Integer ColorRes);

    public abstract void setMessageRes(Integer MessageRes);

    /**
     * Returns the stored reference itself; it stays null until some subclass code assigns
     * searchModel.
     */
    public final DashListAdapter getSearchState() {
        return searchModel;
    }
}
