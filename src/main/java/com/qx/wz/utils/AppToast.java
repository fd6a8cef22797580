package com.qx.wz.utils;

import android.content.Context;

/**
 * Toast entry point of the utils package. It delegates to {@link com.qx.wz.base.AppToast}, which
 * holds the toast logic; showToastCent shows a centred system toast on the main thread.
 */
public final class AppToast {

    private AppToast() {
        throw new AssertionError();
    }

    public static void showToast(String msg) {
        com.qx.wz.base.AppToast.showToast(msg);
    }

    public static void showToast(String msg, int duration) {
        com.qx.wz.base.AppToast.showToast(msg, duration);
    }

    public static void showToast(int resId) {
        com.qx.wz.base.AppToast.showToast(resId);
    }

    /**
     * The context is not needed: the message goes through the same path as showToast(String).
     */
    public static void showToast(Context context, String msg, int duration) {
        com.qx.wz.base.AppToast.showToast(msg, duration);
    }

    public static void showToastDelay(String msg, long delay) {
        com.qx.wz.base.AppToast.showToastDelay(msg, delay);
    }

    /**
     * Centred toast; blank text is ignored.
     */
    public static void showToastCent(final String msg) {
        if (StringUtil.isBlank(msg)) {
            return;
        }
        Worker.postMain(new Runnable() {
            @Override
            public void run() {
                com.qx.wz.base.AppToast.showSystemToastOnDialog(Static.CONTEXT, msg);
            }
        });
    }
}
