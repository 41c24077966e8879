/*
 * Plays the video named by the VIDEO extra full-screen, with a banner ad and an interstitial that
 * reloads itself after each close. ExoPlayer reads the file through a progressive source,
 * MergedBufferingListener toggles the spinner from player state, and onPause and onResume pause
 * and restart playback through playWhenReady. Pressing back either just finishes, when
 * IS_FROM_HOME was set, or first starts DashActivity through AppUtils.newClearTaskIntent and then
 * finishes.
 */
package com.prinono.black_shalit_video.dash;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.BasePreviewMergedVideoBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PreviewMergedVideoActivty extends AppCompatActivity implements Player.EventListener {

    /**
     * Package-visible so MergedBufferingListener can reach the spinner; set before that listener
     * is added.
     */
    BasePreviewMergedVideoBinding binding;
    private String videoPath = "";
    /**
     * Read from IS_FROM_HOME, defaulting to false, and consulted only in onBackPressed.
     */
    private boolean isFromHome = false;
    private SimpleExoPlayer player;
    public InterstitialAd interstitialAd;

    public static String getVideoPath(PreviewMergedVideoActivty activty) {
        return activty.videoPath;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_merged_video_activty);
        AppUtils.makeStatusBarTransparent(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        isFromHome = getIntent().getBooleanExtra("IS_FROM_HOME", false);
        binding.setPresenter(new PreviewMergedVideoActivty.ClickHandler());
        videoPath = getIntent().getStringExtra("VIDEO");
        // isEmpty is true for both null and "", so a missing VIDEO extra leaves player null and
        // the lifecycle methods return early.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(videoPath)) {
            releasePlayer();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(
                    new DefaultTrackSelector(this, videoTrackSelectionFactory)).build();
            // RESIZE_MODE_FILL stretches the picture to fill the view, so the video's aspect ratio
            // is not kept.
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            binding.playerView.setPlayer(player);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exo_player");

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoPath)));
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
            // Hides the playback controls so the video starts without them on screen.
            binding.playerView.hideController();
            // The spinner is shown directly here; from then on MergedBufferingListener hides it
            // once the player reports READY or ENDED.
            binding.progressBar.setVisibility(View.VISIBLE);
            player.addListener(new MergedBufferingListener(this));
        }


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Each close of the interstitial asks for the next one, and the loadAd call below makes
        // the first request.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                loadAd();
            }
        });
        loadAd();

    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Release ExoPlayer.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }

    }

    @Override
    public void onBackPressed() {
        // Opened from home, finishing returns to the screen underneath; otherwise DashActivity is
        // started first so it is what the user lands on.
        if (isFromHome){
            finish();
        }else {
            startActivity(AppUtils.newClearTaskIntent(this,DashActivity.class));
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player == null) {
            return;
        }
        // Restarts playback on return, matching the pause in onPause; with no player both return
        // early.
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player after super.onDestroy; the null check in releasePlayer makes this safe
        // to reach when no video was given.
        releasePlayer();
    }

    public final class ClickHandler {
        /**
         * Holds only the outer-activity reference; onCreate hands a new instance to the binding as
         * its presenter.
         */
        public final PreviewMergedVideoActivty activity = PreviewMergedVideoActivty.this;
    }
}
