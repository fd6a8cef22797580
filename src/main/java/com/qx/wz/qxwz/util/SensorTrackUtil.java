package com.qx.wz.qxwz.util;

import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 神策数据埋点
 */
public class SensorTrackUtil {

    /**
     * Events with a blank name are dropped. The JSON object goes to the SDK as given.
     */
    public static void trackRnDate(String event, JSONObject jsonObject) {
        if (!sensorOpen()) return;
        if (StringUtil.isBlank(event)) return;
        SensorsDataAPI.sharedInstance().track(event, jsonObject);
    }

    public static void trackInstallation() {
        if (!sensorOpen()) return;
        // JSON and SDK exceptions are swallowed, so tracking never interrupts the caller.
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", QxwzApp.instance.channel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);// 记录激活事件，并传入属性
        } catch (Exception e) {
        }
    }

    /**
     * Banner点击
     */
    public static void trackBannerClick(String type, String addr, String url) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("content", type);
            properties.put("addr", addr);
            properties.put("url", url);
            SensorsDataAPI.sharedInstance().track("BannerClick", properties);// 记录点击事件，并传入属性
        } catch (Exception e) {
        }
    }

    /**
     * 判断神策分析开关
     */
    public static boolean sensorOpen() {
        // Tracking stays on when the stored switch is missing (default 1). Any stored value other
        // than 1 turns all tracking in this class off.
        int openSwitch = SharedUtil.getPreferInt("SENSOR_ANALYSIS_SWITCH", 1);
        if (openSwitch == 1) {
            return true;
        } else {
            return false;
        }
    }
}
