package com.qx.wz.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Shape and colour state lists shared by RTextView and REditText: one rounded rectangle with fill
 * and border per state (normal / pressed / unable = disabled). A colour left at NONE falls back to
 * the normal one.
 */
final class RViewHelper {

    /**
     * Marks an attribute that was not given.
     */
    static final int NONE = 0x00000001;

    private RViewHelper() {
    }

    private static int or(int value, int fallback) {
        return value == NONE ? fallback : value;
    }

    private static GradientDrawable shape(int fill, int borderColor, int borderWidth, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(radius);
        d.setColor(fill == NONE ? 0 : fill);
        if (borderWidth > 0 && borderColor != NONE) {
            d.setStroke(borderWidth, borderColor);
        }
        return d;
    }

    /**
     * @param pressedStates the states that show the pressed look (an edit text adds focused)
     */
    static Drawable background(int[] pressedStates, int bgNormal, int bgPressed, int bgUnable,
                               int borderNormal, int borderPressed, int borderUnable,
                               int borderWidth, float radius) {
        StateListDrawable list = new StateListDrawable();
        list.addState(new int[]{-android.R.attr.state_enabled},
                shape(or(bgUnable, bgNormal), or(borderUnable, borderNormal), borderWidth, radius));
        GradientDrawable pressed = shape(or(bgPressed, bgNormal), or(borderPressed, borderNormal), borderWidth, radius);
        for (int state : pressedStates) {
            list.addState(new int[]{state}, pressed);
        }
        list.addState(new int[]{}, shape(bgNormal, borderNormal, borderWidth, radius));
        return list;
    }

    static ColorStateList textColors(int[] pressedStates, int normal, int pressed, int unable) {
        int n = pressedStates.length;
        int[][] states = new int[n + 2][];
        int[] colors = new int[n + 2];
        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = or(unable, normal);
        for (int i = 0; i < n; i++) {
            states[i + 1] = new int[]{pressedStates[i]};
            colors[i + 1] = or(pressed, normal);
        }
        states[n + 1] = new int[]{};
        colors[n + 1] = normal;
        return new ColorStateList(states, colors);
    }
}
