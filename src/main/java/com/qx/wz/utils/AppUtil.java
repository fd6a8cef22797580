package com.qx.wz.utils;

import com.qx.wz.qxwz.util.ConfigUtil;

/**
 * App identity values shown in the debug tools.
 */
public final class AppUtil {

    private AppUtil() {
        throw new AssertionError();
    }

    /**
     * The logged-in user's token in plain text; "" when logged out.
     */
    public static String getToken() {
        return ConfigUtil.getToken();
    }

    /**
     * The device id the app sends as "udid".
     */
    public static String getUdid() {
        return SharedUtil.getUniqueId();
    }
}
