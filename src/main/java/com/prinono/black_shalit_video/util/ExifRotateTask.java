/*
 * As an AsyncTask, makes a photo file upright and, when the network is available, writes a smaller
 * copy of it. rotateImageFile decodes the file, reads its EXIF orientation and, for a turned
 * image, overwrites the same path with a rotated JPEG. doInBackground then passes the path to
 * BitmapResizer and AppUtils for the smaller copy, which is stored in a new file from
 * MediaStorage. onPostExecute calls the callback with an empty Message when a bitmap was decoded.
 */
package com.prinono.black_shalit_video.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("StaticFieldLeak")
public final class ExifRotateTask extends AsyncTask {

    private Activity activity;
    private ExifInterface exif;
    private String filePath = "";
    private Handler.Callback callback;

    /**
     * The callback is only invoked from onPostExecute, which AsyncTask runs on the main thread.
     */
    public ExifRotateTask(Activity activity, String filePath, Handler.Callback handleMessageCallback) {
        this.activity = activity;
        this.filePath = filePath;
        callback = handleMessageCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Bitmap bitmap = (Bitmap) result;
        // A null result, meaning the file could not be decoded, sends no message. When a bitmap
        // exists, the callback gets an empty Message with no data, only the signal.
        if (bitmap != null) {

            callback.handleMessage(new Message());
        }
    }

    private static Bitmap rotateBitmap(Bitmap original, int degrees) {
        int width = original.getWidth();
        int height = original.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns the bitmap as it now stands on disk: rotated for tags 6, 8 and 3, otherwise the
     * decoded original. If the file has no orientation tag, getAttribute returns null, the
     * equalsIgnoreCase call throws, and the outer catch returns the unrotated bitmap.
     */
    private Bitmap rotateImageFile(String attachmentPath) {

        Bitmap originalBitmap = null;
        try {
            originalBitmap = BitmapFactory.decodeFile(attachmentPath);
            try {
                exif = new ExifInterface(attachmentPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream fos;

            if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase(
                    "6")) {

                // The old file is removed and a rotated JPEG at quality 100 is written to the same
                // path, so later readers of that path see the upright image.
                File dirs = new File(attachmentPath);
                if (dirs.exists()) {
                    dirs.delete();
                }

                try {
                    Bitmap bmRotated = rotateBitmap(originalBitmap, 90);
                    // The returned bitmap becomes the rotated one even if the write below fails.
                    originalBitmap = bmRotated;
                    fos = new FileOutputStream(dirs);
                    bmRotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
                    .equalsIgnoreCase("8")) {

                File dirs = new File(attachmentPath);
                if (dirs.exists()) {
                    dirs.delete();
                }

                try {
                    Bitmap bmRotated = rotateBitmap(originalBitmap, 270);
                    originalBitmap = bmRotated;
                    fos = new FileOutputStream(dirs);
                    bmRotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
                    .equalsIgnoreCase("3")) {

                File dirs = new File(attachmentPath);
                if (dirs.exists()) {
                    dirs.delete();
                }

                try {
                    Bitmap bmRotated = rotateBitmap(originalBitmap, 180);
                    originalBitmap = bmRotated;
                    fos = new FileOutputStream(dirs);
                    bmRotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalBitmap;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs off the main thread, the downscaled copy too. params are ignored.
        Bitmap bitmap = rotateImageFile(filePath);
        if (bitmap != null) {

            // This runs after rotation, so BitmapResizer reads the rewritten file.
            if (AppUtils.isNetworkAvailable()) {
                Bitmap scaledBitmap = BitmapResizer.decodeScaledBitmap(filePath);
                if (scaledBitmap != null) {
                    Bitmap downsizedBitmap = AppUtils
                            .scaleDownBitmap(scaledBitmap);
                    // The smaller copy goes to a new file whose path is not returned, and the
                    // task's result stays the full-size bitmap.
                    File f = MediaStorage.createImageFile();
                    try {
                        FileOutputStream fos = new FileOutputStream(f);

                        if (downsizedBitmap != null) {
                            downsizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        }
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitmap;
    }
}
