package com.qx.wz.utils;

import android.content.Context;

/**
 * dp to px in whole pixels; the context-free forms use the app context.
 */
public final class DensityUtil {

    private DensityUtil() {
        throw new AssertionError();
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dp2PxInt(context, dp);
    }
}
