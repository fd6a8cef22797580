package com.qx.wz.lab.router.util;

import android.net.Uri;
import android.text.TextUtils;

import com.qx.wz.lab.router.RouteDoc;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the qxapp:// link of a documented route.
 */
public final class RouterUtil {

    /**
     * Only one slash, because the route path supplies the second.
     */
    private static final String HOST_PATH = "qxapp:/";

    private RouterUtil() {
    }

    /**
     * "qxapp:/" + route path, e.g. "/user/login" gives "qxapp://user/login".
     */
    public static String getUrl(RouteDoc routeDoc) {
        if (routeDoc == null || TextUtils.isEmpty(routeDoc.getPath())) {
            return HOST_PATH + "/";
        }
        String path = routeDoc.getPath();
        return HOST_PATH + (path.startsWith("/") ? path : "/" + path);
    }

    /**
     * Appends the parameters as URL-encoded query parameters.
     */
    public static String addKey(String url, HashMap<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuery = url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            sb.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return sb.toString();
    }
}
