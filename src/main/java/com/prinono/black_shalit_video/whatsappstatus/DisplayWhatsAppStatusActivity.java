/*
 * Shows one status file full screen, taken from the path in the DISPLAY_STATUS_FILE intent extra.
 * Image file names are loaded into an image view through Glide; any other non-empty path is played
 * by an ExoPlayer instance, with a progress bar tied to its buffering state. onCreate then looks
 * in the save folder for a file with the same name and shows either the save button or the share
 * button. The player is the only state bound to the lifecycle: onPause and onResume turn
 * play-when-ready off and on, and onDestroy releases it. All three skip a null player, as in image
 * mode.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.BasePreviewWhatsAppStatusBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.net.URLConnection;

public class DisplayWhatsAppStatusActivity extends AppCompatActivity implements Player.EventListener {

    private BasePreviewWhatsAppStatusBinding binding;
    private SimpleExoPlayer player;
    /**
     * Where a saved copy of the shown status would be: the save folder plus the status file's
     * name. It is set in onCreate and decides whether save or share is shown.
     */
    private File savedFile;
    /**
     * Starts empty, but onCreate overwrites it with the intent extra, which is null if the extra
     * is absent.
     */
    private String statusPath = "";

    /**
     * These static accessors let the anonymous and inner classes reach the private fields.
     */
    public static String getStatusPath(DisplayWhatsAppStatusActivity activity) {
        return activity.statusPath;
    }

    /**
     * Decides by file name alone, through the JDK's MIME table. For example, "a.jpg" guesses
     * image/jpeg and returns true, while an extension the table does not know yields null and
     * returns false.
     */
    public static boolean isImage(String path) {
        String contentType = URLConnection.guessContentTypeFromName(path);
        if (contentType != null && contentType.startsWith("image")) {
            return true;
        }
        return false;
    }

    public static File getSavedFile(DisplayWhatsAppStatusActivity activity) {
        return activity.savedFile;
    }

    public static BasePreviewWhatsAppStatusBinding getBinding(DisplayWhatsAppStatusActivity activity) {
        return activity.binding;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.makeStatusBarTransparent(this);
        // The binding must exist before any step below, because every view is reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_whats_app_status);
        binding.setStatusHandler(new EventHandler());

        statusPath = getIntent().getStringExtra("DISPLAY_STATUS_FILE");
        // The branch is chosen by file extension, not by the file's content.
        if (AppUtils.isImageFileName(statusPath)) {
            RequestManager requestManager = Glide.with(this);
            Uri fileUri = Uri.fromFile(new File(statusPath));
            requestManager
                    .as(Drawable.class)
                    .load(fileUri)
                    .into(binding.previewImage);
            binding.previewImage.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
        } else {
            // start playback only when a path was given
            if (!org.apache.commons.lang3.StringUtils.isEmpty(statusPath)) {
                // Frees any player left from before. In a freshly created activity the player is
                // null, so this does nothing.
                releasePlayer();
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                        new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector trackSelector =
                        new DefaultTrackSelector(videoTrackSelectionFactory);
                player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
                binding.playerView.setPlayer(player);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exo_player");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // The bare absolute path parses to a URI without a scheme, which the default data
                // source reads as a local file.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                        dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(statusPath)));

                // Playback starts as soon as enough is buffered. The progress bar is shown up
                // front because the listener only reacts to later state changes.
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                binding.playerView.hideController();
                binding.progressBar.setVisibility(View.VISIBLE);
                player.addListener(new Player.EventListener() {
                    // progress bar is shown while idle or buffering, hidden once ready or ended
                    @Override
                    public final void onPlaybackStateChanged(int state) {
                        switch (state) {
                            case Player.STATE_IDLE:
                            case Player.STATE_BUFFERING:
                                getBinding(DisplayWhatsAppStatusActivity.this).progressBar.setVisibility(View.VISIBLE);
                                break;
                            case Player.STATE_READY:
                            case Player.STATE_ENDED:
                                getBinding(DisplayWhatsAppStatusActivity.this).progressBar.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            // This runs for every non-image path, including an empty one. In that case the player
            // view is shown with no player attached.
            binding.previewImage.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
        }
        // StatusAdapter and both list activities build this same save-folder path, so all of them
        // must stay in step.
        File folder = new File(Environment.getExternalStorageDirectory() + "/FunBook/WhatsAppStatus");
        // Only the file name is kept, so a status and its copy map to one savedFile. For example,
        // .../.Statuses/abc.mp4 becomes <save folder>/abc.mp4.
        savedFile = new File(folder, new File(statusPath).getName());

        // The two buttons are mutually exclusive. Share appears only when a saved copy already
        // exists; save appears otherwise.
        if (savedFile.exists()) {
            binding.saveButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.VISIBLE);
        } else {
            binding.saveButton.setVisibility(View.VISIBLE);
            binding.shareButton.setVisibility(View.GONE);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    /**
     * The field is nulled after release, so the pause, resume and destroy callbacks skip a
     * released player and a second call does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player == null) {
            return;
        }
        // Pauses without releasing, so onResume carries on from the same position.
        player.setPlayWhenReady(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(true);
    }


    /**
     * Handler handed to the layout in onCreate. It holds only a reference to the enclosing
     * activity.
     */
    public final class EventHandler {
        public final DisplayWhatsAppStatusActivity this$0 = DisplayWhatsAppStatusActivity.this;


    }
}
