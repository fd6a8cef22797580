package com.qx.wz.qxwz.hybird.jsupdate;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Update helpers tied to the installed APK.
 */
public final class RNUpdatUtils {

    /**
     * Asset written at build time with the hash of the binary's JS bundle and assets.
     */
    private static final String HASH_ASSET = "CodePushHash";

    private RNUpdatUtils() {
    }

    /**
     * The bundled contents hash, or null when the APK carries none (always so in debug builds).
     */
    public static String getHashForBinaryContents(Context context, boolean isDebugMode) {
        InputStream in = null;
        try {
            in = context.getAssets().open(HASH_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            if (!isDebugMode) {
                RNBaseUtils.log("Unable to get the hash of the binary's bundled resources");
            }
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
