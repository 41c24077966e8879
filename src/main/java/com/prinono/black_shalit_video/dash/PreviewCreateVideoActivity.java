/*
 * Previews a template's example clip and lets the user download either the template video or the
 * clip itself. onCreate reads the template fields from intent extras, plays EXAMPLE_VIDEO with
 * ExoPlayer while CreateBufferingListener toggles the spinner, and hides the download button when
 * the clip already sits in external Statusmaker/Video. downloadVideo and downloadVideoAndShare
 * both pause playback, ask Dexter for the two storage permissions, then start a PRDownloader
 * request whose id is kept in downloadId so onDestroy can cancel it. The first hands the
 * downloaded template on to CreateAndExportVideoActivity; the second records the clip in Realm and
 * can share it.
 */
package com.prinono.black_shalit_video.dash;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.BasePreviewCreateVideoBinding;
import com.prinono.black_shalit_video.createstaus.CreateAndExportVideoActivity;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.prinono.black_shalit_video.util.AppUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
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

public class PreviewCreateVideoActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; the listeners and the static getBinding accessor reach the views
     * through it, so before onCreate it is null.
     */
    private BasePreviewCreateVideoBinding binding;
    /**
     * Template data from the launching intent: videoPath is what downloadVideo fetches,
     * exampleVideo is the clip that is played and that downloadVideoAndShare saves, and the other
     * four are only forwarded to CreateAndExportVideoActivity or stored in Realm.
     */
    private String videoPath = "";
    private String exampleVideo = "";
    private String songName = "";
    private String imageThumb = "";
    private String noOfImages = "";
    private String type = "";

    public InterstitialAd interstitialAd;
    /**
     * Built only when exampleVideo is non-empty, so pausePlayer and releasePlayer check it for
     * null before use.
     */
    private SimpleExoPlayer player;

    /**
     * Id returned by the last PRDownloader start call; it stays 0 until a download starts, and
     * onDestroy hands it to cancel.
     */
    int downloadId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_create_video);
        AppUtils.makeStatusBarTransparent(this);

        // Any missing extra leaves its field null rather than the "" it started with, except
        // EXAMPLE_VIDEO, which stays "" so the file name below can be taken.
        videoPath = getIntent().getStringExtra("VIDEO");
        songName = getIntent().getStringExtra("SONG_NAME");
        exampleVideo = org.apache.commons.lang3.StringUtils.defaultString(getIntent().getStringExtra("EXAMPLE_VIDEO"));
        imageThumb = getIntent().getStringExtra("IMAGE_THUMB");
        type = getIntent().getStringExtra("TYPE");
        noOfImages = getIntent().getStringExtra("NO_OF_IMG");
        // The presenter carries only the outer-activity reference into the layout.
        binding.setPresenter(new PreviewCreateVideoActivity.ClickHandler());


        AdRequest adRequest = new AdRequest.Builder().build();
        binding.bannerAdView.loadAd(adRequest);

        // With an empty clip URL no player is built and player stays null, so the pause and
        // release calls later do nothing.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(exampleVideo)) {
            // On a fresh activity player is still null and this does nothing; otherwise it frees
            // the earlier player before the reference is replaced.
            releasePlayer();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(
                    new DefaultTrackSelector(this, videoTrackSelectionFactory)).build();
            binding.playerView.setPlayer(player);

            // DefaultDataSourceFactory serves local file and content Uris as well as http(s), so
            // exampleVideo may be a path or a remote URL; "exo_player" is the user agent sent with
            // network requests.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exo_player");
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // ProgressiveMediaSource reads a single container file, with DefaultExtractorsFactory
            // picking the extractor from the file's contents.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(exampleVideo)));
            // The spinner is shown before prepare; CreateBufferingListener hides it once the
            // player reports READY or ENDED.
            binding.progressBar.setVisibility(View.VISIBLE);

            // prepare followed by setPlayWhenReady(true) starts playback as soon as enough has
            // buffered.
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
            player.addListener(new CreateBufferingListener(this));
        }

        // Takes the text after the last '/', e.g. "a/b/clip.mp4" gives "clip.mp4"; with no '/'
        // lastIndexOf returns -1 and the whole string is used, and an empty clip URL gives "".
        String fileName = exampleVideo.substring(exampleVideo.lastIndexOf('/') + 1, exampleVideo.length());
        // This is the folder downloadVideoAndShare writes to, so a clip saved there earlier under
        // this same name hides the download button.
        File localFile = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", fileName);
        if (localFile.exists()) {
            binding.downloadButtonLayout.setVisibility(View.GONE);
        } else {
            binding.downloadButtonLayout.setVisibility(View.VISIBLE);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // The listener asks for another ad each time its onAdClosed() callback runs, and loadAd
        // below makes the first request.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                loadAd();
            }
        });
        loadAd();

    }

    /**
     * Fetches videoPath into the app's files/Statusmaker folder under fileName and, on success,
     * opens CreateAndExportVideoActivity with the local copy. Playback is paused first, and if
     * either storage permission is refused onPermissionsChecked does nothing more, so no download
     * starts.
     */
    public static void downloadVideo(PreviewCreateVideoActivity activity, String fileName) {
        activity.pausePlayer();
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    File photo = new File(activity.getFilesDir() + "/Statusmaker");
                    File parentStorageDir = photo.getAbsoluteFile();
                    if (!parentStorageDir.exists()) {
                        // mkdirs creates every missing folder in the chain, not just the last one.
                        parentStorageDir.mkdirs();
                    }

                    // build() only configures the request; nothing is fetched until start() is
                    // called below.
                    com.downloader.request.DownloadRequest request = com.downloader.PRDownloader.download(activity.videoPath, parentStorageDir.getPath(), fileName).build();
                    // The start, pause and cancel hooks do nothing; only progress and the final
                    // outcome touch the UI.
                    request.setOnStartOrResumeListener(() -> {
                    });
                    request.setOnPauseListener(() -> {
                    });
                    request.setOnCancelListener(() -> {
                    });
                    request.setOnProgressListener(new com.downloader.OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Multiplying by 100L before dividing keeps the product in long and
                            // gives a whole percent. For example, currentBytes = 5,000,000 and
                            // totalBytes = 20,000,000 give 25.
                            int percent = (int) ((progress.currentBytes * 100L) / progress.totalBytes);
                            activity.binding.trendingProgressBar.setProgress(percent);
                        }
                    });
                    // start() returns the id kept in downloadId, which onDestroy uses to cancel a
                    // download still running when the activity is destroyed.
                    activity.downloadId = request.start(new com.downloader.OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            activity.binding.dialogLayout.setVisibility(View.GONE);
                            activity.onResume();
                            // The path handed on is rebuilt from the last segment of videoPath, so
                            // it names the saved file only when the caller passed that same
                            // segment as fileName.
                            String fileName = activity.videoPath.substring(activity.videoPath.lastIndexOf('/') + 1, activity.videoPath.length());
                            File storageImagePath = new File(activity.getFilesDir() + "/Statusmaker", fileName);
                            // Each template field is forwarded under its own key, except the
                            // template file, which goes as VIDEO_PATH_THEME holding the downloaded
                            // copy's absolute path.
                            activity.startActivity(new Intent(activity, CreateAndExportVideoActivity.class)
                                    .putExtra("VIDEO_PATH_THEME", storageImagePath.getAbsolutePath()).putExtra("SONG_NAME", activity.songName)
                                    .putExtra("EXAMPLE_VIDEO", activity.exampleVideo)
                                    .putExtra("NO_OF_IMG", activity.noOfImages)
                                    .putExtra("IMAGE_THUMB", activity.imageThumb)
                                    .putExtra("TYPE", activity.type)
                            );
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Failures are logged as JSON, the dialog is closed and a toast says so.
                            Log.e("ERROR==>", new Gson().toJson(error).toString());
                            activity.binding.dialogLayout.setVisibility(View.GONE);
                            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing the token goes straight back to the system permission prompt without
                // any explanation of its own.
                permissionToken.continuePermissionRequest();
            }
        }).check();

    }

    /**
     * Offers the file through the share chooser as a content Uri from the app's FileProvider.
     */
    public final void shareVideo(File localFile) {
        String filePath = localFile.getAbsolutePath();

        ContentValues content = new ContentValues(4);
        content.put(MediaStore.Video.VideoColumns.DATE_ADDED,
                System.currentTimeMillis() / 1000);
        content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        content.put(MediaStore.Video.Media.DATA, filePath);

        ContentResolver resolver = getApplicationContext().getContentResolver();
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
        // IllegalArgumentException unless a provider with that authority is declared with a path
        // that covers localFile.
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", localFile);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is the video subject");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey this is the video text");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(sharingIntent, "Share Video"));
    }

    /**
     * Saves exampleVideo into external Statusmaker/Video under fileName, the folder onCreate
     * checks, then logs a DownloadRecord in Realm, refreshes the download button and, when
     * shouldShare is true, opens the share chooser. Permission handling, progress and error
     * reporting follow downloadVideo.
     */
    public static void downloadVideoAndShare(PreviewCreateVideoActivity activity, String fileName, boolean shouldShare) {
        activity.pausePlayer();
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    File photo = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video");
                    File parentStorageDir = photo.getAbsoluteFile();
                    if (!parentStorageDir.exists()) {
                        parentStorageDir.mkdirs();
                    }

                    com.downloader.request.DownloadRequest request = com.downloader.PRDownloader.download(activity.exampleVideo, parentStorageDir.getPath(), fileName).build();
                    request.setOnStartOrResumeListener(() -> {
                    });
                    request.setOnPauseListener(() -> {
                    });
                    request.setOnCancelListener(() -> {
                    });
                    request.setOnProgressListener(new com.downloader.OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Same whole-percent calculation as in downloadVideo.
                            int percent = (int) ((progress.currentBytes * 100L) / progress.totalBytes);
                            activity.binding.trendingProgressBar.setProgress(percent);
                        }
                    });
                    activity.downloadId = request.start(new com.downloader.OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                            // Rebuilt from the same folder and fileName the request wrote to.
                            File localFile = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", fileName);
                            // The record has to be written between beginTransaction and
                            // commitTransaction, and close releases the instance obtained from
                            // getDefaultInstance.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // The cast keeps only the low 32 bits of the millisecond clock, so the
                            // id can be negative; for example 4,294,967,301 ms becomes 5.
                            int id = (int) System.currentTimeMillis();
                            // Stores the saved path and the template thumbnail, labelled with the
                            // status_maker string and the literal "download".
                            realm.copyToRealm(new DownloadRecord(id,
                                    localFile.getAbsolutePath(), activity.imageThumb,
                                    activity.getString(R.string.status_maker),
                                    "", "download"));
                            realm.commitTransaction();
                            realm.close();
                            activity.binding.dialogLayout.setVisibility(View.GONE);
                            // The file is checked again rather than the button simply hidden, so
                            // the button stays visible if the file is not where expected.
                            if (localFile.exists()) {
                                activity.binding.downloadButtonLayout.setVisibility(View.GONE);
                            } else {
                                activity.binding.downloadButtonLayout.setVisibility(View.VISIBLE);
                            }

                            // With shouldShare false the clip is only saved and recorded.
                            if (shouldShare) {
                                activity.shareVideo(localFile);
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Log.e("ERROR==>", new Gson().toJson(error).toString());
                            activity.binding.dialogLayout.setVisibility(View.GONE);
                            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();

    }

    /**
     * These static accessors let other classes in the package read the private fields; each
     * returns the live value, so before onCreate binding is null and the other fields hold their
     * initial "" or 0.
     */
    public static BasePreviewCreateVideoBinding getBinding(PreviewCreateVideoActivity activity) {
        return activity.binding;
    }

    public static String getExampleVideo(PreviewCreateVideoActivity activity) {
        return activity.exampleVideo;
    }

    public static int getDownloadId(PreviewCreateVideoActivity activity) {
        return activity.downloadId;
    }

    public static String getVideoPath(PreviewCreateVideoActivity activity) {
        return activity.videoPath;
    }

    public static String getNoOfImages(PreviewCreateVideoActivity activity) {
        return activity.noOfImages;
    }

    public static String getType(PreviewCreateVideoActivity activity) {
        return activity.type;
    }

    public static String getImageThumb(PreviewCreateVideoActivity activity) {
        return activity.imageThumb;
    }

    public static String getSongName(PreviewCreateVideoActivity activity) {
        return activity.songName;
    }

    /**
     * Release ExoPlayer.
     */
    private void releasePlayer() {
        // Clearing the reference after release stops pausePlayer or a second releasePlayer from
        // touching a released player.
        if (player != null) {
            player.release();
            player = null;
        }

    }

    private void pausePlayer() {
        if (player == null) {
            return;
        }
        // Pausing through playWhenReady keeps the position and buffer, so playback can continue
        // without preparing again.
        player.setPlayWhenReady(false);
        player.getPlaybackState();

    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released first, then the download tracked by downloadId is cancelled so it
        // does not keep running for a destroyed activity.
        releasePlayer();
        com.downloader.PRDownloader.cancel(downloadId);
    }


    /**
     * Holds only the outer-activity reference; onCreate gives a new instance to the binding as its
     * presenter.
     */
    public final class ClickHandler {
        public final PreviewCreateVideoActivity this$0 = PreviewCreateVideoActivity.this;

        public ClickHandler() {

        }

    }

}
