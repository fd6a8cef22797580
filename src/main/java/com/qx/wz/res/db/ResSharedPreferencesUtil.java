/*
 * Reads and writes single long and int values in one private SharedPreferences file of the res
 * module. Each call looks the file up again by name.
 */
package com.qx.wz.res.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the res module: the dictionary's last update time and the app version it was
 * seeded with.
 */
public final class ResSharedPreferencesUtil {

    private static final String PREF_NAME = "qx_res_config";
    /** 文案字典最后更新时间 */
    public static final String KEY_TIMESTAMP = "res_latest_update_time";
    /** 初始化字典时的 APP versionCode */
    public static final String KEY_VERSIONCODE = "res_version_code";

    private ResSharedPreferencesUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getLongData(Context context, String key, long defValue) {
        // Returns defValue when the key was never saved. A key must be read with the same type it
        // was saved with, otherwise SharedPreferences throws ClassCastException.
        return prefs(context).getLong(key, defValue);
    }

    public static void saveLongData(Context context, String key, long value) {
        // apply() updates memory at once and writes to disk in the background, so a later read in
        // the same process already sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
