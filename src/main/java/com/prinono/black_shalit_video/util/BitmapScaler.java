/*
 * Redraws a bitmap at a new size in one of two modes. scaleBitmap asks computeSourceRect which
 * part of the image to use and computeDestRect how large the output is, then draws that part into
 * a new RGB_565 bitmap with filtering. CENTER_CROP keeps the full requested size and crops the
 * source to match it. FIT_INSIDE keeps the whole source and shrinks one output side to keep the
 * source's aspect ratio.
 */
package com.prinono.black_shalit_video.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapScaler {
    // scale modes, kept as plain int values
    public static final class ScaleMode {
        public static final int CENTER_CROP = 1;
        public static final int FIT_INSIDE = 2;
        private static final int[] VALUES = {CENTER_CROP, FIT_INSIDE};

        protected ScaleMode() {
        }
    }

    /**
     * Any mode other than the two constants uses the full source and the full requested size,
     * which stretches the image.
     */
    public static Bitmap scaleBitmap(Bitmap originalImage, int outWidth, int outHeight, int mode) {
        Rect sRect = computeSourceRect(originalImage.getWidth(), originalImage.getHeight(), outWidth, outHeight, mode);
        Rect dRect = computeDestRect(originalImage.getWidth(), originalImage.getHeight(), outWidth, outHeight, mode);
        Bitmap dBitmap = Bitmap.createBitmap(dRect.width(), dRect.height(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dBitmap);
        canvas.drawBitmap(originalImage, sRect, dRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return dBitmap;
    }

    private static Rect computeSourceRect(int sWidth, int sHeight, int dWidth, int dHeight, int mode) {
        if (mode == ScaleMode.CENTER_CROP) {
            float sAspect = (float) sWidth / (float) sHeight;
            float dAspect = (float) dWidth / (float) dHeight;
            // CENTER_CROP example: a 2000x1000 source for a 500x500 output has aspect 2 > 1, so
            // the source width is cut to 1000 and centred, giving Rect(500, 0, 1500, 1000).
            if (sAspect > dAspect) {
                int adjustedWidth = (int) (dAspect * sHeight);
                int adjustedSPos = (sWidth - adjustedWidth) / 2;
                return new Rect(adjustedSPos, 0, (adjustedSPos + adjustedWidth), sHeight);
            } else {
                int adjustedHeight = (int) (sWidth / dAspect);
                int adjustedSPos = (sHeight - adjustedHeight) / 2;
                return new Rect(0, adjustedSPos, sWidth, (adjustedSPos + adjustedHeight));
            }
        }
        return new Rect(0, 0, sWidth, sHeight);

    }

    private static Rect computeDestRect(int sWidth, int sHeight, int dWidth, int dHeight, int mode) {
        if (mode == ScaleMode.FIT_INSIDE) {
            float sAspect = (float) sWidth / (float) sHeight;
            float dAspect = (float) dWidth / (float) dHeight;
            // FIT_INSIDE example: fitting 2000x1000 into 1000x1000 gives aspect 2 > 1, so the
            // height becomes 500 and the output is 1000x500.
            if (sAspect > dAspect) {
                int adjustedHeight = (int) (dWidth / sAspect);
                return new Rect(0, 0, dWidth, adjustedHeight);
            } else {
                int adjustedWidth = (int) (dHeight * sAspect);
                return new Rect(0, 0, adjustedWidth, dHeight);
            }
        }
        return new Rect(0, 0, dWidth, dHeight);
    }
}
