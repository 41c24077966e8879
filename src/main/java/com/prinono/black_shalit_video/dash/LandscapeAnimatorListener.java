/*
 * Once a view animation finishes, this puts the dashboard fragment into landscape mode and reloads
 * it. It clears portrait, gives the video grid one column, empties the paging state and both
 * lists, then sends two requests: the first page of "new" videos and the trending row, each tagged
 * "Landscape". The fragment is reached through the StatusListHolder it hands to its binding, so
 * the listener reads and writes the fragment's fields directly.
 */
package com.prinono.black_shalit_video.dash;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.api.VideoRequests;

/**
 * In onAnimationEnd, switches the dashboard to landscape: one-column grid, cleared list, and fresh requests for
 * both lists.
 */
public final class LandscapeAnimatorListener implements ViewPropertyAnimatorListener {

    final ReadyVideoFragment.StatusListHolder holder;

    public LandscapeAnimatorListener(ReadyVideoFragment.StatusListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        ReadyVideoFragment fragment = holder.fragment;
        // Set first, because both the column choice and the two requests below read portrait.
        fragment.portrait = false;
        if (true) {
            if (!fragment.portrait)
                fragment.binding.mTrendingList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            else
                fragment.binding.mTrendingList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }

        if (true) {
            fragment.offset = "0";
            fragment.videos.clear();
            fragment.adapter.clearVideos();
        }

        // reset is true, so a failed first page shows the empty layout instead of leaving an empty
        // grid.
        VideoRequests.launchReadyVideoList(fragment.activity, "", fragment.query,
                "new", (fragment.portrait ? "Portrait" : "Landscape"), fragment.offset,
                new PagedVideoCallback(fragment, true));

        VideoRequests.launchReadyVideoList(fragment.activity, "", "",
                "trending", (fragment.portrait ? "Portrait" : "Landscape"), "0",
                new TrendingVideoCallback(fragment));
    }

    @Override
    public void onAnimationCancel(View view) {

    }

}
