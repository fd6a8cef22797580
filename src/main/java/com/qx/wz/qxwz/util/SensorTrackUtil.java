/*
 * Sends analytics events through the Sensors Analytics SDK. Each event method first checks
 * sensorOpen, which reads a switch from shared preferences, and then calls track on the shared SDK
 * instance. Methods that build a JSONObject of properties swallow any exception raised while
 * building or sending, so such tracking does not fail the caller. The login, registration and
 * source events go through two private helpers, trackLogin and track, which take the event name
 * and property keys from their callers.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.Map;

/**
 * 神策数据埋点
 */
public class SensorTrackUtil {

    /**
     * Forwards an event prepared on the React Native side unchanged, and drops a blank event name;
     * unlike the other methods, it has no try/catch.
     */
    public static void trackRnDate(String event, JSONObject jsonObject) {
        if (!sensorOpen()) return;
        if (StringUtil.isBlank(event)) return;
        SensorsDataAPI.sharedInstance().track(event, jsonObject);
    }

    public static void trackInstallation() {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            // The install event carries the app's channel as its DownloadChannel property.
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
     * Adds the Sensors anonymous id ("anonymousId") to request params so the server can join the
     * user's anonymous and logged-in events. Returns the same map.
     */
    public static <M extends Map<String, String>> M addAnonymousId(M params) {
        // This method is not gated by sensorOpen: a null map returns null, and a blank id leaves
        // the map untouched.
        if (params == null) {
            return null;
        }
        try {
            String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
            if (StringUtil.isNotBlank(anonymousId)) {
                params.put("anonymousId", anonymousId);
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * 登录页来源
     */
    public static void loginSource(String source) {
        track("LoginSource", "source", source);
    }

    /**
     * 注册页来源
     */
    public static void regSource(String source) {
        track("RegisterSource", "source", source);
    }

    /**
     * 切换到验证码快捷登录/注册
     */
    public static void quickLoginReg(String source) {
        track("QuickLoginRegister", "source", source);
    }

    /**
     * 账号密码登录结果
     */
    public static void onlyLogin(boolean success) {
        trackLogin("LoginResult", "login", success);
    }

    /**
     * 验证码登录/注册结果; type is "login", "register" or "" when unknown.
     */
    public static void regLog(String type, boolean success) {
        trackLogin("RegisterLoginResult", type, success);
    }

    /**
     * 第三方账号关联登录结果
     */
    public static void unionLogin(boolean success) {
        trackLogin("UnionLoginResult", "union", success);
    }

    /**
     * Shared by the three login-result methods: type is written through
     * StringUtil.getEmptyFomartStr, and success is written as the boolean is_success property.
     */
    private static void trackLogin(String event, String type, boolean success) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("type", StringUtil.getEmptyFomartStr(type));
            properties.put("is_success", success);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (Exception e) {
        }
    }

    /**
     * 认证提交 (audit type, submit status, chosen use)
     */
    public static void trackAuditSubmit(String auditType, String status, String useTag) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("audit_type", auditType);
            properties.put("status", status);
            properties.put("use_tag", useTag);
            SensorsDataAPI.sharedInstance().track("AuditSubmit", properties);
        } catch (Exception e) {
        }
    }

    /**
     * 搜索
     */
    public static void trackSearch(String keyword, int resultCount, String entrance) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("key_word", keyword);
            // has_result is derived from the count, so 0 results send has_result false with
            // result_number 0, and 7 results send true with 7.
            properties.put("has_result", resultCount > 0);
            properties.put("result_number", resultCount);
            properties.put("search_entrance", entrance);
            SensorsDataAPI.sharedInstance().track("Search", properties);
        } catch (Exception e) {
        }
    }

    /**
     * 搜索结果点击; rank counts from 1.
     */
    public static void trackResultClick(String keyword, String title, String entrance, int rank) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("key_word", keyword);
            properties.put("result_title", title);
            properties.put("search_entrance", entrance);
            properties.put("result_rank", rank);
            SensorsDataAPI.sharedInstance().track("SearchResultClick", properties);
        } catch (Exception e) {
        }
    }

    /**
     * 订单支付结果; for a PriceBean the amount is its amount, otherwise the value's text.
     */
    public static void trackWebOrderPayAll(String buNo, String orderId, String buType, Object needPay, String payName) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_no", buNo);
            properties.put("order_id", orderId);
            properties.put("bu_type", buType);
            // A PriceBean contributes its getAmount value; any other object, including a String,
            // is used as it is before passing through getEmptyFomartStr.
            Object amount = needPay instanceof PriceBean ? ((PriceBean) needPay).getAmount() : needPay;
            properties.put("pay_amount", StringUtil.getEmptyFomartStr(amount));
            properties.put("pay_method", payName);
            SensorsDataAPI.sharedInstance().track("WebOrderPayAll", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Sends an event with exactly one property; the three source methods use it with the key
     * "source".
     */
    private static void track(String event, String key, String value) {
        if (!sensorOpen()) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, StringUtil.getEmptyFomartStr(value));
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (Exception e) {
        }
    }

    /**
     * 判断神策分析开关
     */
    public static boolean sensorOpen() {
        // The switch defaults to 1 when it has never been stored, so tracking stays on unless the
        // preference holds some other value, such as 0.
        int openSwitch = SharedUtil.getPreferInt("SENSOR_ANALYSIS_SWITCH", 1);
        if (openSwitch == 1) {
            return true;
        } else {
            return false;
        }
    }
}
