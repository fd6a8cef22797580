/*
 * Keeps build details, a UrlsRpc of server addresses, and the udid and token request parameters in
 * static fields, so one set of values is shared by the whole process and read back through paired
 * static getters and setters.
 */
package com.qx.wz.utils.appconfig;

public class AppConfigManager {
    // 编译机器
    private static String sCompileMachine;
    // 编译时间
    private static String sCompileTime;
    // 服务器地址URL信息
    private static UrlsRpc sUrlsRpc;
    // 参数udid
    private static String sUdid;
    // 参数token
    private static String sToken;

    /**
     * Each getter returns null until its matching setter has run, so callers must set values
     * before reading them.
     */
    public static String getsCompileMachine() {
        return sCompileMachine;
    }

    public static void setsCompileMachine(String sCompileMachine) {
        AppConfigManager.sCompileMachine = sCompileMachine;
    }

    public static String getsCompileTime() {
        return sCompileTime;
    }

    public static void setsCompileTime(String sCompileTime) {
        AppConfigManager.sCompileTime = sCompileTime;
    }

    public static UrlsRpc getsUrlsRpc() {
        return sUrlsRpc;
    }

    public static void setsUrlsRpc(UrlsRpc sUrlsRpc) {
        AppConfigManager.sUrlsRpc = sUrlsRpc;
    }

    public static String getUdid() {
        return sUdid;
    }

    /**
     * Stores the value unchecked; a later call replaces it, and passing null clears it.
     */
    public static void setUdid(String udid) {
        AppConfigManager.sUdid = udid;
    }

    public static String getsToken() {
        return sToken;
    }

    public static void setsToken(String sToken) {
        AppConfigManager.sToken = sToken;
    }
}
