/*
 * Shows a two-column grid of videos with pull-to-refresh at both ends, a category list, and an
 * interstitial ad that may appear on every third grid click. One refresh listener drives the data.
 * A top refresh reloads categories and restarts the videos from offset "0", while a bottom
 * refresh, from a pull or from the scroll view reaching its end, asks for the next page with the
 * offset the server last returned. Fetched videos pile up in the videos list and each successful
 * page rebuilds the grid adapter over it. The first top refresh is posted from onCreateView, and
 * the ad reloads after every close.
 */
package com.prinono.black_shalit_video.dash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.api.VideoCallback;
import com.prinono.black_shalit_video.api.VideoRequest;
import com.prinono.black_shalit_video.api.VideoRequests;
import com.prinono.black_shalit_video.binding.CreateVideoFragmentBinding;
import com.prinono.black_shalit_video.classes.AppClass;
import com.prinono.black_shalit_video.createstaus.VideoStatusListActivity;
import com.prinono.black_shalit_video.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public final class CreateVideoFragment extends Fragment {

    CreateVideoFragmentBinding binding;
    /**
     * Paging cursor sent with each video request; set to "0" on a top refresh and replaced by the
     * server's "offset" value after each successful page.
     */
    String offset = "0";
    /**
     * Replaced by a new instance after each successful page; the bottom-reached check reads
     * whichever instance is current.
     */
    DashListAdapter adapter;
    DashActivity activity;
    /**
     * Every video fetched since the last top refresh; the rebuilt grid adapter is handed this
     * list.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();
    InterstitialAd interstitialAd;
    /**
     * Spacing used for finalStatuses: after slot 0, each slot whose index is a multiple of this
     * gets an empty VideoItem.
     */
    int adInterval = 5;
    /**
     * Grid clicks counted toward the next ad attempt; set back to 0 on every third click.
     */
    int adCounter = 0;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a DashActivity, or this cast throws.
        activity = ((DashActivity) getActivity());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_video, container, false);
        // All three progress views start hidden.
        binding.setSecondaryProgressVisibility(View.GONE);
        binding.setPrimaryProgressVisibility(View.GONE);
        binding.setTertiaryProgressVisibility(View.GONE);

        binding.gridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.gridView.setNestedScrollingEnabled(false);

        // Placeholder adapter with an empty list and a no-op click handler, so the grid has an
        // adapter before the first page arrives.
        adapter = new DashListAdapter(activity, new ArrayList<>(), false, "none", new DashListAdapter.VideoSelectListener() {
            @Override
            public void onItemClicked() {

            }
        });
        binding.setGridAdapter(adapter);


        binding.listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.listView.setNestedScrollingEnabled(false);
        // Reset here as well as at the field, so a recreated view starts from an empty list while
        // the fragment instance is kept.
        videos = new ArrayList<>();
        binding.swipeRefresh.setDistanceToTriggerSync(10); //distance to trigger sync
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // BOTH lets a top pull reload from the start and a bottom pull fetch the next page;
        // onRefresh tells them apart by direction.
        binding.swipeRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
        final SwipyRefreshLayout.OnRefreshListener refreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The callbacks below capture this flag to pick which progress view to hide and
                // whether a failure shows the empty layout.
                boolean refreshing = direction == SwipyRefreshLayoutDirection.TOP;
                if (refreshing)
                    new VideoRequest(activity, AppClass.createApiService().fetchCategories(), new VideoCallback() {
                        @Override
                        public void showProgress() {
                            binding.setTertiaryProgressVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            try {
                                String list = result.getJSONArray("list").toString();
                                Type type = new TypeToken<ArrayList<Category>>() {
                                }.getType();
                                ArrayList<Category> categories = new Gson().fromJson(list, type);
                                binding.setListAdapter(new CategoryAdapter(activity, categories, new CategoryAdapter.OnCategoryClickListener() {
                                    @Override
                                    public void onCategoryClick(Category category) {
                                        startActivity(new Intent(activity, VideoStatusListActivity.class)
                                                .putExtra("CATEGORY_ID", category.categoryId)
                                                .putExtra("CATEGORY_NAME", category.name));
                                    }
                                }));
                            } catch (Exception e) {
                                // A reply without a "list" array, or one Gson cannot parse, leaves
                                // the earlier category adapter in place.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void hideProgress() {
                            binding.setTertiaryProgressVisibility(View.GONE);

                        }
                    });
                // The empty layout is hidden before every video request and shown again only by a
                // failed top refresh.
                binding.emptyLayout.setVisibility(View.GONE);
                if (refreshing) {
                    // Clearing before the request makes a top refresh start list and cursor from
                    // scratch; a bottom refresh keeps both and appends.
                    offset = "0";
                    videos.clear();
                    adapter.clearVideos();
                }
                // Sent for both directions, using the offset as it stands when the call is made.
                VideoRequests.launchVideoList(activity, "", "", "", offset, new VideoCallback() {
                    @Override
                    public void showProgress() {

                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            String list = result.getJSONArray("list").toString();
                            // Read before anything is appended, so a reply lacking "offset" throws
                            // here and adds nothing.
                            offset = result.getString("offset");
                            Type type = new TypeToken<ArrayList<VideoItem>>() {
                            }.getType();
                            ArrayList<VideoItem> videoItems = new Gson().fromJson(list, type);

                            videos.addAll(videoItems);
                            // Worked example: 10 videos gives 10/5 = 2, so 12 slots; slot 0 holds
                            // video 0, slots 5 and 10 are empty and the rest take videos 1-9. With
                            // 0 videos the loop never runs and the grid is left as it was.
                            int ad = videos.size() / adInterval;
                            // after the first item, an empty item is placed at every adInterval-th position
                            ArrayList<VideoItem> finalStatuses = new ArrayList<>();
                            int missedAds = 0;
                            for (int i = 0; i < videos.size() + ad; i++) {
                                if (i == 0)
                                    finalStatuses.add(videos.get(i - missedAds));
                                else if (i % adInterval == 0) {
                                    finalStatuses.add(new VideoItem());
                                    missedAds++;
                                } else {
                                    finalStatuses.add(videos.get(i - missedAds));
                                }
                            }
                            // Only a non-empty result replaces the layout manager and the adapter;
                            // the new adapter is handed videos.
                            if (finalStatuses.size() > 0) {
                                binding.gridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                binding.gridView.setNestedScrollingEnabled(false);

                                adapter = new DashListAdapter(activity, videos, false, "none", new DashListAdapter.VideoSelectListener() {
                                    @Override
                                    public void onItemClicked() {
                                        // Every third click resets the counter whether or not the
                                        // ad had loaded, so an unloaded ad just skips that turn.
                                        adCounter++;
                                        if (adCounter == 3) {
                                            if (interstitialAd.isLoaded())
                                                interstitialAd.show();
                                            adCounter = 0;
                                        }
                                    }
                                });

                                binding.setGridAdapter(adapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        // Only a failed top refresh shows the empty layout; a failed next page
                        // leaves the grid as it is and keeps the old offset.
                        if (refreshing) {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void hideProgress() {
                        // A pull or bottom-reached load ends on the swipe spinner; otherwise the
                        // primary or the secondary progress view is hidden, chosen by direction.
                        if (binding.swipeRefresh.isRefreshing())
                            binding.swipeRefresh.setRefreshing(false);
                        else if (refreshing)
                            binding.setPrimaryProgressVisibility(View.GONE);
                        else
                            binding.setSecondaryProgressVisibility(View.GONE);
                    }
                });
            }
        };
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        // Bottom-reached paging goes through the same listener with BOTTOM, so it shares the
        // offset and append path.
        AppUtils.setOnBottomReachedListener(binding.statusScroll, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Paging waits until at least 20 items are shown and no load is running (the
                // spinner is on while one is). Returning false leaves the message unconsumed.
                if (adapter != null && adapter.videos.size() >= 20 && !binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(true);
                    refreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
                return false;
            }
        });
        // Posted to the view's queue, so the first load starts after onCreateView returns and the
        // spinner is switched on right after the call.
        binding.swipeRefresh.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          // making it show up on opening fragment
                                          refreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP); // load posts
                                          binding.swipeRefresh.setRefreshing(true); // set refresh to true
                                      }
                                  }
        );

        // One interstitial per created view; it starts loading now and loads again each time one
        // is closed.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        loadAd();


        return binding.getRoot();
    }

    /**
     * Builds a default request and starts loading; isLoaded stays false until loading completes.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }

}
