/*
 * Draws each compound drawable of the text view at a fixed size taken from the drawable_width and
 * drawable_height attributes. Both drawable setters pass every drawable through sized(), which
 * sets its bounds before the superclass stores it. The constructor reads the two sizes and then
 * sets the current drawables again. It has to, because the fields are still zero while the
 * superclass constructor runs, so drawables applied from XML at that point keep their own bounds.
 */
package com.qx.wz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.qx.wz.base.R;

/**
 * TextView whose compound drawables (drawableLeft/Top/Right/Bottom, start/end) are all drawn at
 * drawable_width x drawable_height instead of their own size. A size left out keeps the
 * drawable's own value for that side.
 */
public class TextDrawable extends AppCompatTextView {

    /**
     * Pixel size from the attribute. Zero means the attribute is unset, and the drawable's
     * intrinsic width is used instead.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
            mDrawableWidth = a.getDimensionPixelSize(R.styleable.TextDrawable_drawable_width, 0);
            mDrawableHeight = a.getDimensionPixelSize(R.styleable.TextDrawable_drawable_height, 0);
            a.recycle();
        }
        Drawable[] d = getCompoundDrawablesRelative();
        // Start or end drawables are put back through the relative setter so they keep following
        // layout direction. Otherwise the left/right array is re-applied.
        if (d[0] != null || d[2] != null) {
            setCompoundDrawablesRelative(d[0], d[1], d[2], d[3]);
        } else {
            d = getCompoundDrawables();
            setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(sized(start), sized(top), sized(end), sized(bottom));
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(sized(left), sized(top), sized(right), sized(bottom));
    }

    /**
     * Changes the bounds of the given drawable in place and returns that same object. For example,
     * with width 24px, height unset and an intrinsic size of 48x32, the bounds become 24x32. An
     * intrinsic size of -1 is clamped to 0.
     */
    private Drawable sized(Drawable drawable) {
        if (drawable != null && (mDrawableWidth > 0 || mDrawableHeight > 0)) {
            int w = mDrawableWidth > 0 ? mDrawableWidth : drawable.getIntrinsicWidth();
            int h = mDrawableHeight > 0 ? mDrawableHeight : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        }
        return drawable;
    }
}
