package com.qx.wz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context and tells whether it can still show UI.
 */
public final class ActivityUtil {

    private ActivityUtil() {
        throw new AssertionError();
    }

    /**
     * Unwraps context wrappers until an activity is found; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (current instanceof ContextWrapper) {
                Context base = ((ContextWrapper) current).getBaseContext();
                if (base == current) {
                    break;
                }
                current = base;
            } else {
                break;
            }
        }
        return null;
    }

    /**
     * True for an activity (or a context wrapping one) that is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Context context) {
        Activity activity = scanForActivity(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
