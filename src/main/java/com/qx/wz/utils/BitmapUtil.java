package com.qx.wz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Images that the server sends as Base64 text (captchas and similar).
 */
public final class BitmapUtil {

    private BitmapUtil() {
        throw new AssertionError();
    }

    /**
     * Decodes Base64 image text, with or without a "data:image/...;base64," prefix. Null when the
     * text is blank or is not an image.
     */
    public static Bitmap bytes2Bimap(String base64) {
        if (StringUtil.isBlank(base64)) {
            return null;
        }
        String data = base64.trim();
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return bytes2Bimap(bytes);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap bytes2Bimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
