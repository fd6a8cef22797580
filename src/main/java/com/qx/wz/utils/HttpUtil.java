package com.qx.wz.utils;

import android.content.Context;

import com.qx.wz.qxwz.util.LoadingDialogHelper;

/**
 * Request UI helpers.
 */
public final class HttpUtil {

    private HttpUtil() {
        throw new AssertionError();
    }

    /**
     * Closes the loading dialog shown for this screen, if any.
     */
    public static void hideLoading(Context context) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(context);
    }
}
