/*
 * Receives one page of "new" videos from VideoRequests and rebuilds the fragment's main grid from
 * it. Each page is appended to the fragment's videos list, and the server's offset is kept for the
 * next bottom pull. The whole accumulated list is then copied with a blank VideoItem in every
 * adInterval-th slot, and a fresh DashListAdapter over that copy replaces the bound one. The
 * progress hooks stop the centre progress bar and the swipe spinner from showing together.
 */
package com.prinono.black_shalit_video.dash;

import android.view.View;

import com.prinono.black_shalit_video.api.VideoCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import static com.prinono.black_shalit_video.dash.ReadyVideoFragment.getBinding;

/**
 * Handles one page of "new" videos. reset is true when the page starts a fresh list, so a failure
 * shows the empty layout and a success hides it.
 */
final class PagedVideoCallback implements VideoCallback {
    final ReadyVideoFragment fragment;
    final boolean reset;

    PagedVideoCallback(ReadyVideoFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (reset) getBinding(fragment).mEmptyLayout.setVisibility(View.GONE);
        try {
            String videoList = jsonObject
                    .getJSONArray("list")
                    .toString();

            // Stored before parsing, so the next bottom pull asks for the following page even if a
            // later step here throws.
            fragment.offset = jsonObject.getString("offset");

            Type videoItemType = new com.google.gson.reflect.TypeToken<ArrayList<VideoItem>>() {
            }.getType();

            ArrayList<VideoItem> videoArray =
                    new com.google.gson.Gson().fromJson(videoList, videoItemType);

            fragment.videos.addAll(videoArray);

            // Example: 12 videos at interval 5 gives (12-2)/4 = 2 extra slots and 14 in total.
            // Slots 5 and 10 are blanks, and ind2 counts the blanks so far, so slot 13 takes video 11.
            int requiredLength = (fragment.videos.size() - 2) / (fragment.adInterval - 1);
            ArrayList<VideoItem> newVideos = new ArrayList<>();

            int ind2 = 0;
            for (int ind = 0; ind < (fragment.videos.size() + requiredLength); ind++) {
                // Slot 0 is tested first because 0 % adInterval is 0; without this branch the grid
                // would open on a blank slot.
                if (ind == 0) {
                    newVideos.add(fragment.videos.get(ind - ind2));
                } else if (ind % fragment.adInterval == 0) {
                    newVideos.add(new VideoItem());
                    ind2++;
                } else {
                    newVideos.add(fragment.videos.get(ind - ind2));
                }
            }

            // When the accumulated list is empty, the loop adds nothing and the previously bound
            // adapter stays in place.
            if (newVideos.size() > 0) {
                getBinding(fragment).mTrendingList.setNestedScrollingEnabled(false);
                fragment.adapter = new DashListAdapter(fragment.activity, newVideos, true, "none", new DashListAdapter.VideoSelectListener() {
                    @Override
                    public void onItemClicked() {
                        // Every third click shows the interstitial if one has loaded. The count
                        // restarts at 0 either way, so a click made while no ad is ready is not
                        // carried over.
                        fragment.adCounter++;
                        if (fragment.adCounter == 3) {
                            if (fragment.interstitialAd.isLoaded()) {
                                fragment.interstitialAd.show();
                            }
                            fragment.adCounter = 0;
                        }
                    }
                });
                getBinding(fragment).setTrendingAdapter(fragment.adapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        if (reset) {
            getBinding(fragment).mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // The centre bar appears only for reset loads and only while the swipe spinner is not
        // already running.
        if (!getBinding(fragment).mSwipeRefresh.isRefreshing()) {
            if (reset)
                getBinding(fragment).setProgressBarVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        getBinding(fragment).setProgressBarVisibility(View.GONE);
        if (getBinding(fragment).mSwipeRefresh.isRefreshing())
            getBinding(fragment).mSwipeRefresh.setRefreshing(false);
        else
            if (reset) getBinding(fragment).setProgressBarVisibility(View.GONE);
    }

}
