/*
 * Binds the dashboard layout to six variables: two RecyclerView adapters, a click presenter and
 * three Integer visibilities. Each setter stores its value in a DashBindingBase field, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose bit, or the all-views bit 0x40, is set. The
 * presenter is reached through one cached RotateArrowListener, which animates the add button and
 * may show the fragment's interstitial ad.
 */
package com.prinono.black_shalit_video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.dash.ReadyVideoFragment;
import com.prinono.black_shalit_video.dash.LandscapeAnimatorListener;
import com.prinono.black_shalit_video.dash.PortraitAnimatorListener;

public final class DashBinding extends DashBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These entries map view ids to slots 7 to 10. Slot 0 is the root, and slots 1 to 6 are
        // filled by mapBindings from the layout, so the count of 11 must stay above the highest
        // slot, 10.
        sViewsWithIds.put(R.id.swipeContainer_DashActivity, 7);
        sViewsWithIds.put(R.id.nstd_Dash, 8);
        sViewsWithIds.put(R.id.ll_Dash_trending, 9);
        sViewsWithIds.put(R.id.ll_Dash_empty, 10);
    }
    // views
    private final RelativeLayout mRoot;
    // listeners
    private RotateArrowListener mRotateListener;
    public DashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match DashBindingBase's parameters. Slot 5 becomes mAddButton;
        // slots 4, 6 and 2 become the top, middle and bottom progress bars; slot 3 becomes
        // mTrendingList and slot 1 becomes mEmptyList.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[7]
            );
        this.mAddButton.setTag(null);
        this.mProgressTop.setTag(null);
        this.mProgressMiddle.setTag(null);
        this.mProgressBottom.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTrendingList.setTag(null);
        this.mEmptyList.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 0x40 is the all-views bit. It overwrites the -1 field initializer, which runs before
            // this body, so the first executeBindings sets every bound view.
            mDirtyFlags = 0x40L;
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller knows nothing was
        // stored.
        if (variableId == 15) {
            setTrendingAdapter((com.prinono.black_shalit_video.dash.DashListAdapter) variable);
        } else if (variableId == 4) {
            setEmptyAdapter((com.prinono.black_shalit_video.dash.TrendingListAdapter) variable);
        } else if (variableId == 2) {
            setPresenter((ReadyVideoFragment.StatusListHolder) variable);
        } else if (variableId == 8) {
            setProgressBarVisibility((Integer) variable);
        } else if (variableId == 5) {
            setLoadingVisibility((Integer) variable);
        } else if (variableId == 22) {
            setTrendingVisibility((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setTrendingAdapter(com.prinono.black_shalit_video.dash.DashListAdapter TrendingAdapter) {
        // Every setter follows the same order: store the field, then set its bit under the lock,
        // then notify and request a rebind. Because of this order, the pass the bit triggers reads
        // the new value.
        this.mTrendingAdapter = TrendingAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setEmptyAdapter(com.prinono.black_shalit_video.dash.TrendingListAdapter EmptyAdapter) {
        this.mEmptyAdapter = EmptyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setPresenter(com.prinono.black_shalit_video.dash.ReadyVideoFragment.StatusListHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setProgressBarVisibility(Integer ProgressBarVisibility) {
        this.mProgressBarVisibility = ProgressBarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setLoadingVisibility(Integer LoadingVisibility) {
        this.mLoadingVisibility = LoadingVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setTrendingVisibility(Integer TrendingVisibility) {
        this.mTrendingVisibility = TrendingVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs after this sets
        // its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progressBarVisibility = mProgressBarVisibility;
        java.lang.Integer loadingVisibility = mLoadingVisibility;
        com.prinono.black_shalit_video.dash.ReadyVideoFragment.StatusListHolder presenter = mPresenter;
        com.prinono.black_shalit_video.dash.TrendingListAdapter emptyAdapter = mEmptyAdapter;
        com.prinono.black_shalit_video.dash.DashListAdapter trendingAdapter = mTrendingAdapter;
        java.lang.Integer trendingVisibility = mTrendingVisibility;
        int progressBarVisibilityInt = 0;
        int loadingVisibilityInt = 0;
        int trendingVisibilityMProgressMiddleAndroidViewViewGoneInt = 0;
        com.prinono.black_shalit_video.binding.DashBinding.RotateArrowListener presenterRotateListener = null;

        // Each mask is one variable's bit plus 0x40. For example, after setLoadingVisibility alone
        // dirtyFlags is 0x2, so only the 0x42 tests pass and only mProgressBottom changes.
        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null Integer into 0 instead of throwing, so a visibility that was
            // never set reaches setVisibility as 0.
            progressBarVisibilityInt = (safeUnbox(progressBarVisibility));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            loadingVisibilityInt = (safeUnbox(loadingVisibility));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // With a null presenter the local stays null, so the add button's click listener is
            // cleared further down.
            if (presenter != null) {
                if (mRotateListener == null) {
                    mRotateListener = new com.prinono.black_shalit_video.binding.DashBinding.RotateArrowListener();
                }
                mRotateListener.value = presenter;
                presenterRotateListener = mRotateListener;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // trendingVisibility drives mProgressMiddle, not the trending list or the trending
            // layout.
            trendingVisibilityMProgressMiddleAndroidViewViewGoneInt = (safeUnbox(trendingVisibility));
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            this.mProgressMiddle.setVisibility(trendingVisibilityMProgressMiddleAndroidViewViewGoneInt);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mAddButton.setOnClickListener(presenterRotateListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mProgressTop.setVisibility(progressBarVisibilityInt);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mProgressBottom.setVisibility(loadingVisibilityInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // trendingAdapter, a DashListAdapter, goes to mTrendingList (slot 3), while
            // emptyAdapter, a TrendingListAdapter, goes to mEmptyList (slot 1). A null adapter is
            // passed through unchanged.
            this.mTrendingList.setAdapter(trendingAdapter);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mEmptyList.setAdapter(emptyAdapter);
        }
    }
    // Listener Stub Implementations
    public static final class RotateArrowListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter from the last rebind that saw a non-null presenter. The listener is
         * attached to the add button only in that case, and onClick reads holder.this$0 without a
         * null check.
         */
        com.prinono.black_shalit_video.dash.ReadyVideoFragment.StatusListHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            ReadyVideoFragment.StatusListHolder holder = this.value;
            ViewPropertyAnimatorCompat animator;
            ViewPropertyAnimatorListener listener;
            // rotate the button to 90 or back to 0 degrees, depending on the current state
            if (ReadyVideoFragment.isPortrait(holder.this$0)) {
                animator = ViewCompat.animate(ReadyVideoFragment.getBinding(holder.this$0).mAddButton).rotation(90.0F).withLayer().setDuration(1000L)
                        .setInterpolator(new OvershootInterpolator(3.0F));
                listener = new LandscapeAnimatorListener(holder);
            } else {
                animator = ViewCompat.animate(ReadyVideoFragment.getBinding(holder.this$0).mAddButton).rotation(0.0F).withLayer().setDuration(1000L)
                        .setInterpolator(new OvershootInterpolator(3.0F));
                listener = new PortraitAnimatorListener(holder);
            }
            // The listener is set before start so it receives the animation's callbacks from the
            // beginning.
            animator.setListener(listener).start();
            // The interstitial is shown only if it has already loaded; nothing here waits for it
            // or starts a load.
            if (holder.this$0.interstitialAd.isLoaded()) {
                holder.this$0.interstitialAd.show();
            }
        }
    }
}
