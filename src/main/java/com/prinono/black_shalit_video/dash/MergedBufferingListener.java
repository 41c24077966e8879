/*
 * Toggles PreviewMergedVideoActivty's progress spinner from player state changes: visible while
 * buffering or idle, gone once ready or ended, unchanged for any other value. It reads the
 * package-visible binding field, which onCreate sets before adding this listener.
 */
package com.prinono.black_shalit_video.dash;

import android.view.View;

import com.google.android.exoplayer2.Player;

final class MergedBufferingListener implements Player.EventListener {
    final PreviewMergedVideoActivty activity;

    MergedBufferingListener(PreviewMergedVideoActivty a) {
        super();
        this.activity = a;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
            case Player.STATE_IDLE:
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
            case Player.STATE_ENDED:
                activity.binding.progressBar.setVisibility(View.GONE);
                break;
            default:
        }

    }
}
