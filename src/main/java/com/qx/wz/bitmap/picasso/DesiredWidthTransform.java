/*
 * Scales a bitmap to the ImageView's width, keeping its aspect ratio.
 */
package com.qx.wz.bitmap.picasso;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Scales the bitmap to the image view's width, keeping its aspect ratio. A view without a width
 * yet leaves the bitmap as it is.
 */
public class DesiredWidthTransform implements Transformation {

    private final ImageView mImageView;

    /**
     * Width captured by key(), which Picasso calls before transform, so the scale matches the
     * cache key even if the view resizes. -1 means key() has not run yet. volatile because
     * transform runs on a different thread.
     */
    private volatile int mKeyWidth = -1;

    public DesiredWidthTransform(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth = mKeyWidth >= 0 ? mKeyWidth : (mImageView == null ? 0 : mImageView.getWidth());
        // A view with no width yet, or a source already at the target width, comes back untouched.
        if (targetWidth <= 0 || source.getWidth() <= 0 || source.getWidth() == targetWidth) {
            return source;
        }
        double ratio = (double) source.getHeight() / (double) source.getWidth();
        // Example: a 1000×500 source and a 360-pixel width give ratio 0.5 and 360×180; the height
        // is floored to at least 1.
        int targetHeight = Math.max(1, (int) (targetWidth * ratio));
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        int width = mImageView == null ? 0 : mImageView.getWidth();
        mKeyWidth = width;
        return "desiredWidth(" + width + ")";
    }
}
