// A small stand-in for UMeng Share (com.umeng.socialize), which no registry here serves; nothing is shared.
package com.umeng.socialize;

/** App keys of the share platforms; kept, but no platform is contacted. */
public class PlatformConfig {

    private static String sWeixinId;
    private static String sQQZoneId;
    private static String sSinaWeiboKey;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
    }

    public static void setQQZone(String id, String key) {
        sQQZoneId = id;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sSinaWeiboKey = key;
    }
}
