package com.qx.wz.jsbridge.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

/**
 * WebView cookie helpers over the shared CookieManager.
 */
public final class CookieUtil {

    private CookieUtil() {
    }

    /**
     * 清除所有 WebView cookie（登出、修改密码后）
     */
    public static void removeAllCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } catch (Exception e) {
            // No WebView provider on this device: nothing is stored either.
            e.printStackTrace();
        }
    }

    /**
     * Stores each entry as "key=value" for the url (or cookie domain such as ".example.com").
     */
    public static void setCookies(String url, Map<String, String> cookies) {
        if (TextUtils.isEmpty(url) || cookies == null || cookies.isEmpty()) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                String cookie = entry.getKey() + "=" + value;
                // A leading dot marks a domain, which must go in the cookie itself.
                if (url.startsWith(".")) {
                    cookie = cookie + "; domain=" + url + "; path=/";
                    cookieManager.setCookie("https://" + url.substring(1), cookie);
                } else {
                    cookieManager.setCookie(url, cookie);
                }
            }
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCookies(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
