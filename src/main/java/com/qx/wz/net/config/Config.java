package com.qx.wz.net.config;

import android.content.Context;

import com.qx.wz.net.Options;

/**
 * 当前网络环境：the values of the last Options given to RealHttpRequest.initOptions. The lab
 * screens may change the URLs here; Retrofit keeps the base URL it was built with until the next
 * initOptions (so a change takes effect after a restart).
 */
public final class Config {

    private static Context sContext;
    private static String sBaseUrl;
    private static String sConsoleUrl;
    private static String sH5Url;
    private static String sPolicyName;
    /**
     * [0] env name, [1] CodePush deployment key, [2] CodePush server URL.
     */
    private static String[] sRnDeploymentInfo;

    private Config() {
    }

    public static void init(Options options) {
        sContext = options.getContext();
        sBaseUrl = options.getBaseUrl();
        sConsoleUrl = options.getConsoleUrl();
        sH5Url = options.getH5Url();
        sPolicyName = options.getPolicyName();
        sRnDeploymentInfo = options.getRnDeploymentInfo();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getsConsoleUrl() {
        return sConsoleUrl;
    }

    public static void setsConsoleUrl(String consoleUrl) {
        sConsoleUrl = consoleUrl;
    }

    public static String getH5Url() {
        return sH5Url;
    }

    public static void setH5Url(String h5Url) {
        sH5Url = h5Url;
    }

    public static String getPolicyName() {
        return sPolicyName;
    }

    public static void setPolicyName(String policyName) {
        sPolicyName = policyName;
    }

    public static String[] getsRnDeploymentInfo() {
        return sRnDeploymentInfo;
    }
}
