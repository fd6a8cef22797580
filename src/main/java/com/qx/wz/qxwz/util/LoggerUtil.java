package com.qx.wz.qxwz.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logging helpers.
 */
public final class LoggerUtil {

    private LoggerUtil() {
        throw new AssertionError();
    }

    /**
     * The full stack trace as text (with causes); "" for null.
     */
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
