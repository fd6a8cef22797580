/*
 * Builds the app's identifying key/value pairs and appends them to a WebView's existing user-agent
 * string. getUserAgent gathers fixed values, constants and SharedUtil preferences, using getParam
 * for defaults. setCommonUA appends each pair as " key/value".
 */
package com.qx.wz.utils;

import android.webkit.WebView;

import com.qx.wz.utils.appconfig.Constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * describe: UA
 */
public class UserAgentUtil {
    public static void setCommonUA(WebView webView) {
        // Starts from the current user agent, so calling this twice appends the pairs a second
        // time.
        StringBuilder sb = new StringBuilder(webView.getSettings().getUserAgentString());
        for (Map.Entry<String, String> entry : getUserAgent().entrySet()) {
            sb.append(" ");
            sb.append(entry.getKey());
            sb.append("/");
            sb.append(entry.getValue());
        }
        webView.getSettings().setUserAgentString(sb.toString());
    }

    public static Map<String, String> getUserAgent() {
        // LinkedHashMap keeps insertion order, so tokens come out as "... qxwz/2.8.9
        // platform/android os_version/...".
        Map<String, String> userAgentMap = new LinkedHashMap<>();
        userAgentMap.put("qxwz", "2.8.9");
        userAgentMap.put("platform", "android");
        userAgentMap.put("os_version", getParam(Constant.UserAgent.Value.OS_VERSION, "0"));
        userAgentMap.put("udid", SharedUtil.getUniqueId());
        userAgentMap.put("device_type", getParam(Constant.UserAgent.Value.DEVICE_TYPE, "0"));
        // Channel and lang get no default; if getPreferStr returns null, StringBuilder appends
        // "null".
        userAgentMap.put("channel", SharedUtil.getPreferStr("CHANNEL"));
        userAgentMap.put("screensize", getParam(Constant.UserAgent.Value.SCREENSIZE, "0*0"));
        userAgentMap.put("lang", SharedUtil.getPreferStr("LANGUAGE"));
        return userAgentMap;
    }

    /**
     * A blank value falls back to def, for example a blank screen size yields "0*0".
     */
    public static String getParam(String value, String def) {
        if (StringUtil.isNotBlank(value)) {
            return value;
        }
        return def;
    }
}
