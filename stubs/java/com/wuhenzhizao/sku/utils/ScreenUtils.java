// A small stand-in for android-sku (com.wuhenzhizao.sku), which no registry here serves.
package com.wuhenzhizao.sku.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes and dp conversion. */
public class ScreenUtils {

    /** dp to pixels, rounded. */
    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
