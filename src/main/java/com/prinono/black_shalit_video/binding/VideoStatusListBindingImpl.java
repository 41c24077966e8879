/*
 * Applies the video status list screen's five variables to its views. Two Integer visibility codes
 * drive the progress bars, a text feeds the empty view, an adapter fills the list, and an Extras
 * object supplies the activity that the back button closes. Setters record their bit in
 * mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears the bits
 * and touches only the views whose masks match.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.createstaus.VideoStatusListActivity;
import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class VideoStatusListBindingImpl extends VideoStatusListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id into slots 6 to 9 of the mapBindings array: the toolbar, the
     * swipe layout, the scroll view and the empty layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_VideoStatusList, 6);
        sViewsWithIds.put(R.id.swipeView_VideoStatusList_list, 7);
        sViewsWithIds.put(R.id.nstd_VideoStatusList_list, 8);
        sViewsWithIds.put(R.id.ll_VideoStatusList_empty, 9);
    }

    private final LinearLayout rootLayout;
    private final ImageView backButton;
    private final TextView emptyTextView;

    /**
     * Bits: 1 loadingVisibility, 2 viewModel, 4 adapter, 8 progressVisibility, 16 emptyText, 0x20
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * Made on the first pass that has a non-null viewModel, and reused afterwards.
     */
    private VideoStatusListBindingImpl.BackClickListener backListener;

    public VideoStatusListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots. Slots 0 to 5 are the root, back button, empty text, list and two
        // progress bars, and slots 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoStatusListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] objects) {
        super(bindingComponent, root, (ProgressBar) objects[4], (ProgressBar) objects[5],
                (LinearLayout) objects[9], (NestedScrollView) objects[8], (RecyclerView) objects[3],
                (SwipyRefreshLayout) objects[7], (Toolbar) objects[6]);
        this.progressBar.setTag(null);
        this.refreshProgress.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) objects[1];
        this.backButton.setTag(null);
        this.emptyTextView = (TextView) objects[2];
        this.emptyTextView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // 0x20 is in every mask, so the first executeBindings() applies each input, null or not.
        synchronized(this) {
            // every binding is dirty
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setLoadingVisibility(Integer aLoadingVisibility) {
        this.loadingVisibility = aLoadingVisibility;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // The id passed here is the one setVariable maps back to this setter. The id-to-setter
        // pairs are 8, 22, 13, 18 and 2 in setter order.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setProgressVisibility(Integer aProgressVisibility) {
        this.progressVisibility = aProgressVisibility;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEmptyText(String aEmptyText) {
        this.emptyText = aEmptyText;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAdapter(DashListAdapter aAdapter) {
        this.adapter = aAdapter;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(VideoStatusListActivity.Extras aViewModel) {
        this.viewModel = aViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Pending bits are replaced by 0x20, which every mask in executeBindings contains.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at its
        // cast.
        if (variableId == 8) {
            setLoadingVisibility((Integer) variable);
        } else if (variableId == 22) {
            setProgressVisibility((Integer) variable);
        } else if (variableId == 13) {
            setEmptyText((String) variable);
        } else if (variableId == 18) {
            setAdapter((DashListAdapter) variable);
        } else if (variableId == 2) {
            setViewModel((VideoStatusListActivity.Extras) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns false because no observable fields are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: calling setEmptyText after the first pass sets only bit 16, so only the 0x30 test
     * is non-zero and just the empty text is set. The progress bars, listener and adapter are not
     * touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a concurrent setter's bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer loadingVisibility = this.loadingVisibility;
        VideoStatusListActivity.Extras viewModel = this.viewModel;
        DashListAdapter adapter = this.adapter;
        Integer progressVisibility = this.progressVisibility;
        String emptyText = this.emptyText;

        int loadingVisibilityViewGetVisibilityInt = 0;
        if ((dirtyFlags & 0x21L) != 0) {

            // A null loadingVisibility unboxes to 0, which is View.VISIBLE.
            loadingVisibilityViewGetVisibilityInt = ViewDataBinding.safeUnbox(loadingVisibility);
        }
        BackClickListener backClickListener = null;
        if ((dirtyFlags & 0x22L) != 0) {



            // A null viewModel leaves the listener null, so the back button's click listener is
            // removed below.
            if (viewModel != null) {
                if (backListener == null) {
                    backListener = new BackClickListener();
                }
                backClickListener = backListener;
                backClickListener.value = viewModel;
            }
        }
        int progressVisibilityViewGetVisibilityInt = 0;
        if ((dirtyFlags & 0x28L) != 0) {

            progressVisibilityViewGetVisibilityInt = ViewDataBinding.safeUnbox(progressVisibility);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            this.progressBar.setVisibility(loadingVisibilityViewGetVisibilityInt);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.refreshProgress.setVisibility(progressVisibilityViewGetVisibilityInt);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTextView, emptyText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Setting a new adapter replaces the list's contents, and a null one detaches it.
            this.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The value field is set in executeBindings and read on each click, so a click closes the
     * activity of the latest viewModel.
     */
    public static final class BackClickListener implements View.OnClickListener{
        VideoStatusListActivity.Extras value;
        @Override
        public void onClick(View arg0) {
            value.getVideoStatusListActivity().onBackPressed();
        }
    }
}
