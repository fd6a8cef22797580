package com.qx.wz.bitmap.compresshelper;

/**
 * Wraps information about a debug state of the library.
 */
public class Debug {
    /**
     * Whether or not to enable log.
     */
    public static boolean DEBUG = false;
}
