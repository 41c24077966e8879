/*
 * Shows one video in two possible ways. With no URL it shows the controls panel and loads a banner
 * ad. With a URL it streams that URL in an ExoPlayer and shows a loading bar while buffering. It
 * then shows either the thumbnail or the action menu, depending on whether a file named after the
 * URL's last path segment already exists in Statusmaker/Video on external storage. requestDownload
 * asks for storage permissions, downloads the URL into that folder with progress shown on the
 * buffer bar, and saves a DownloadRecord in Realm when done. The player pauses and resumes with
 * the fragment, and onDestroy releases it and cancels the stored download id. An interstitial ad
 * is loaded on creation and reloaded each time it is closed.
 */
package com.prinono.black_shalit_video.dash;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.downloader.PRDownloader;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.VideoPlayerBinding;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class PreviewVideoFragment extends Fragment implements Player.EventListener {
    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    public InterstitialAd interstitialAd;
    private SimpleExoPlayer player;
    private VideoPlayerBinding binding;
    private File downloadedFile;
    private String videoUrl = "";
    private String title = "";
    String imageUrl = "";
    String category = "";
    int downloadId = 0;

    /**
     * Leaves videoUrl empty, which sends onCreateView down the branch that shows controls and a
     * banner.
     */
    public PreviewVideoFragment() {
    }

    /**
     * Sets the URL to play and the image and category that requestDownload later stores in the
     * DownloadRecord.
     */
    public PreviewVideoFragment(String url, String title, String imageUrl, String category) {
        videoUrl = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.category = category;
    }

    /**
     * Downloads ref's videoUrl into Statusmaker/Video under namefile, but only if both storage
     * permissions are granted. If either is denied, nothing is downloaded and no message is shown.
     */
    public static void requestDownload(final PreviewVideoFragment ref, final String namefile) {
        Dexter.withActivity(ref.getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    File direct = new File(Environment.getExternalStorageDirectory()
                            + "/Statusmaker/Video").getAbsoluteFile();
                    // Creates the folder and any missing parent folders before the download
                    // starts.
                    if (!direct.exists())
                        direct.mkdirs();
                    com.downloader.request.DownloadRequest request = PRDownloader.download(ref.videoUrl, direct.getPath(), namefile).build();
                    request.setOnStartOrResumeListener(() -> {
                    });
                    request.setOnPauseListener(() -> {
                    });
                    request.setOnCancelListener(() -> {
                    });
                    request.setOnProgressListener(new com.downloader.OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Computes percent done as an int. For example, 2,500,000 of
                            // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. Multiplying as
                            // a long before dividing avoids int overflow on large files.
                            int progressInt = (int) (progress.currentBytes * 100L / progress.totalBytes);
                            ref.binding.bufferBar.setProgress(progressInt);
                        }
                    });
                    // Stored so that onDestroy() can pass it to PRDownloader.cancel. It stays 0 if no
                    // download was started.
                    ref.downloadId = request.start(new com.downloader.OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Record the finished download and swap the download controls
                            File f = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", namefile);
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // The record id is the millisecond clock cast to int, which keeps only
                            // its low 32 bits. The file path, the constructor's image and
                            // category, the status_maker string and the "download" label are
                            // stored with it.
                            realm.copyToRealm(new DownloadRecord((int)System.currentTimeMillis(), f.getAbsolutePath(), ref.imageUrl, ref.getString(R.string.status_maker), ref.category, "download"));
                            realm.commitTransaction();
                            realm.close();
                            ref.binding.footerLayout.setVisibility(View.GONE);

                            // This check uses the URL's last path segment, not namefile, so the
                            // action menu appears only when namefile equals that segment. For
                            // example, for …/clips/a.mp4 the file must be named a.mp4.
                            String filename = ref.videoUrl.substring(ref.videoUrl.lastIndexOf('/') + 1, ref.videoUrl.length());
                            if (new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", filename).exists()) {
                                ref.binding.thumbnail.setVisibility(View.INVISIBLE);
                                ref.binding.actionMenu.setVisibility(View.VISIBLE);
                            } else {
                                ref.binding.thumbnail.setVisibility(View.VISIBLE);
                                ref.binding.actionMenu.setVisibility(View.INVISIBLE);
                            }

                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Logged, the download bar closed and a toast says so.
                            Log.e("ERROR==>", new Gson().toJson(error).toString());
                            ref.binding.footerLayout.setVisibility(View.GONE);
                            Toast.makeText(ref.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
                        }

                    });
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }

        }).check();


    }

    private void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }

    private void releasePlayer() {
        if (player != null) {

            player.release();

            // Setting the field to null lets onResume, onPause and later calls see that no player
            // exists.
            player = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_fragment_video, container, false);
        binding.setVideoModel(new PreviewClickHandler());
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Reloads an ad each time one is closed, so the next show has a fresh ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        // isEmpty is true for both null and "", so the no-argument constructor's empty URL takes
        // this branch.
        if (org.apache.commons.lang3.StringUtils.isEmpty(videoUrl)) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            AdRequest request = new AdRequest.Builder().build();
            binding.topAdView.loadAd(request);
        } else {
            binding.controlsLayout.setVisibility(View.GONE);
            if (!org.apache.commons.lang3.StringUtils.isEmpty(videoUrl)) {
                // Releases any player left from an earlier onCreateView before a new one is built,
                // so the old instance is not kept.
                releasePlayer();
                com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                        new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector =
                        new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(requireActivity(), adaptiveTrackSelectionFactory);
                player = new SimpleExoPlayer.Builder(Objects.requireNonNull(getActivity())).setTrackSelector(trackSelector).build();
                binding.playerView.setPlayer(player);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), "exo_player");
                com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                // Plays the URL as a single progressive file, using the default extractors to read
                // the container.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                        dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
                player.prepare(mediaSource);
                // Playback starts once enough data is buffered. The loading bar shown below stays
                // visible until the listener sees STATE_READY or STATE_ENDED.
                player.setPlayWhenReady(true);
                binding.playerView.hideController();
                binding.loadingBar.setVisibility(View.VISIBLE);
                player.addListener(new Player.EventListener() {
                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        switch (playbackState) {
                            // idle, buffering
                            case Player.STATE_IDLE:
                            case Player.STATE_BUFFERING:
                                binding.loadingBar.setVisibility(View.VISIBLE);
                                break;
                            // ready, ended
                            case Player.STATE_READY:
                            case Player.STATE_ENDED:
                                binding.loadingBar.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
            String filename = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length());
            downloadedFile = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", filename);
            // An existing file means the video was downloaded earlier, so the thumbnail is hidden
            // and the action menu shown; otherwise it is the reverse.
            if (downloadedFile.exists()) {
                binding.thumbnail.setVisibility(View.INVISIBLE);
                binding.actionMenu.setVisibility(View.VISIBLE);
            } else {
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.actionMenu.setVisibility(View.INVISIBLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releasePlayer();
        PRDownloader.cancel(downloadId);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // There is no player to resume when the URL was empty.
        if (player == null) {
            return;
        }

        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The action menu is closed, with animation, before the player check, so it closes even
        // when there is no player.
        if (binding.actionMenu.isOpened())
            binding.actionMenu.close(true);
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    /**
     * Static accessors for the layout binding's click listeners.
     */
    public static VideoPlayerBinding getBinding(PreviewVideoFragment fragment) {
        return fragment.binding;
    }

    public static File getVideoFile(PreviewVideoFragment fragment) {
        return fragment.downloadedFile;
    }

    public static String getVideoUrl(PreviewVideoFragment fragment) {
        return fragment.videoUrl;
    }

    /**
     * Returns 0 until requestDownload has started a download.
     */
    public static int getDownloadId(PreviewVideoFragment fragment) {
        return fragment.downloadId;
    }

    public final class PreviewClickHandler {
        /**
         * Gives the layout access to the enclosing fragment through the binding's videoModel
         * variable.
         */
        public final PreviewVideoFragment this$0 = PreviewVideoFragment.this;
    }
}
