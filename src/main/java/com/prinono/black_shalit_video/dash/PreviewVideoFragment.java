package com.prinono.black_shalit_video.dash;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.a.g_2;
import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.VideoPlayerBinding;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.ah;
import com.google.android.exoplayer2.k.m;
import com.google.android.exoplayer2.k.o;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.z;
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

/**
 * Plays one video, offers a download into Statusmaker/Video on external storage, and loads banner
 * and interstitial ads.
 */
public final class PreviewVideoFragment extends Fragment implements z.a_2 {
    public InterstitialAd interstitialAd;
    private ag player;
    private VideoPlayerBinding binding;
    private File downloadedFile;
    private String videoUrl = "";
    private String title = "";
    String mediaType = "";
    String songName = "";
    int downloadId = 0;

    public PreviewVideoFragment() {
    }

    /**
     * Values set here are not kept when the system rebuilds the fragment through the empty
     * constructor. They then stay at their "" defaults.
     */
    public PreviewVideoFragment(String url, String title, String type, String songName) {
        videoUrl = url;
        this.title = title;
        mediaType = type;
        this.songName = songName;
    }

    /**
     * Static, so the target fragment is passed in explicitly. Nothing is downloaded unless both
     * storage permissions are granted.
     */
    public static void requestDownload(final PreviewVideoFragment ref, final String namefile) {
        Dexter.withActivity(ref.o())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    // Created on demand before the download request is built.
                    File direct = new File(Environment.getExternalStorageDirectory()
                            + "/Statusmaker/Video").getAbsoluteFile();
                    if (!direct.exists())
                        direct.mkdirs();
                    com.a.f.a_2 request = g_2.a(ref.videoUrl, direct.getPath(), namefile).a();
                    request.n = new com.a.f_2() {
                    };
                    request.o = new com.a.d_2() {
                    };
                    request.p = new com.a.b_2() {
                    };
                    request.l_3 = new com.a.e_2() {
                        @Override
                        public void a(com.a.j progress) {
                            // Multiplying by 100 before dividing keeps integer precision: 5 and 20
                            // give 25, while 5/20*100 would give 0. Integer division by a zero
                            // divisor throws.
                            int progressInt = (int) (progress.a * 100L / progress.b);
                            ref.binding.bufferBar.setProgress(progressInt);
                        }
                    };
                    // Stored so that e() can pass it to com.a.e.b_2. It stays 0 if no download was
                    // started.
                    ref.downloadId = request.a(new com.a.c_2() {
                        @Override
                        public void a() {
                            // Record the finished download and swap the download controls
                            File f = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", namefile);
                            Realm realm = Realm.getDefaultInstance();
                            realm.b();
                            // The (int) cast keeps only the low 32 bits of the millisecond clock.
                            realm.a(new DownloadRecord((int)System.currentTimeMillis(), f.getAbsolutePath(), ref.mediaType, ref.getString(R.string.status_maker), ref.songName, "download"));
                            realm.c();
                            ref.binding.footerLayout.setVisibility(View.GONE);

                            // The name comes from the last path segment of videoUrl, e.g.
                            // ".../v/abc.mp4" gives "abc.mp4". The controls switch only if
                            // namefile matches that name.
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
                        public void a(com.a.a_2 error) {
                            Log.e("ERROR==>", new Gson().toJson(error).toString());
                        }

                    });
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system dialog without showing a rationale.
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

            player.p();

            player = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.a(inflater, R.layout.fragment_preview_fragment_video, container);
        binding.setVideoModel(new PreviewClickHandler());
        interstitialAd = new InterstitialAd(o());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        // The first branch shows the controls and a banner ad and builds no player. The else
        // branch builds the player and checks for a downloaded copy.
        if (org.a.a.a.a_2.a(videoUrl)) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            AdRequest request = new AdRequest.Builder().build();
            binding.topAdView.a(request);
        } else {
            binding.controlsLayout.setVisibility(View.GONE);
            String url = videoUrl;
            if (!org.a.a.a.a_2.a(url)) {
                // Any earlier player is released first, so the fragment holds at most one.
                releasePlayer();
                m bandwidthMeter = new m();
                com.google.android.exoplayer2.j.a_2.c_2 adaptiveTrackSelectionFactory =
                        new com.google.android.exoplayer2.j.a_2.c_2(bandwidthMeter);
                com.google.android.exoplayer2.j.c_2 trackSelector =
                        new com.google.android.exoplayer2.j.c_2(adaptiveTrackSelectionFactory);
                player = k_2.a(Objects.requireNonNull(o()), trackSelector);
                binding.playerView.setPlayer(player);
                o dataSourceFactory = new o(o(), "exo_player");
                com.google.android.exoplayer2.e.e_2 extractorsFactory = new com.google.android.exoplayer2.e.e_2();
                com.google.android.exoplayer2.source.h mediaSource = new com.google.android.exoplayer2.source.h(Uri.parse(url),
                        dataSourceFactory, extractorsFactory);
                player.a(mediaSource);
                player.a(true);
                binding.playerView.a();
                // Shown until the listener below reports state 3 or 4.
                binding.loadingBar.setVisibility(View.VISIBLE);
                player.a(new z.a_2() {
                    @Override
                    public void b_(int playbackState) {
                        switch (playbackState) {
                            // idle, buffering
                            case 1:
                            case 2:
                                binding.loadingBar.setVisibility(View.VISIBLE);
                                break;
                            // ready, ended
                            case 3:
                            case 4:
                                binding.loadingBar.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
            // If videoUrl has no '/', lastIndexOf returns -1 and the whole URL becomes the file
            // name.
            String filename = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length());
            downloadedFile = new File(Environment.getExternalStorageDirectory() + "/Statusmaker/Video", filename);
            if (downloadedFile.exists()) {
                binding.thumbnail.setVisibility(View.INVISIBLE);
                binding.actionMenu.setVisibility(View.VISIBLE);
            } else {
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.actionMenu.setVisibility(View.INVISIBLE);
            }
        }
        return binding.b;
    }

    @Override
    public final void a(ah error) {

    }

    @Override
    public final void e() {
        super.e();
        // Releases the player before passing the stored download id on.
        releasePlayer();
        int dlid = downloadId;
        com.a.e.b_2.b().a(dlid);
    }

    @Override
    public final void x() {
        super.x();
        // player is null when the first branch of onCreateView ran or after releasePlayer.
        if (player == null) {
            return;
        }

        player.a(true);
        player.j();
    }

    @Override
    public final void y() {
        super.y();
        if (binding.actionMenu.d)
            binding.actionMenu.a(true);
        if (player == null) {
            return;
        }
        player.a(false);
        player.j();
    }

    public final class PreviewClickHandler {

    }
}
