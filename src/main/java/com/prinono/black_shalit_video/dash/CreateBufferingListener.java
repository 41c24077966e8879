/*
 * Shows PreviewCreateVideoActivity's progress spinner while its player is buffering or idle and
 * hides it once playback is ready or has ended, reaching the view through the activity's static
 * getBinding accessor.
 */
package com.prinono.black_shalit_video.dash;

import android.view.View;

import com.google.android.exoplayer2.Player;

final class CreateBufferingListener implements Player.EventListener {
    final PreviewCreateVideoActivity activity;

    CreateBufferingListener(PreviewCreateVideoActivity a) {
        super();
        this.activity = a;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
            case Player.STATE_IDLE:
                activity.getBinding(activity).progressBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
            case Player.STATE_ENDED:
                activity.getBinding(activity).progressBar.setVisibility(View.GONE);
                break;
            // Any other state value leaves the spinner as it is.
            default:
        }

    }
}
