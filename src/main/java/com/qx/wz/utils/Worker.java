package com.qx.wz.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class Worker {

    private Worker() {
        throw new AssertionError();
    }

    // A fresh handler each time, so it always targets the current main looper.
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void postMain(Runnable runnable) {
        if (runnable != null) {
            mainHandler().post(runnable);
        }
    }

    public static void postMain(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            mainHandler().postDelayed(runnable, delayMillis);
        }
    }
}
