/*
 * Lists the status files found in a hidden .Statuses folder on external storage, split into two
 * grids: images in the first recycler, videos in the second. onCreate sets up both two-column
 * staggered grids, styles the second tab as selected and shows only its list. It then asks for
 * storage read and write permission through Dexter. Only when both are granted does the callback
 * create the save folder and attach a StatusAdapter to each grid; otherwise the grids stay without
 * adapters. onResume rebinds both adapters so each row checks again whether its saved copy exists.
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
import com.prinono.black_shalit_video.binding.MyWhatsappStatusBinding;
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

public class MyWhatsappStatusActivity extends AppCompatActivity {

    private MyWhatsappStatusBinding binding;
    /**
     * The save folder. It is set only inside the permission callback and is null until then.
     */
    File statusDir;

    @Override
    public void onResume() {
        super.onResume();
        // Adapters exist only after permission is granted and the source folder is found, hence
        // the null checks. Notifying makes each row test again for a saved copy, since the viewer
        // or another screen may have added or removed one.
        if (binding.secondRecycler.getAdapter() != null) {
            binding.secondRecycler.getAdapter().notifyDataSetChanged();

        }
        if (binding.firstRecycler.getAdapter() != null) {
            binding.firstRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_whatsapp_status);
        AppUtils.makeStatusBarTransparent(this);
        binding.setWhatsappHandler(new EventHandler());

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        // Both grids get layout managers now; their adapters come later from the permission
        // callback.
        binding.firstRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.secondRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The second tab starts selected, with a filled card and white text, and the first tab is
        // the inverse. The visibility lines below match this.
        binding.secondTabCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FF6767));
        binding.secondTabText.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        binding.firstTabCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        binding.firstTabText.setTextColor(ContextCompat.getColor(this, R.color.color_FF6767));
        binding.secondRecycler.setVisibility(View.VISIBLE);
        binding.firstRecycler.setVisibility(View.GONE);

        // Dexter reports its result asynchronously, so the lists may fill after onCreate has
        // returned.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // Creates the save folder before any download, so copies made from the
                            // rows have a place to go.
                            statusDir = new File(Environment.getExternalStorageDirectory() + "/FunBook/WhatsAppStatus");
                            if (!statusDir.exists()) {
                                statusDir.mkdirs();
                            }
                            File myWhatsAppFolder = new File(Environment.getExternalStorageDirectory() +
                                    "/WhatsApp/Media/.Statuses");
                            myWhatsAppFolder = myWhatsAppFolder.getAbsoluteFile();
                            if (myWhatsAppFolder.exists()) {
                                File[] files = new File(myWhatsAppFolder.getAbsolutePath()).listFiles();
                                // listFiles returns null on an I/O error or when the path is not a
                                // directory. An empty array keeps the loop and the adapters
                                // working, with no rows.
                                if (files == null) files = new File[0];
                                Log.d("Files", "Size: " + files.length);
                                ArrayList<File> videos = new ArrayList<>();
                                ArrayList<File> images = new ArrayList<>();
                                // A file joins each list its name matches. A file that matches
                                // neither test is left out of both.
                                for (File file : files) {
                                    if (AppUtils.isImageFileName(file.getAbsolutePath()))
                                        images.add(file);
                                    if (AppUtils.isVideoFileName(file.getAbsolutePath()))
                                        videos.add(file);
                                }
                                // Each grid gets its own adapter over its own list, and that
                                // adapter may shrink the list when a copy is deleted.
                                getBinding(MyWhatsappStatusActivity.this).secondRecycler.setAdapter(
                                        new StatusAdapter(MyWhatsappStatusActivity.this, videos));
                                getBinding(MyWhatsappStatusActivity.this).firstRecycler.setAdapter(
                                        new StatusAdapter(MyWhatsappStatusActivity.this, images));
                            }
                        }
                    }

                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without first showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    public static MyWhatsappStatusBinding getBinding(MyWhatsappStatusActivity activity) {
        return activity.binding;
    }

    /**
     * Handler handed to the layout. It holds only a reference to the enclosing activity.
     */
    public final class EventHandler {
        public final MyWhatsappStatusActivity this$0 = MyWhatsappStatusActivity.this;


    }
}
