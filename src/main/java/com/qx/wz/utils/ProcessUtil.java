/*
 * Kills the calling app's own process by passing its pid to Process.killProcess.
 */
package com.qx.wz.utils;

import android.os.Process;

/**
 * Ends the app's process.
 */
public final class ProcessUtil {

    private ProcessUtil() {
        throw new AssertionError();
    }

    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }
}
