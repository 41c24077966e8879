/*
 * Dashboard fragment with a horizontal trending row, a paged grid of "new" videos padded with
 * blank ad slots, and an interstitial ad. onCreateView wires the binding, an empty grid adapter
 * and one refresh listener. Both swipe directions, the bottom-of-scroll callback and the first
 * load all go through that listener. A top pull reloads trending and restarts paging from offset
 * "0"; a bottom pull asks for the next page at the stored offset. PagedVideoCallback and
 * TrendingVideoCallback write results back into the package-level fields below. The orientation
 * listeners reach the fragment via StatusListHolder to flip portrait and reload.
 */
package com.prinono.black_shalit_video.dash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.api.VideoRequests;
import com.prinono.black_shalit_video.binding.DashBindingBase;
import com.prinono.black_shalit_video.util.AppUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public final class ReadyVideoFragment extends androidx.fragment.app.Fragment {
    DashActivity activity;
    DashBindingBase binding;
    DashListAdapter adapter;

    /**
     * Selects two grid columns when true and one when false, and picks the "Portrait" or
     * "Landscape" value sent with every request.
     */
    boolean portrait = true;
    /**
     * Paging cursor returned by the server and stored by PagedVideoCallback; "0" means start from
     * the first page.
     */
    String offset = "0";
    public String query = "";

    /**
     * Every video loaded since the last reset, without ad slots; each new page rebuilds the
     * adapter's padded list from this.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * With 5, slots 5, 10, 15 and so on of the grid are blank items, while slot 0 always holds a
     * video.
     */
    int adInterval = 5;
    /**
     * Grid clicks counted toward the next interstitial; it returns to 0 on the third click.
     */
    int adCounter = 0;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        activity = (DashActivity) getActivity();
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_ready_video, container, false);

        // Exposes this fragment to the binding's views; the orientation listeners read its
        // fragment field.
        binding.setPresenter(new StatusListHolder());

        binding.mTrendingList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.mTrendingList.setNestedScrollingEnabled(false);

        // Starts empty. Each successful page replaces this adapter with one over the accumulated
        // list padded with blank ad slots.
        adapter = new DashListAdapter(activity, new ArrayList<>(), true, "none", new DashListAdapter.VideoSelectListener() {
            @Override
            public void onItemClicked() {
            }
        });
        binding.setTrendingAdapter(adapter);

        binding.mEmptyList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        binding.mEmptyList.setNestedScrollingEnabled(false);

        binding.setProgressBarVisibility(View.GONE);
        binding.setLoadingVisibility(View.GONE);
        binding.setTrendingVisibility(View.GONE);

        binding.mSwipeRefresh.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
        binding.mSwipeRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);

        final SwipyRefreshLayout.OnRefreshListener refreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final SwipyRefreshLayoutDirection direction) {
                // A bottom pull leaves reset false, so the next page is appended and a failure
                // keeps the current list and empty layout as they are.
                boolean reset = false;
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // Pull down to refresh code
                    VideoRequests.launchReadyVideoList(activity, "", "",
                            "trending", (portrait ? "Portrait" : "Landscape"), "0",
                            new TrendingVideoCallback(ReadyVideoFragment.this));
                    reset = true;
                }

                if (reset) {
                    if (!portrait)
                        binding.mTrendingList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    else
                        binding.mTrendingList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                }

                if (reset) {
                    // Cleared before the "new" request below, which sends offset as its start, so
                    // a top pull always fetches the first page.
                    offset = "0";
                    videos.clear();
                    adapter.clearVideos();
                }

                VideoRequests.launchReadyVideoList(activity, "", query,
                        "new", (portrait ? "Portrait" : "Landscape"), offset,
                        new PagedVideoCallback(ReadyVideoFragment.this, reset));
            }
        };
        binding.mSwipeRefresh.setOnRefreshListener(refreshListener);

        final Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Reaching the bottom loads more only once the adapter holds at least 20 items
                // and no load is running (the spinner is on while one is).
                if (adapter != null && adapter.videos.size() >= 20 && !getBinding(ReadyVideoFragment.this).mSwipeRefresh.isRefreshing()) {
                    // Show refresh animation
                    getBinding(ReadyVideoFragment.this).mSwipeRefresh.setRefreshing(true);
                    // Call onRefresh
                    refreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
                return false;
            }
        };

        //ScrollView scroll to the end
        AppUtils.setOnBottomReachedListener(binding.mScrollView, callback);

        // Posted so the first load runs once the swipe layout is attached; it takes the top
        // branch, loading trending and the first page.
        binding.mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                refreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                getBinding(ReadyVideoFragment.this).mSwipeRefresh.setRefreshing(true);
            }
        });

        //initialize the Interstitial Ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one is dismissed, so a later third click has one
                // ready.
                loadAd();
            }
        });

        loadAd();
        return binding.getRoot();
    }

    private void loadAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public final class StatusListHolder {
        // Owning fragment, used by the orientation listeners
        public final ReadyVideoFragment fragment = ReadyVideoFragment.this;
        public final ReadyVideoFragment this$0 = ReadyVideoFragment.this;
    }

    /**
     * Static accessors for the callbacks in this package, which read the binding and orientation
     * of the fragment they were given.
     */
    public static DashBindingBase getBinding(ReadyVideoFragment fragment) {
        return fragment.binding;
    }

    public static boolean isPortrait(ReadyVideoFragment fragment) {
        return fragment.portrait;
    }

}
