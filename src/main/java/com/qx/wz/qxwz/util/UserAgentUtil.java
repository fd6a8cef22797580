/*
 * Builds the fixed set of user-agent headers for requests, reading device values from
 * Constant.UserAgent.Value and the channel and language from shared preferences.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.qxwz.config.Constant;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 封装请求头
 */

public class UserAgentUtil {

    /**
     * 设置User-Agent
     */
    public static Map<String, String> getUserAgent() {
        // LinkedHashMap keeps headers in insertion order, so they come out in the order they are
        // put below.
        LinkedHashMap<String, String> userAgent_headers = new LinkedHashMap<>();
        userAgent_headers.put("qxwz", "2.8.9");
        userAgent_headers.put("platform", "android");
        userAgent_headers.put("os_version", getParam(Constant.UserAgent.Value.OS_VERSION, "0"));
        userAgent_headers.put("udid", SharedUtil.getUniqueId());
        userAgent_headers.put("device_type", getParam(Constant.UserAgent.Value.DEVICE_TYPE, "0"));
        userAgent_headers.put("channel", SharedUtil.getPreferStr("CHANNEL"));
        userAgent_headers.put("screensize", getParam(Constant.UserAgent.Value.SCREENSIZE, "0*0"));
        userAgent_headers.put("lang", SharedUtil.getPreferStr("LANGUAGE"));
        return userAgent_headers;
    }

    /**
     * Falls back to the default when the value is blank, so an unset screen size is sent as "0*0"
     * and an unset OS version as "0".
     */
    public static String getParam(String currentStr, String defaultStr){
        return StringUtil.isNotBlank(currentStr) ? currentStr : defaultStr;
    }
}
