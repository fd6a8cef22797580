/*
 * Returns tinted copies of a drawable. Each method builds a new drawable from the constant state
 * and mutates it, so tint or filter state is not shared with other drawables made from that state.
 * One method applies a ColorStateList tint. The other sets a colour-matrix filter that replaces
 * RGB with constants derived from an int colour.
 */
package com.qx.wz.utils;

import android.content.res.ColorStateList;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtil {

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        Drawable wrappedDrawable = drawable.getConstantState().newDrawable().mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // Translation column of the color matrix is on a 0..255 scale
        float array[] = {
                0, 0, 0, 0, (color & 0x00FF0000) / 65535,
                0, 0, 0, 0, (color & 0x0000FF00) / 255,
                0, 0, 0, 0, color & 0x000000FF,
                0, 0, 0, 1, 0
        };
        // The zeroed RGB columns and the alpha row passing source alpha through mean every visible
        // pixel gets the same flat colour while transparency is kept. For 0x000000FF, blue becomes
        // 255.
        ColorMatrixColorFilter vColorFilter = new ColorMatrixColorFilter(array);
        Drawable wrappedDrawable = drawable.getConstantState().newDrawable();
        wrappedDrawable.mutate();
        wrappedDrawable.setColorFilter(vColorFilter);
        return wrappedDrawable;
    }
}
