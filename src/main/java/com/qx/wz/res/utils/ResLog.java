/*
 * Filters log output against one module-wide level before passing it to android.util.Log.
 */
package com.qx.wz.res.utils;

import android.util.Log;

/**
 * Log of the res module; messages below the set level (android.util.Log priorities) are dropped.
 */
public final class ResLog {

    /**
     * The default is INFO, so v and d messages are dropped until setLevel lowers the level.
     */
    private static int sLevel = Log.INFO;

    private ResLog() {
    }

    /**
     * @param level Log.VERBOSE (2) … Log.ASSERT (7)
     */
    public static void setLevel(int level) {
        sLevel = level;
    }

    public static int getLevel() {
        return sLevel;
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        // Priorities rise from VERBOSE 2 to ASSERT 7. Example: at level WARN (5), w and e pass but
        // i (4) is dropped, and any level above 7 silences everything.
        if (priority >= sLevel) {
            Log.println(priority, tag, msg == null ? "null" : msg);
        }
    }
}
