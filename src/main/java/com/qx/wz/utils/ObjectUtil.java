package com.qx.wz.utils;

/**
 * Null checks used all over the app.
 */
public final class ObjectUtil {

    private ObjectUtil() {
        throw new AssertionError();
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean nonNull(Object object) {
        return object != null;
    }
}
