package com.qx.wz.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion. Without a context the display metrics of the system resources
 * are used, so the static constants that read the size at class load also work.
 */
public final class ScreenUtil {

    private ScreenUtil() {
        throw new AssertionError();
    }

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = Static.CONTEXT;
        }
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenDensity() {
        return metrics(null).density;
    }

    /**
     * dp to px, unrounded.
     */
    public static float dp2Px(Context context, float dp) {
        return dp * metrics(context).density;
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2PxInt(Context context, float dp) {
        return Math.round(dp2Px(context, dp));
    }
}
