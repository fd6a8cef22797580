/*
 * Draws the whole bitmap through a clamped BitmapShader as an anti-aliased rounded rectangle on a
 * new bitmap of the same size, using the same radius for both corner axes, then recycles the
 * source.
 */
package com.qx.wz.bitmap.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Rounds the corners of the bitmap with the given radius (in pixels).
 */
public class RoundTransform implements Transformation {

    private final float mRadius;

    public RoundTransform(float radius) {
        mRadius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // getConfig can be null, in which case ARGB_8888 is used.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // Always recycled, because a new bitmap is returned in every case.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // The radius is part of the key, e.g. "round(8.0)", so different radii are cached apart.
        return "round(" + mRadius + ")";
    }
}
