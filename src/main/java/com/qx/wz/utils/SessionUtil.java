package com.qx.wz.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept for the running process only (picker positions, where a flow started, chosen
 * durations). They are gone after a restart.
 */
public final class SessionUtil {

    private static final Map<String, Object> SESSION = new ConcurrentHashMap<>();

    private SessionUtil() {
        throw new AssertionError();
    }

    public static void setInt(String key, int value) {
        if (key != null) {
            SESSION.put(key, value);
        }
    }

    /**
     * 0 when nothing is stored.
     */
    public static int getInt(String key) {
        Object value = key == null ? null : SESSION.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * A null value removes the key.
     */
    public static void setStr(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            SESSION.remove(key);
        } else {
            SESSION.put(key, value);
        }
    }

    public static String getStr(String key, String defaultValue) {
        Object value = key == null ? null : SESSION.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
