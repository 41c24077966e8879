/*
 * Loads an image file as a bitmap whose pixel count is kept near 2,800,000. A bounds-only pass
 * reads the size and a loop picks a sample factor. Larger images are then decoded subsampled,
 * turned upright from the EXIF orientation tag and resized with BitmapScaler so their area fits
 * the limit, while smaller ones are decoded as they are. The result's memory size is logged, and
 * an IOException gives null.
 */
package com.prinono.black_shalit_video.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public final class BitmapResizer {
    public static String logTag = "ImageResize";

    public static Bitmap decodeScaledBitmap(String filePathIn) {
        InputStream imageStream = null;
        try {
            int max_resolution_image=2800000; // maximum pixel count of the result

            //decode image size
            InputStream boundsStream = new FileInputStream(filePathIn);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPreferredConfig=Bitmap.Config.RGB_565;
            // Only the header is read here: outWidth and outHeight are filled and no pixels are
            // allocated.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream,null,o);
            boundsStream.close();
            int scale = 1;

            // Finds the smallest whole factor for which width*height/scale² is at or under the
            // limit. For 4000x3000 (12,000,000 pixels), scale 2 gives 3,000,000, which is still
            // over, and scale 3 gives about 1,333,333, so the loop stops at 3.
            while((o.outWidth * o.outHeight) * (1 / Math.pow(scale,2)) >
                    max_resolution_image)
            {
                scale++;
            }

            Bitmap scaledBitmap ;
            Log.e(logTag, "scale = " + scale + ", orig-width: " + o.outWidth + ",orig-height: " + o.outHeight);
            Bitmap resizedBitmap;
            imageStream = new FileInputStream(filePathIn);

            if(scale>1){
                // Decodes one step larger than the loop's result. Because the loop passed over
                // scale-1, that size still exceeds the limit, and the exact resize below brings it
                // down. For 4000x3000, inSampleSize 2 gives 2000x1500.
                scale--;
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inPreferredConfig=Bitmap.Config.RGB_565;
                o2.inSampleSize = scale;
                scaledBitmap = BitmapFactory.decodeStream(imageStream, null, o2);

                // These dimensions are logged before any rotation. The resize below uses the
                // rotated bitmap's own size.
                int height = scaledBitmap.getHeight();
                int width = scaledBitmap.getWidth();
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(filePathIn);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // images without orientation data are left as they are
                String orientation = exif != null ? exif.getAttribute(ExifInterface.TAG_ORIENTATION) : null;

                Log.d("EXIF value", String.valueOf(orientation));

                System.out.println("======EXIFvalue========" + orientation);


                // EXIF orientation values 6, 8 and 3 are turned by 90, 270 and 180 degrees.
                if ("6".equalsIgnoreCase(orientation)) {
                    scaledBitmap = rotateBitmap(scaledBitmap, 90);

                } else if ("8".equalsIgnoreCase(orientation)) {
                    scaledBitmap = rotateBitmap(scaledBitmap, 270);

                } else if ("3".equalsIgnoreCase(orientation)) {

                    scaledBitmap = rotateBitmap(scaledBitmap, 180);

                }


                Log.e(logTag, "1th scale operation dimenions - width: " + width + ",height: " + height);
                // This is a box with the turned image's aspect ratio and an area equal to the
                // limit. For 2000x1500, y is about 1449 and x about 1932.
                double y = Math.sqrt(max_resolution_image / (((double) scaledBitmap.getWidth()) / scaledBitmap.getHeight()));
                double x = (y / scaledBitmap.getHeight()) * scaledBitmap.getWidth();

                // FIT_INSIDE keeps the aspect ratio, so the output is at most x by y.
                resizedBitmap = BitmapScaler.scaleBitmap(scaledBitmap, (int) x,
                        (int) y, BitmapScaler.ScaleMode.FIT_INSIDE);
                // The subsampled bitmap is freed once its scaled copy exists, and BitmapScaler
                // always draws into a new bitmap.
                scaledBitmap.recycle();
                System.gc();
            } else {
                // Images already at or under the limit are decoded at full size, without rotation
                // or resize.
                resizedBitmap = BitmapFactory.decodeStream(imageStream);
            }

            imageStream.close();
            // a file that is no image decodes to null
            if (resizedBitmap == null) return null;
            Log.e(logTag, "bitmap size - width: " +resizedBitmap.getWidth() + ", height: " +
                    resizedBitmap.getHeight());

            // Measures bitmap memory rather than file size: bytes per row times rows, in kB.
            int size = resizedBitmap.getRowBytes() * resizedBitmap.getHeight()/1024;

            Log.e(logTag, size + "kb");

            long bytes = resizedBitmap.getRowBytes() * resizedBitmap.getHeight();

            String fileSize = "0";

            if(bytes > 0) {
                String[] units = {"B", "kB", "MB", "GB", "TB"};
                // Picks the unit by powers of 1024. For 5,600,000 bytes, log base 1024 is about
                // 2.23, so the group is 2 and the log shows 5.3 MB.
                int digitGroups = (int) (Math.log10(bytes)/Math.log10(1024));
                fileSize = new DecimalFormat("#,##0.#").format(bytes/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
            }

            Log.e(logTag, "SIZE: " + fileSize);
            return resizedBitmap;
        } catch (IOException e) {
            Log.e(logTag, e.getMessage(), e);
        } finally {
            // closes the second stream also when a decode throws before the close above
            try { if (imageStream != null) imageStream.close(); } catch (IOException ignored) { }
        }
        return null;
    }



    /**
     * Returns a new bitmap rotated by degrees, with filtering.
     */
    private static Bitmap rotateBitmap(Bitmap original, int degrees) {
        int width = original.getWidth();
        int height = original.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
    }

}
