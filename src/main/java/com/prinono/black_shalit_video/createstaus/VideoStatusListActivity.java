/*
 * Shows one category's videos from the server in a two-column staggered grid and loads more pages
 * as the user scrolls or pulls at the bottom. onCreate sets up the binding with an empty adapter,
 * reads the category from the intent and calls loadVideos for the first page. loadVideos and its
 * callback share the offset, videoList and adapter fields: each response appends to videoList,
 * stores the next offset and rebuilds the adapter. The adapter's click callback counts taps toward
 * an interstitial ad, which onCreate loads and reloads after each close.
 */
package com.prinono.black_shalit_video.createstaus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.api.VideoCallback;
import com.prinono.black_shalit_video.api.VideoRequests;
import com.prinono.black_shalit_video.binding.VideoStatusListBinding;
import com.prinono.black_shalit_video.dash.DashListAdapter;
import com.prinono.black_shalit_video.dash.VideoItem;
import com.prinono.black_shalit_video.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import org.json.JSONObject;

public class VideoStatusListActivity extends AppCompatActivity {

    VideoStatusListBinding binding;
    /**
     * Paging cursor sent with each request; "0" means the first page, and each successful response
     * replaces it with the server's "offset" value.
     */
    private String offset = "0";
    private DashListAdapter adapter;
    String categoryId = "";
    /**
     * Every item loaded so far for the current category, across all pages; the adapter is rebuilt
     * over this list.
     */
    private ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Interval for the placeholder entries built in onSuccess: one empty item takes every position
     * whose index is a multiple of this value.
     */
    private int rowSpan = 5;
    /**
     * Counts adapter callbacks; on the third it shows the interstitial (if loaded) and returns to
     * 0.
     */
    int adCounter = 0;
    InterstitialAd interstitialAd;
    /**
     * isFromTop starts over: the offset is reset and both the list and the adapter are cleared
     * before the request, so the response replaces the content instead of being appended to it.
     */
    final void loadVideos(String selectedLastCategory, boolean isFromTop) {
        this.categoryId = selectedLastCategory;
        binding.emptyLayout.setVisibility(View.GONE);
        if (isFromTop) {
            offset = "0";
            videoList.clear();
            adapter.clearVideos();
        }
        VideoRequests.launchVideoList(this, selectedLastCategory, "", "", offset, new VideoCallback() {
            @Override
            public void showProgress() {
                // When the swipe spinner is already showing (a pull or bottom-reached load), the
                // separate loading view is not also shown; appended pages never show it.
                if (!binding.swipeRefresh.isRefreshing()) {
                    if (isFromTop) {
                        binding.setLoadingVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void hideProgress() {
                if (!binding.swipeRefresh.isRefreshing()) {
                    if (isFromTop) {
                        binding.setLoadingVisibility(View.GONE);
                    }
                } else {
                    // A refresh-driven load ends here by turning the swipe spinner off, which also
                    // re-enables the bottom-reached trigger that checks isRefreshing.
                    binding.swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    String videoListJson = result.getJSONArray("list").toString();
                    // Stored before parsing the list, so the next bottom load asks for the
                    // following page even if the list parse then fails.
                    offset = result.getString("offset");
                    TypeToken<ArrayList<VideoItem>> token = new TypeToken<ArrayList<VideoItem>>(){};
                    ArrayList<VideoItem> tempList = new Gson().fromJson(videoListJson, token.getType());
                    videoList.addAll(tempList);

                    // Insert an empty placeholder item after every rowSpan entries
                    ArrayList<VideoItem> newVideoList = new ArrayList<>();
                    int addedIndex = 0;
                    // Number of placeholders to add, one per 5 items; for 10 items this is 2, so
                    // the loop runs 12 times: v0..v4, placeholder at i=5, v5..v8, placeholder at
                    // i=10, then v9.
                    int bigSize = videoList.size() / 5;
                    for (int i = 0; i < videoList.size()+bigSize; i++) {
                        if (i == 0) {
                            // For i=0 addedIndex is 0, so this is simply the first item; it is
                            // handled apart because 0 % rowSpan is also 0.
                            newVideoList.add(videoList.get(i-addedIndex));
                        } else {
                            if (i % rowSpan == 0) {
                                newVideoList.add(new VideoItem());
                                addedIndex++;
                            } else {
                                // Subtracting addedIndex skips over the positions taken by
                                // placeholders, so videoList is read in order.
                                newVideoList.add(videoList.get(i-addedIndex));
                            }
                        }
                    }
                    if (newVideoList.size() > 0) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        binding.recyclerView.setNestedScrollingEnabled(false);
                        // A new adapter and layout manager are made on every successful page and
                        // built over videoList, which holds all pages so far, so the grid shows
                        // the full accumulated list.
                        adapter = new DashListAdapter(VideoStatusListActivity.this, videoList, false, "none", () -> {
                            adCounter++;
                            if (adCounter == 3) {
                                // The counter is reset on the third callback even when no ad has
                                // loaded yet, so a missed show waits for another three callbacks.
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                                adCounter = 0;
                            }
                        });
                        binding.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                // The empty view is only shown when a first-page load fails; a failed bottom load
                // leaves the items already shown in place.
                if (isFromTop) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Set on the binding as its view model so the layout can reach this activity.
     */
    public final class Extras {
        public VideoStatusListActivity getVideoStatusListActivity() {
            return VideoStatusListActivity.this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_status_list);
        AppUtils.makeStatusBarTransparent(this);
        binding.setViewModel(new Extras());
        binding.setProgressVisibility(View.GONE);
        binding.setLoadingVisibility(View.GONE);
        videoList = new ArrayList<>();
        // Must exist before the first loadVideos call below, because a from-top load calls
        // clearVideos on it; its click callback does nothing until a page loads and replaces it.
        adapter = new DashListAdapter(this, new ArrayList<>(),false,"none", () -> {
        });
        binding.setEmptyText(getIntent().getStringExtra("CATEGORY_NAME"));
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.setAdapter(adapter);
        binding.setLoadingVisibility(View.GONE);
        binding.setProgressVisibility(View.GONE);
        categoryId = getIntent().getStringExtra("CATEGORY_ID");
        // Clears and loads the first page of the category read from the intent.
        loadVideos(categoryId, true);


        binding.swipeRefresh.setDistanceToTriggerSync(10);
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // Only the bottom edge triggers a pull, so the TOP branch below is only reached if the
        // direction is changed.
        binding.swipeRefresh.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        SwipyRefreshLayout.OnRefreshListener refreshListener = direction -> {
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                loadVideos(categoryId, true);
            } else {
                loadVideos(categoryId,false);
            }
        };

        binding.swipeRefresh.setOnRefreshListener(refreshListener);

        // Reaching the bottom of the scroll view appends the next page and turns the swipe spinner
        // on by hand, unless a load is running (the spinner is on while one is).
        AppUtils.setOnBottomReachedListener(binding.scrollView, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (binding.swipeRefresh.isRefreshing()) return false;
                refreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                binding.swipeRefresh.setRefreshing(true);
                return false;
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a new ad after each one is closed so isLoaded can be true the next time
                // the counter reaches 3.
                loadAd();
            }
        });
        loadAd();

    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
