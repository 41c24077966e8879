/*
 * Lists the copies already saved in the save folder on external storage, using the same two-grid,
 * two-tab layout: videos in videosList, images in photosList, with the videos tab selected at
 * start. Once Dexter reports both storage permissions granted, the callback creates the folder if
 * needed and lists it. It splits the files by name into images and videos and gives each grid its
 * own StatusAdapter. Since every listed file is itself the saved copy, each row shows delete
 * rather than download. The empty-state layout is set once right after the permission check starts
 * and again in the callback, both times from the video list only.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.BaseSavedWhatsAppStatusBinding;
import com.prinono.black_shalit_video.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedWhatsAppStatusActivity extends AppCompatActivity {

    private BaseSavedWhatsAppStatusBinding binding;
    /**
     * The save folder. It is set only inside the permission callback and is null until then.
     */
    File statusDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.makeStatusBarTransparent(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_whats_app_status);
        binding.setHandler(new EventHandler());

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.photosList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.videosList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.videosTabCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FF6767));
        binding.videosTabText.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        binding.photosTabCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        binding.photosTabText.setTextColor(ContextCompat.getColor(this, R.color.color_FF6767));
        binding.videosList.setVisibility(View.VISIBLE);
        binding.photosList.setVisibility(View.GONE);

        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // The folder is created first, so the exists check below passes
                            // whenever mkdirs succeeded, and an empty folder still gets adapters
                            // with zero rows.
                            statusDir = new File(Environment.getExternalStorageDirectory() + "/FunBook/WhatsAppStatus");
                            if (!statusDir.exists()) {
                                statusDir.mkdirs();
                            }
                            // This is the same path as statusDir: this screen lists the save
                            // folder itself, not the hidden source folder.
                            File myWhatsAppFolder = new File(Environment.getExternalStorageDirectory() +
                                    "/FunBook/WhatsAppStatus");
                            myWhatsAppFolder = myWhatsAppFolder.getAbsoluteFile();
                            if (myWhatsAppFolder.exists()) {
                                File[] files = new File(myWhatsAppFolder.getAbsolutePath()).listFiles();
                                // listFiles returns null on an I/O error or when the path is not a
                                // directory. An empty array lets the adapters be built with no
                                // rows.
                                if (files == null) files = new File[0];
                                Log.d("Files", "Size: " + files.length);
                                ArrayList<File> videos = new ArrayList<>();
                                ArrayList<File> images = new ArrayList<>();
                                // Because the listed folder is the save folder, each row's
                                // saved-copy lookup in the adapter finds the file itself.
                                for (File file : files) {
                                    if (AppUtils.isImageFileName(file.getAbsolutePath()))
                                        images.add(file);
                                    if (AppUtils.isVideoFileName(file.getAbsolutePath()))
                                        videos.add(file);
                                }

                                getBinding(SavedWhatsAppStatusActivity.this).videosList.setAdapter(
                                        new StatusAdapter(SavedWhatsAppStatusActivity.this, videos));

                                getBinding(SavedWhatsAppStatusActivity.this).photosList.setAdapter(
                                        new StatusAdapter(SavedWhatsAppStatusActivity.this, images));
                                // Decided from videos only. For example, 3 saved images and 0
                                // videos still shows the empty layout.
                                binding.emptyLayout.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }
                    }

                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without first showing a rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
        // The empty state looks at the video list only, and a missing adapter counts as empty.
        // Saved photos alone still show the empty layout. When the permission is granted later,
        // the callback decides it again as it sets the adapters.
        if (binding.videosList.getAdapter() == null || binding.videosList.getAdapter().getItemCount() <= 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the anonymous permission listener reach the private binding.
     */
    public static BaseSavedWhatsAppStatusBinding getBinding(SavedWhatsAppStatusActivity activity) {
        return activity.binding;
    }

    /**
     * Handler handed to the layout. It holds only a reference to the enclosing activity.
     */
    public final class EventHandler {
        public final SavedWhatsAppStatusActivity activity = SavedWhatsAppStatusActivity.this;


    }
}
