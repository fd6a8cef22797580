package com.qx.wz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public final class NetUtil {

    private NetUtil() {
        throw new AssertionError();
    }

    /**
     * True when the active network is connected; false without a context or network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        Context context = Static.CONTEXT;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
