package com.prinono.black_shalit_video.imagecroping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.c_2;
import androidx.databinding.f_2;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.CropViewBinding;
import com.lyft.android.scissors.CropView;
import com.lyft.android.scissors.m;

import java.io.File;

public class ImageCroppingActivity extends c_2 {

    private CropViewBinding binding;
    private String imagePath = "";
    private File photosDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (CropViewBinding) f_2.a(this, R.layout.activity_image_cropping);

        // Path of the source image, passed in by the caller as "IMAGE_PATH".
        imagePath = getIntent().getStringExtra("IMAGE_PATH");

        // Lives under app-private storage and is created on demand.
        photosDir = new File(getFilesDir() + "/FunBook/Photos");
        if (!photosDir.exists()) photosDir.mkdirs();

        // BitmapFactory returns null if the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        binding.cropView.setImageBitmap(bitmap);

        // Tapping the title performs the crop, saves it, and returns the saved path.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Named by the current time in milliseconds, with no extension.
                final File dst = new File(photosDir, "Img_" + System.currentTimeMillis());
                CropView.a_2 results = binding.cropView.a();
                com.lyft.android.scissors.c_2.a_2 request = new com.lyft.android.scissors.c_2.a_2(results.a);
                CropView cropView = request.a;
                Bitmap croppedBitmap;
                if (cropView.b == null) {
                    croppedBitmap = null;
                } else {
                    Bitmap.Config sourceConfig = cropView.b.getConfig();
                    // getConfig can be null for some bitmaps, so this falls back to ARGB_8888.
                    Bitmap.Config config = sourceConfig == null ? Bitmap.Config.ARGB_8888 : sourceConfig;
                    int viewportHeight = cropView.a.i;
                    int viewportWidth = cropView.a.h;
                    croppedBitmap = Bitmap.createBitmap(viewportWidth, viewportHeight, config);
                    Canvas canvas = new Canvas(croppedBitmap);
                    // shift so the centered viewport area lands at the bitmap origin
                    canvas.translate(-((cropView.getRight() - viewportWidth) / 2), -((cropView.getBottom() - viewportHeight) / 2));
                    cropView.a(canvas);
                }
                m.a(croppedBitmap, request.b, request.c, dst);
                Intent intent = new Intent();
                intent.putExtra("CROPED_IMG_PATH", dst.getAbsolutePath());
                // The caller reads the saved file's path from "CROPED_IMG_PATH".
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
