// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/** One button of a swipe menu: background, text or image, size. */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable mBackground;
    private Drawable mImage;
    private String mText;
    private int mTextColor;
    private int mWidth = -2;
    private int mHeight = -2;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(@DrawableRes int resId) {
        mBackground = ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setImage(@DrawableRes int resId) {
        mImage = ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /** Width in pixels, or a LayoutParams constant. */
    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    /** Height in pixels, or a LayoutParams constant. */
    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    Drawable getBackground() {
        return mBackground;
    }

    Drawable getImage() {
        return mImage;
    }

    String getText() {
        return mText;
    }

    int getTextColor() {
        return mTextColor;
    }

    int getWidth() {
        return mWidth;
    }

    int getHeight() {
        return mHeight;
    }
}
