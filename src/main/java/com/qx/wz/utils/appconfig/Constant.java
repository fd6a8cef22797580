/*
 * Gathers string constants in nested classes: Key holds field names and Value the matching values
 * for a user-agent description. Value's fields are computed once, when that class is first loaded,
 * from shared preferences, the OS build and the screen size, and then stay fixed.
 */
package com.qx.wz.utils.appconfig;

import android.os.Build;

import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;

public final class Constant {

    public final static class UserAgent {

        public final static class Key {
            public static final String CHANNEL = "channel";//渠道号
            public static final String QXWZ = "qxwz";
            public static final String OS_VERSION = "os_version";
            public static final String DEVICE_TYPE = "device_type";
            public static final String LANGUAGE = "lang";
            public static final String PLATFORM = "platform";
            public static final String UDID = "udid";
            public static final String SCREENSIZE = "screensize";
        }

        public final static class Value {
            public static final String APP_VERSION = "2.8.9";
            /**
             * Read once at class load, so a channel saved to preferences later is not seen by this
             * field.
             */
            public static final String CHANNEL = SharedUtil.getPreferStr("CHANNEL");
            public static final String LANGUAGE = "lang";
            public static final String OS_VERSION = android.os.Build.VERSION.RELEASE;
            public static final String ANDROID = "android";
            public static final String UDID = SharedUtil.getUniqueId();
            public static final String DEVICE_TYPE = Build.DEVICE;
            /**
             * Width, then height, joined by '*': a 1080 by 1920 screen gives "1080*1920".
             */
            public static final String SCREENSIZE =  ScreenUtil.getScreenWidth() + "*"  + ScreenUtil.getScreenHeight();
        }
    }

    /**
     * Throws so that even a reflective call cannot create an instance.
     */
    private Constant() {
        throw new IllegalStateException("No instance!");
    }
}
