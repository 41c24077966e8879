/*
 * Shows the image at the "IMAGE_PATH" extra in a crop view. Tapping the title text saves the crop
 * as a JPEG in an app-private photos folder and returns its absolute path in the "CROPED_IMG_PATH"
 * result extra. The folder is created in onCreate, so the later write has a directory to go into.
 */
package com.prinono.black_shalit_video.imagecroping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.CropViewBinding;
import com.lyft.android.scissors.CropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCroppingActivity extends AppCompatActivity {

    private CropViewBinding binding;
    private String imagePath = "";
    private File photosDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_cropping);

        // decodeFile yields null for a missing or unreadable path, which leaves the crop view
        // empty.
        imagePath = getIntent().getStringExtra("IMAGE_PATH");

        photosDir = new File(getFilesDir() + "/FunBook/Photos");
        if (!photosDir.exists()) photosDir.mkdirs();

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        binding.cropView.setImageBitmap(bitmap);

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Named from the current time in milliseconds, with no file extension.
                final File dst = new File(photosDir, "Img_" + System.currentTimeMillis());
                Bitmap croppedBitmap = binding.cropView.crop();
                // With no image loaded there is nothing to save, and the caller gets no path.
                if (croppedBitmap == null) {
                    finish();
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(dst)) {
                    // 100 is the highest JPEG quality setting, so the crop is saved with the least
                    // compression loss.
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    // A write failure is only printed, and the result is still set to RESULT_OK
                    // with this path.
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("CROPED_IMG_PATH", dst.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
