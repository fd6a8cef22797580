package com.qx.wz.qxwz.biz.common.net;

import okhttp3.HttpUrl;

/**
 * RN 热更新 (CodePush) 的部署信息, chosen by the REST host of the environment.
 * The result goes to Options.rnDeploymentInfo and is read back through
 * Config.getsRnDeploymentInfo(): [0] env name (RN's "env" constant), [1] CodePush deployment key,
 * [2] CodePush server URL. The real deployment keys are not part of the tree; the keys here are
 * named placeholders.
 */
public final class RnConfig {

    private static final String ENV_PRO = "pro";
    private static final String CODE_PUSH_SERVER = "https://codepush.corp.example/";
    private static final String KEY_PRODUCTION = "corp-android-production";
    private static final String KEY_STAGING = "corp-android-staging";

    private RnConfig() {
    }

    /**
     * restapp.corp.example gives "pro" (production deployment); restapp.pre / restapp.stage give
     * "pre" / "stage"; restapp.corp-test1.web.intra.example gives "test1" (likewise daily,
     * test2…); any other host counts as "pro". All but "pro" use the staging deployment.
     */
    public static String[] getDeploymentConfig(String baseUrl) {
        String env = envOf(baseUrl);
        String key = ENV_PRO.equals(env) ? KEY_PRODUCTION : KEY_STAGING;
        return new String[]{env, key, CODE_PUSH_SERVER};
    }

    private static String envOf(String baseUrl) {
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl.trim());
        if (url == null) {
            return ENV_PRO;
        }
        String host = url.host();
        if (host.startsWith("restapp.pre.")) {
            return "pre";
        }
        if (host.startsWith("restapp.stage.")) {
            return "stage";
        }
        // restapp.corp-<env>.web.intra.example
        int dash = host.indexOf("corp-");
        if (dash >= 0) {
            int end = host.indexOf('.', dash);
            if (end > dash + 5) {
                return host.substring(dash + 5, end);
            }
        }
        return ENV_PRO;
    }
}
