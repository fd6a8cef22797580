/*
 * Turns a list of Android permission names into prompt text, one line for each name that the fixed
 * table knows.
 */
package com.qx.wz.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class PermissonStrUtil {
    public static final HashMap<String, String> STR_MAPPING = new HashMap<>();

    static {
        STR_MAPPING.put("android.permission.ACCESS_WIFI_STATE", "请求获取wifi权限");
        STR_MAPPING.put("android.permission.ACCESS_NETWORK_STATE", "请求获取网络权限");
        STR_MAPPING.put("android.permission.WRITE_EXTERNAL_STORAGE", "请求获取照片,媒体,文件权限");
        STR_MAPPING.put("android.permission.CAMERA", "请求获取拍照,录制视屏权限");
        STR_MAPPING.put("android.permission.RECORD_AUDIO", "请求获取录制音频权限");
        STR_MAPPING.put("android.permission.READ_PHONE_STATE", "请求获取电话,IMEI权限");
    }

    /**
     * Output follows the list order. Empty or unknown names are skipped, duplicates repeat, and
     * every line ends in "\n", the last included. For example, ["android.permission.CAMERA", "x"]
     * gives "请求获取拍照,录制视屏权限\n", and nothing matched gives "".
     */
    public static String getPermissonStr(List<String> permisson) {
        StringBuilder result = new StringBuilder();
        if (ObjectUtil.nonNull(permisson)) {
            for (String key : permisson) {
                if (!TextUtils.isEmpty(key)) {
                    if (STR_MAPPING.containsKey(key)) {
                        result.append(STR_MAPPING.get(key));
                        result.append("\n");
                    }
                }
            }
        }
        return result.toString();
    }
}
