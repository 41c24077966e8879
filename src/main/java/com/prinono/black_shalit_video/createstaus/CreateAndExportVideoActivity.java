/*
 * Lets the user pick up to four cropped images, turns them into a vertical slideshow with FFmpeg,
 * overlays a theme video on it, then records and previews the result. Picking runs through
 * ImageSlotPicker, a storage permission check and AddImageActivity. onActivityResult stores the
 * returned path in selectedImages at the index named by pickSlot, then moves on to the next slot.
 * CompressImageTask walks selectedImages one entry at a time using currentIndex and
 * currentImagePath, and after the last entry builds the slideshow command, whose output goes to
 * outputPath. slideshowCallback then starts the overlay run into outputFile, and mergeCallback
 * deletes the slideshow file, stores a DownloadRecord in Realm and opens the preview.
 */
package com.prinono.black_shalit_video.createstaus;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.CreateAndExportVideoBinding;
import com.prinono.black_shalit_video.dash.PreviewMergedVideoActivty;
import com.prinono.black_shalit_video.common.ConfirmDialog;
import com.prinono.black_shalit_video.model.DownloadRecord;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.videostatus.AddImageActivity;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All state lives in instance fields shared by the picking flow, the compression chain and both
 * FFmpeg callbacks, so those parts talk to each other only through these fields.
 */
public class CreateAndExportVideoActivity extends AppCompatActivity implements Player.EventListener {
    private String songName="";
    private String exampleVideo="";
    /**
     * Theme video path from the intent; it is the second FFmpeg input of the overlay stage and the
     * source of duration for both stages.
     */
    private String videoPath="";
    private String videoType="";
    /**
     * Number of images the theme needs, from NO_OF_IMG; it stays 1 when that extra is absent or
     * empty, and decides which cards show and how far the pick chain goes.
     */
    private int imageCount=1;
    /**
     * Progress percentage scaled by 1000, written by the onProgress handlers and read later by
     * their queued runnables, which divide it back by 1000.
     */
    private  int progress=0;
    /**
     * Theme video length in whole seconds; it sets each image's on-screen time in the slideshow
     * and the "-t" limit of the overlay run.
     */
    private  int duration=0;
    /**
     * Intermediate slideshow file; it is the first input of the overlay stage and is deleted once
     * that stage succeeds.
     */
    private  String outputPath="";
    /**
     * Final merged video path; it is stored in the DownloadRecord and passed to the preview
     * screen.
     */
    private  String outputFile="";
    private CreateAndExportVideoBinding binding;
    /**
     * Carries only the progress runnables, so clearing it stops progress updates; the pick and
     * compress delays use separate Handler instances that this does not cancel.
     */
    final Handler handler = new Handler();

    /**
     * Index i holds the image for slot i + 1; compression later replaces each entry in place with
     * its compressed copy.
     */
    private ArrayList<String> selectedImages;

    private SimpleExoPlayer player;

    private FFmpeg ffmpeg;
    /**
     * Handle of the FFmpeg run in progress, replaced by each execute call and used to kill that
     * run.
     */
    private FFtask ffmpegTask;
    public InterstitialAd interstitialAd;
    /**
     * Cursor of the compression chain: currentIndex is the entry being compressed, and
     * currentImagePath is the file CompressImageTask reads for it.
     */
    private int currentIndex=0;
    private String currentImagePath="";
    /**
     * Slot (1 to 4) whose picker is open; onActivityResult reads it when the cropped image comes
     * back.
     */
    public int pickSlot=0;
    /**
     * Thumbnail path from IMAGE_THUMB, stored unchanged in the saved DownloadRecord.
     */
    private  String thumbPath="";

    /**
     * Called once at creation and again from onAdClosed, so a fresh interstitial is requested
     * after each one is closed.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override public void onResume() {

        super.onResume();
        if (player == null) {
        }
    }

    /**
     * Pauses playback without releasing the player; releasing happens only in onDestroy.
     */
    @Override public void onPause() {
        super.onPause();

        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    /**
     * Releases the player, drops queued progress runnables and, if an FFmpeg run was started,
     * kills it through its saved handle.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
        if (ffmpegTask != null){
            ffmpeg.killRunningProcesses(ffmpegTask);
            binding.relCastTv.setVisibility(View.GONE);
        }

    }

    /**
     * Setting the field to null makes repeated calls do nothing and lets onPause detect that there
     * is no player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
    FFtask getFfmpegTask(){
        return ffmpegTask;
    }
    /**
     * These static helpers expose private state to code that holds an activity reference, without
     * going through instance methods.
     */
    public static FFtask getCurrentTask(CreateAndExportVideoActivity activity) {
        return activity.ffmpegTask;
    }
    /**
     * Stops progress updates and the preview player; it does not kill the FFmpeg run held in
     * ffmpegTask.
     */
    public static void stopProcessing(CreateAndExportVideoActivity activity) {
        activity.handler.removeCallbacksAndMessages(null);
        activity.releasePlayer();
    }
    public static CreateAndExportVideoBinding getBinding(CreateAndExportVideoActivity activity) {
        return activity.binding;
    }
    public static ArrayList<String> getSelectedImages(CreateAndExportVideoActivity activity) {
        return activity.selectedImages;
    }
    public static int getRequiredImageCount(CreateAndExportVideoActivity activity) {
        return activity.imageCount;
    }
    public static int getCurrentImageIndex(CreateAndExportVideoActivity activity) {
        return activity.currentIndex;
    }
    public static void setCurrentImagePath(CreateAndExportVideoActivity activity, String path) {
        activity.currentImagePath = path;
    }
    /**
     * Sets up ads, reads the theme extras, shows one card per needed image, starts the example
     * video preview if one is given and makes sure the output folders exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_and_export_video);
        AppUtils.makeStatusBarTransparent(this);
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
        // A NO_OF_IMG extra that is not a number makes parseInt throw NumberFormatException here.
        if (getIntent().getExtras()!= null){
            songName=getIntent().getStringExtra("SONG_NAME");
            exampleVideo=getIntent().getStringExtra("EXAMPLE_VIDEO");
            videoPath=getIntent().getStringExtra("VIDEO_PATH_THEME");
            thumbPath=getIntent().getStringExtra("IMAGE_THUMB");
            videoType=getIntent().getStringExtra("TYPE");
             String no_of_img=getIntent().getStringExtra("NO_OF_IMG");
             if (org.apache.commons.lang3.StringUtils.isNotEmpty(no_of_img)){
                 imageCount =Integer.parseInt(no_of_img);
             }

        }
        selectedImages=new ArrayList<>();
        // The bound presenter is what the card clicks call to open the picker for a given slot.
        binding.setPresenter(new ImageSlotPicker());
        binding.setViewModelStatusText(getString(R.string.status_makerg));
        // One request object serves both banner views.
        AdRequest adRequest = new AdRequest.Builder().build();

        binding.adsAdView.loadAd(adRequest);
        binding.adviewProgress.loadAd(adRequest);
        // Shows one card per required image, e.g. imageCount 3 shows preview, record and gullery.
        binding.cardPreview.setVisibility(imageCount>0?View.VISIBLE:View.GONE);
        binding.cardRecord.setVisibility(imageCount>=2?View.VISIBLE:View.GONE);
        binding.cardGullery.setVisibility(imageCount>=3?View.VISIBLE:View.GONE);
        binding.cardCreate.setVisibility(imageCount>=4?View.VISIBLE:View.GONE);
        // The preview player is built only for a non-empty example video, and any earlier player
        // is released first so only one exists.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(exampleVideo)){
            releasePlayer();
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this, videoTrackSelectionFactory);
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
            binding.exoCastTv.setPlayer(player);
            // The second argument is the user agent string sent with network requests for the
            // example video.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exo_player");
            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            com.google.android.exoplayer2.source.MediaSource videoSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                    dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(exampleVideo)));
            player.prepare(videoSource);
            binding.exoCastTv.hideController();
            binding.pbar.setVisibility(View.VISIBLE);
            // Shows the spinner while the player is idle or buffering and hides it once playback
            // is ready or has ended.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    switch (state) {
                        case Player.STATE_IDLE:
                        case Player.STATE_BUFFERING:
                            binding.pbar.setVisibility(View.VISIBLE);
                            break;
                        case Player.STATE_READY:
                        case Player.STATE_ENDED:
                            binding.pbar.setVisibility(View.GONE);
                            break;
                    }

                }
            });
        }

        // Both FFmpeg stages write their output into this external Statusmaker folder, so it must
        // exist before they run.
        File statusDir= new File(Environment.getExternalStorageDirectory(), "Statusmaker");
        if (!statusDir.exists())
            statusDir.mkdirs();
        File photosDir=new File(getFilesDir()+"/Statusmaker/Photos");
        if (!photosDir.exists())
            photosDir.mkdirs();
    }
    @Override
    public void onActivityResult(int requestcode,int resultcode,Intent data){
        super.onActivityResult(requestcode, resultcode, data);
        if (resultcode == RESULT_OK && requestcode == 112 && data!=null && data.hasExtra("CROPED_IMG_PATH")){
          File file=new File(data.getStringExtra("CROPED_IMG_PATH"));
          // Each case writes index pickSlot - 1, replacing the entry if it exists and appending
          // otherwise, so slots are expected to be filled in order; with an empty list and
          // pickSlot 2, the add puts the path at index 0 and get(1) then throws, which the catch
          // sends to onError.
          switch (pickSlot){
              case 1:
                  if (selectedImages.size()>0){
                      selectedImages.set(0,file.getAbsolutePath());
                  }else {
                      selectedImages.add(file.getAbsolutePath());
                  }
                  // After a 500 ms delay the image is shown in its card, and if more images are
                  // needed the next slot's picker opens; with imageCount 3, picking slot 1 leads
                  // on to slot 2 and then slot 3.
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          try {
                              Glide.with(CreateAndExportVideoActivity.this).load(new File(selectedImages.get(0))).into(binding.imgImagone);
                          }catch (Exception e){
                              e.printStackTrace();
                              e.getMessage();
                              onError();
                          }
                          if (imageCount>1){
                              binding.getPresenter().pickSecondImage();
                          }
                      }
                  }, 500);
                  break;
              case 2:
                  if (selectedImages.size()>1){
                      selectedImages.set(1,file.getAbsolutePath());
                  }else {
                      selectedImages.add(file.getAbsolutePath());
                  }
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          try {
                              Glide.with(CreateAndExportVideoActivity.this).load(new File(selectedImages.get(1))).into(binding.imgImagtwo);
                          }catch (Exception e){
                              e.printStackTrace();
                              e.getMessage();
                              onError();
                          }
                          if (imageCount>2){
                              binding.getPresenter().pickThirdImage();
                          }
                      }
                  }, 500);
                  break;
              case 3:
                  if (selectedImages.size()>2){
                      selectedImages.set(2,file.getAbsolutePath());
                  }else {
                      selectedImages.add(file.getAbsolutePath());
                  }

                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          try {
                              Glide.with(CreateAndExportVideoActivity.this).load(new File(selectedImages.get(2))).into(binding.imgImagThree);
                          }catch (Exception e){
                              e.printStackTrace();
                              e.getMessage();
                              onError();
                          }
                          if (imageCount>3){
                              binding.getPresenter().pickFourthImage();
                          }
                      }
                  }, 500);
                  break;
              // Slot 4 is the last one, so its runnable only shows the image and does not chain.
              case 4:
                  if (selectedImages.size()>3){
                      selectedImages.set(3,file.getAbsolutePath());
                  }else {
                      selectedImages.add(file.getAbsolutePath());
                  }
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          try {
                              Glide.with(CreateAndExportVideoActivity.this).load(new File(selectedImages.get(3))).into(binding.imgImagFour);
                          }catch (Exception e){
                              e.printStackTrace();
                              e.getMessage();
                              onError();
                          }

                      }
                  }, 500);
                  break;
          }
        }

    }
    /**
     * Presenter bound to the layout; each method records the slot in pickSlot before the
     * permission check, because onActivityResult reads that field later to choose the list index.
     */
    public final class ImageSlotPicker{
        public final CreateAndExportVideoActivity this$0 = CreateAndExportVideoActivity.this;

        public final void pickFirstImage(){
            pickSlot=1;
            requestPermissions();
        }
        public final void pickSecondImage(){
            pickSlot=2;
            requestPermissions();
        }
        public final void pickThirdImage(){
            pickSlot=3;
            requestPermissions();
        }
        public final void pickFourthImage(){

            pickSlot=4;
            requestPermissions();

        }
    }
    public static final class MissingImagesCallback implements ConfirmDialog.Callback {
        final CreateAndExportVideoActivity.ImageSlotPicker this$1;

        public MissingImagesCallback(CreateAndExportVideoActivity.ImageSlotPicker imageSlotPicker) {
            this.this$1 = imageSlotPicker;
        }

        @Override
        public final void onConfirm() {
        }
    }
    public static void onError() {

    }
    /**
     * Asks for both storage permissions through Dexter; when both are granted the image picker
     * opens with request code 112, otherwise a dialog offers to open this app's system settings
     * page.
     */
    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                            startActivityForResult(new Intent(CreateAndExportVideoActivity.this, AddImageActivity.class), 112);
                        } else  {

                            new ConfirmDialog(CreateAndExportVideoActivity.this, R.string.permission, getString(R.string.allow_permission_from_setting), R.string.ok, 0, new ConfirmDialog.Callback() {

                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).show();
                        }
                    }

                    // The request goes on at once, with no rationale shown to the user.
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
    /**
     * Compresses the file at currentImagePath and, after the last entry, builds and starts the
     * slideshow FFmpeg run; the raw AsyncTask type makes the background result an Object that
     * onPostExecute casts back to String.
     */
    public final class CompressImageTask extends AsyncTask {
        @Override
        protected final Object doInBackground(Object[] params) {
            File file = new File(currentImagePath);
            try {
                // Output is capped at 780x1280 at quality 75; an IOException is rethrown unchecked
                // from the background thread.
                return new id.zelory.compressor.Compressor(CreateAndExportVideoActivity.this).setMaxWidth(780).setMaxHeight(1280).setQuality(75).compressToFile(file).getAbsolutePath();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        @Override
        protected final void onPostExecute(Object s) {
            String compressedPath = (String) s;
            super.onPostExecute(compressedPath);
            // Swaps the picked path for its compressed copy, so the FFmpeg inputs are the
            // compressed files.
            selectedImages.set(currentIndex, compressedPath);
            Log.e("S==>",compressedPath);
            Log.e("SelectedImage",new com.google.gson.Gson().toJson(selectedImages));
            // Once the last entry is compressed the slideshow is built; otherwise the next entry
            // is scheduled.
            if (currentIndex == (selectedImages.size() -1)){
                progress=0;
                // File name uses 12-hour minutes, e.g. Statusmaker_05-03-2024-0315.mp4 style, so
                // runs within the same minute produce the same name.
                String timestamp= new SimpleDateFormat("dd-MM-yyyy-hhmm").format(new Date());
                String outputPathTemp = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Statusmaker/Statusmaker_" + timestamp + ".mp4";
                File file = new File(outputPathTemp);
                outputPath = file.getAbsolutePath();
                Log.e("OUTPUT_MP$",outputPath);
                duration =0;
                duration=getVideoDuration(videoPath);
                List command = new ArrayList();
                // Each image becomes a looped still input lasting the whole theme duration, so
                // later trims can cut any length out of it; input index i in the filter matches
                // list index i.
                for (int i = 0; i < selectedImages.size(); i++) {
                    command.add("-loop");
                    command.add("1");
                    command.add("-t");
                    command.add("" + duration);
                    command.add("-i");
                    command.add("" + selectedImages.get(i));
                }
                command.add("-filter_complex");


                // Integer split of the theme length: duration 30 with 4 images gives 7 s per image
                // with the fade-out starting at 6 s, so the slideshow lasts 28 s and the 2 s
                // remainder is dropped.
                int imageDuration = duration / selectedImages.size();
                int fadeOutStartTime = imageDuration - 1;

                StringBuilder filterBuilder = new StringBuilder();
                for (int i = 0; i < selectedImages.size(); i++) {

                    // The first image only fades out, while the others also fade in over their
                    // first second, so the cuts between images pass through black.
                    if (i==0) {
                        filterBuilder.append("["); //open
                        filterBuilder.append(i);
                        // Crops each input to a 9:16 column of its full height, scales and pads it
                        // to 720x1280, then trims it to imageDuration; with imageDuration 7 this
                        // yields a segment labelled [v0] with fade=t=out:st=6.
                        filterBuilder.append(":v]crop=in_h*9/16:in_h,scale=720:1280,pad=720:1280:(ow-iw)/2:(oh-ih)/2,setsar=1,trim=duration=").append(imageDuration).append(",fade=t=out:st=").append(fadeOutStartTime).append(":d=");
                        filterBuilder.append(1);
                        filterBuilder.append(":");
                        filterBuilder.append("[v");
                        filterBuilder.append(i);
                        filterBuilder.append("]").append(";");

                            // Only on the last index is the concat stage added; for 3 images it
                            // reads [v0][v1][v2]concat=n=3:v=1:a=0,format=yuv420p[v].
                            if (i == (selectedImages.size() - 1)) {
                                StringBuilder str_out = new StringBuilder();
                                for (int j = 0; j < selectedImages.size(); j++) {
                                    str_out.append("[v").append(j).append("]");
                                    if (j == (selectedImages.size() - 1)) {
                                        str_out.append("concat=n=").append(selectedImages.size()).append(":v=1:a=0,format=yuv420p[v]");
                                    }
                                }
                                filterBuilder.append(str_out);

                            }

                    }
                    else {
                        filterBuilder.append("["); //open
                        filterBuilder.append(i);
                        filterBuilder.append(":v]crop=in_h*9/16:in_h,scale=720:1280,pad=720:1280:(ow-iw)/2:(oh-ih)/2,setsar=1,trim=duration=").append(imageDuration).append(",fade=t=in:st=0:d=1,fade=t=out:st=").append(fadeOutStartTime).append(":d=");
                        filterBuilder.append(1);
                        filterBuilder.append(":");
                        filterBuilder.append("[v");
                        filterBuilder.append(i);
                        filterBuilder.append("]").append(";");

                            if (i == (selectedImages.size() - 1)) {
                                StringBuilder str_out = new StringBuilder();
                                for (int j = 0; j < selectedImages.size(); j++) {
                                    str_out.append("[v").append(j).append("]");
                                    if (j == (selectedImages.size() - 1)) {
                                        str_out.append("concat=n=").append(selectedImages.size()).append(":v=1:a=0,format=yuv420p[v]");
                                    }
                                }
                                filterBuilder.append(str_out);
                            }

                    }

                }

                // The whole graph is one argument; "-map [v]" takes only the concatenated video,
                // so the slideshow has no audio.
                command.add(filterBuilder+"");
                command.add("-map");
                command.add("[v]");
                command.add("-preset");
                command.add("ultrafast");
                command.add(outputPathTemp);
                Log.e("COmmand",Arrays.deepToString(command.toArray()));
                // FFmpeg takes an argument array, so the list is copied into a String array.
                String cmds[] = (String[]) command.toArray(new String[command.size()]);


                // The task handle is kept so onDestroy and the success callbacks can pass it to
                // killRunningProcesses.
                ffmpeg = FFmpeg.getInstance(CreateAndExportVideoActivity.this);
                // On an unsupported device only a toast is shown, no run starts and ffmpegTask
                // keeps its earlier value.
                if (ffmpeg.isSupported()) {
                    ffmpegTask = ffmpeg.execute(cmds, slideshowCallback);
                } else {
                    Toast.makeText(CreateAndExportVideoActivity.this, "Your device not supported.", Toast.LENGTH_SHORT).show();
                }
            }else {
                // Moves the cursor on and points currentImagePath at the next entry before the
                // next task reads it.
                currentIndex++;
                currentImagePath=selectedImages.get(currentIndex);
                // The next compression starts after one second on its own Handler, so the tasks
                // run one after another rather than in parallel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            new CreateAndExportVideoActivity.CompressImageTask().execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            onError();
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Stage 1 result handler: when the slideshow is written it starts stage 2, which overlays the
     * theme video and writes outputFile.
     */
    ExecuteBinaryResponseHandler slideshowCallback = new ExecuteBinaryResponseHandler() {
        @Override
        public void onSuccess(String result) {
            Log.e("onSuccess", result);
            // Any leftover skip.mp4 in app storage is removed before the next stage.
            File skip = new File(getFilesDir().getAbsoluteFile()+"/skip.mp4");
            if (skip.exists())
                skip.delete();
            // Stops the progress runnables queued by onProgress(); each one reschedules itself every
            // second.
            handler.removeCallbacksAndMessages(null);
            // The stored handle is the stage 1 run that just succeeded.
            ffmpeg.killRunningProcesses(getFfmpegTask());
            progress=0;

            File statusDir= new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Statusmaker");

            if(!statusDir.exists())
                statusDir.mkdirs();
            // 24-hour time down to seconds, with Locale.US so the digits stay ASCII whatever the
            // device locale.
            String timestamp= new SimpleDateFormat("dd-MM-yyyy-HHmmss", Locale.US).format(new Date());
            String mergedOutputPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/Statusmaker/Statusmaker_MyCreation" + timestamp + ".mp4";
            if (mergedOutputPath.equals(outputPath)){
                mergedOutputPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Statusmaker/Statusmaker_MyCreation" + timestamp + ".mp4";
            }
            outputFile = mergedOutputPath;
            String watermarkFile = new File(getFilesDir().getAbsolutePath()).toString() + File.separator + "watermark.png";
            duration =0;
            duration=getVideoDuration(videoPath);
            Log.e("OUTPUT_MP$",outputPath);
            Log.e("OUTPUT_WEBM",mergedOutputPath);
            // Picks the encoder from the theme file's extension: "mp4" gives h264, anything else,
            // including no extension, gives libvpx-vp9.
            String extension = MimeTypeMap.getFileExtensionFromUrl(videoPath);
            String[] cmd;
            String vcodec;
            if (extension.equals("mp4")){
                vcodec ="h264";
            }else {
                vcodec ="libvpx-vp9";
            }

            // Both streams are scaled to 480x360; the theme video is made 60% opaque and laid over
            // the slideshow. shortest=1 and "-t" bound the length, e.g. duration 30 gives
            // "30" (seconds). "-y" overwrites an existing file.
            cmd = new String[]{"-i", outputPath, "-c:v",vcodec, "-i", videoPath, "-filter_complex" ,"[0:v]setpts=PTS-STARTPTS, scale=480x360[top]; [1:v]setpts=PTS-STARTPTS, scale=480x360,format=yuva420p,colorchannelmixer=aa=0.6[bottom]; [top][bottom]overlay=shortest=1", "-preset", "ultrafast", "-crf", "20", "-t", String.valueOf(duration), "-y", outputFile};

            String[] simpleOverlayCmd = new String[]{"-i", outputPath, "-c:v",vcodec, "-i", videoPath, "-filter_complex" ,"overlay", "-preset", "ultrafast", "-crf", "30", "-t", String.valueOf(duration), "-y", outputFile};
            Log.e("EXTENSION_OF_VIDEO",extension);
            Log.e("COMMAND_FRO_VIDEO_MERGE", java.util.Arrays.toString(cmd));

            ffmpeg = FFmpeg.getInstance(CreateAndExportVideoActivity.this);
            if (ffmpeg.isSupported()) {
                // Stage 2 reports through mergeCallback, which saves and opens the final file.
                ffmpegTask = ffmpeg.execute(cmd, mergeCallback);
            } else {
                Toast.makeText(CreateAndExportVideoActivity.this, "Your device not supported.", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onFinish() {
            Log.e("FINISH", "FINISH");
        }
        // Reads the elapsed time between "time=" and " bitrate" in an FFmpeg status line and turns
        // it into stage 1 progress; lines missing either tag are ignored.
        @Override
        public void onProgress(String message) {
            Log.d("FFMPEG_PROGRESS", message);
            String startTag = "time=";
            String endTag = " bitrate";

            int indexStart = message.indexOf(startTag);
            int indexEnd = message.indexOf(endTag);

            if (indexStart != -1 && indexEnd != -1) {
                String targetString = message.substring(indexStart + startTag.length(), indexEnd);
                if (targetString != "") {
                    try {

                        // Parsing the time as a clock time on 1970-01-01 in UTC makes getTime()
                        // equal the elapsed milliseconds, e.g. "00:00:15.00" gives 15000.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Float amount = 0.0f;
                        // total is the theme length in seconds and is divided into below as an
                        // int, so it must be nonzero; only ParseException is caught here.
                        int total = (int) duration;
                        Date date = format.parse("1970-01-01 " + targetString);
                        long millseconds = date.getTime();
                        int current;
                        // milliseconds over seconds: the result is the percentage scaled by 1000
                        float percentage = (float) ((int) millseconds * 100 / total);
                        amount = percentage;
                        progress = 0;
                        // With 15000 ms elapsed and duration 30, 15000 * 100 / 30 gives 50000,
                        // which the runnable shows as 50%.
                        current = Math.round(amount);
                        progress = current;
                        // The runnable reads the shared progress field each time it runs, so it
                        // always shows the latest value; every status line queues another such
                        // runnable, and each one repeats every second until the handler is
                        // cleared.
                        final Runnable progressThread = new Runnable() {
                            @Override
                            public void run() {
                                // Values of 100% and above are not shown, but the runnable keeps
                                // rescheduling itself.
                                if (progress/1000 < 100) {
                                    updateProgress(progress/1000, 1);
                                }
                                handler.postDelayed(this, 1000);
                            }
                        };
                        handler.postDelayed(progressThread, 500);


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Failure is logged and passed to onError; no later stage starts.
        @Override
        public void onFailure(String message) {
            Log.e("onFailure", message);
            onError();
        }
    };
    /**
     * Stage 2 result handler: it deletes the intermediate slideshow, hides the progress overlay,
     * saves the record and opens the preview.
     */
    ExecuteBinaryResponseHandler mergeCallback = new ExecuteBinaryResponseHandler() {
        @Override
        public void onSuccess(String result) {

            File skip = new File(getFilesDir().getAbsoluteFile()+"/skip.mp4");
            if (skip.exists())
                skip.delete();
            // Kills the stage 2 run through its handle, then clears the queued progress runnables
            // so the overlay stops updating.
            ffmpeg.killRunningProcesses(getFfmpegTask());
            handler.removeCallbacksAndMessages(null);
            // outputPath is only the slideshow input; outputFile, the merged video, is kept.
            File tempFile = new File(outputPath);
            if (tempFile.exists())
                tempFile.delete();
            binding.relCastTv.setVisibility(View.GONE);
            // The record is written inside one transaction on the default Realm, and the instance
            // is closed after the commit.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The id is System.currentTimeMillis() cast to int, which keeps only its low 32 bits.
            DownloadRecord downloadRecord = new DownloadRecord((int) System.currentTimeMillis(), outputFile, thumbPath, getString(R.string.status_maker), "", "creation");
            realm.copyToRealm(downloadRecord);
            realm.commitTransaction();
            realm.close();
            // The preview opens on top of this activity, which is not finished, with the merged
            // file in the VIDEO extra.
            startActivity(new Intent(CreateAndExportVideoActivity.this, PreviewMergedVideoActivty.class).putExtra("VIDEO", outputFile));

        }

        @Override
        public void onFinish() {

        }

        // Same time parsing as in stage 1, but the runnable labels the result as stage 2 of 2.
        @Override
        public void onProgress(String message) {
            Log.d("FFMPEG_PROGRESS", message);
            String startTag = "time=";
            String endTag = " bitrate";

            int indexStart = message.indexOf(startTag);
            int indexEnd = message.indexOf(endTag);
            if (indexStart != -1 && indexEnd != -1) {
                String targetString = message.substring(indexStart + startTag.length(), indexEnd);
                if (targetString != "") {
                    try {

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Float amount = 0.0f;
                        int total = (int) duration;
                        Date date = format.parse("1970-01-01 " + targetString);
                        long millseconds = date.getTime();
                        int current;
                        float percentage = (float) ((int) millseconds * 100 / total);
                        amount = percentage;
                        progress = 0;
                        current = Math.round(amount);
                        progress = current;
                        final Runnable progressThread = new Runnable() {
                            @Override
                            public void run() {
                                if (progress/1000 < 100) {
                                    updateProgress(progress/1000, 2);
                                }
                                handler.postDelayed(this, 1000);
                            }
                        };
                        handler.postDelayed(progressThread, 500);


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(String message) {
            onError();
        }
    };
    /**
     * Builds text such as "50%\n" plus the processing label plus "(1/2)", where processNo is the
     * FFmpeg stage.
     */
    public final void updateProgress(int progress, int processNo) {
        binding.txtProgressContent.setText(progress + "%\n" + getString(R.string.processing2)+"("+processNo+"/2)");
    }

    /**
     * Reads the duration metadata in milliseconds and returns whole seconds, truncated: 30500 ms
     * gives 30.
     */
    private  static  int getVideoDuration(String videoUrl) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoUrl);

        // Missing duration metadata makes parseLong throw NumberFormatException, which is not
        // caught here.
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long timeInMillisec = Long.parseLong( duration );

        // The retriever is released before the value is returned, and an IOException from release
        // is only logged.
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }

        return (int) timeInMillisec / 1000; // As seconds
    }
}
