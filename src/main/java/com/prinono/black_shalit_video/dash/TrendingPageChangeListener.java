/*
 * Shows the activity's interstitial, if one has loaded, when an even-numbered page is selected and
 * it is not the start page. Starting at page 3, landing on 4 can show it but 5 never does;
 * starting at 2, returning to 2 never does.
 */
package com.prinono.black_shalit_video.dash;

import androidx.viewpager2.widget.ViewPager2;

final class TrendingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final PreviewTrendingVideoActivity activity;

    TrendingPageChangeListener(PreviewTrendingVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Shows a loaded interstitial on every second page other than the one opened first
        if (position % 2 == 0) {
            if (activity.selectedPosition != position) {
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();
                }
            }
        }
    }
}
