package com.prinono.black_shalit_video.dash;

import com.google.android.gms.ads.AdListener;

/**
 * Asks the activity to load another interstitial whenever its onAdClosed() callback runs.
 */
final class TrendingAdListener extends AdListener {
    final PreviewTrendingVideoActivity activity;

    TrendingAdListener(PreviewTrendingVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.loadAd();
    }
}
