/*
 * Forwards each call unchanged to the same-named cipher class in com.qx.wz.utils, so callers here
 * can use it under this package's name.
 */
package com.qx.wz.qxwz.util;

/**
 * Same cipher as {@link com.qx.wz.utils.DesUtil}, under the name the app-side code imports.
 */
public final class DesUtil {

    private DesUtil() {
        // Throwing here keeps the class from being instantiated, even through reflection.
        throw new AssertionError();
    }

    public static String encrypt(String plain) {
        return com.qx.wz.utils.DesUtil.encrypt(plain);
    }

    public static String decrypt(String encrypted) {
        return com.qx.wz.utils.DesUtil.decrypt(encrypted);
    }

    public static String decode(String encrypted) {
        return com.qx.wz.utils.DesUtil.decode(encrypted);
    }

    public static String decryptOriginKey(String key) throws com.alibaba.wireless.security.jaq.JAQException {
        return com.qx.wz.utils.DesUtil.decryptOriginKey(key);
    }
}
