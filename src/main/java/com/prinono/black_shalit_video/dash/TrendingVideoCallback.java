/*
 * Fills the fragment's horizontal trending row from a "trending" request. The "list" array is
 * parsed with Gson into VideoItems, and a new TrendingListAdapter is bound through the row's own
 * message queue, using the fragment's portrait flag when that runs. The callback never touches the
 * fragment's videos, offset or empty layout, so its only other effect is stopping the swipe
 * spinner when the request ends. A parse failure is printed and leaves the current row unchanged.
 */
package com.prinono.black_shalit_video.dash;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.api.VideoCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import static com.prinono.black_shalit_video.dash.ReadyVideoFragment.getBinding;
import static com.prinono.black_shalit_video.dash.ReadyVideoFragment.isPortrait;

final class TrendingVideoCallback implements VideoCallback {
    final ReadyVideoFragment fragment;

    TrendingVideoCallback(ReadyVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            String videoList = jsonObject
                    .getJSONArray("list")
                    .toString();
            Type videoItemType = new com.google.gson.reflect.TypeToken<ArrayList<VideoItem>>() {
            }.getType();
            final ArrayList<VideoItem> items =
                   new com.google.gson.Gson().fromJson(videoList, videoItemType);


            // Posting defers the adapter swap until the row view's queue runs it, after this
            // callback has returned.
            getBinding(fragment).mEmptyList.post(new Runnable() {
                @Override
                public void run() {
                    getBinding(fragment).mEmptyList.setNestedScrollingEnabled(false);
                    getBinding(fragment).mEmptyList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                    getBinding(fragment).setEmptyAdapter(new TrendingListAdapter(fragment.activity, items, isPortrait(fragment)));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the previous trending row in place.
     */
    @Override
    public void onError() { }

    @Override
    public void showProgress() { }

    @Override
    public void hideProgress() {
        if (getBinding(fragment).mSwipeRefresh.isRefreshing()) {
            getBinding(fragment).mSwipeRefresh.setRefreshing(false);
        }
    }

}
