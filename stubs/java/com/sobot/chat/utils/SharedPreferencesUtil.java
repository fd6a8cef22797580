// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences (e.g. "sobot_config_initsdk", set once the SDK is initialised). */
public class SharedPreferencesUtil {

    private static final String CONFIG_NAME = "sobot_config";

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }
}
