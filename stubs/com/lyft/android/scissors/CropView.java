// Stand-in for Lyft scissors' com.lyft.android.scissors.CropView: a small working crop view. It
// shows a bitmap scaled to cover the whole view (the viewport is the whole view) and lets the user
// drag it; crop() returns the part of the bitmap under the viewport as drawn, at the view's size.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropView extends ImageView {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    // drag offset of the bitmap from the centred position, in view pixels
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        offsetX = 0;
        offsetY = 0;
        super.setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBitmap(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the bitmap under the viewport, or null when there is no bitmap or no layout. */
    public Bitmap crop() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        Bitmap cropped = Bitmap.createBitmap(getWidth(), getHeight(), config);
        drawBitmap(new Canvas(cropped));
        return cropped;
    }

    private void drawBitmap(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float spareX = (bitmap.getWidth() * scale - getWidth()) / 2;
        float spareY = (bitmap.getHeight() * scale - getHeight()) / 2;
        // the bitmap always covers the viewport
        offsetX = Math.max(-spareX, Math.min(spareX, offsetX));
        offsetY = Math.max(-spareY, Math.min(spareY, offsetY));
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX - spareX, offsetY - spareY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
