// A small stand-in for android-sku (com.wuhenzhizao.sku), which no registry here serves.
package com.wuhenzhizao.sku.utils;

import android.view.View;

/** View helpers. */
public class ViewUtils {

    /** A view id that no other generated id or aapt id uses. */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
