package com.qx.wz.qxwz.util;

/**
 * Helpers for building React Native router links.
 */
public final class RnUtils {

    private RnUtils() {
        throw new AssertionError();
    }

    /**
     * URL-encodes a router path with its query (UTF-8), e.g. "/order/list?a=1" gives
     * "%2Forder%2Flist%3Fa%3D1"; blank text is returned unchanged.
     */
    public static String encodeToRNParams(String params) {
        return RnOldUtils.encodeToRNParams(params);
    }
}
