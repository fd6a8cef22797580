/*
 * Stores small values in SharedPreferences, mostly in a file named after the app's package, and
 * records when the user refused the IMEI and storage permissions. The overloads without a Context
 * use Static.CONTEXT. The typed getters and setters pick their file through getPackageName, so
 * they share one store, while the prefName and SharedPreferences overloads write wherever the
 * caller points. Every write uses commit, which blocks until the value is saved.
 */
package com.qx.wz.qxwz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;

public final class AuthPermissionCheckUtil {

    private static final String TAG = "AuthPermissionCheckUtil";
    public static final String IMEI_REFUSE_TIME = "IMEI_REFUSE_TIME";//imei拒绝的时间
    public static final String SDCARD_REFUSE_TIME = "SDCARD_REFUSE_TIME";//storage拒绝的时间
    /**
     * 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, two days. This still fits in an int, whose limit
     * is reached at about 24.8 days of milliseconds.
     */
    public static final int TWO_TIME_CLICK_SPACE = 1000 * 60 * 60 * 24 * 2;




    /**
     * The constructor throws, so the class cannot be instantiated, even through reflection.
     */
    private AuthPermissionCheckUtil() {
        throw new AssertionError();
    }




    public static long getImeiRefuseTime() {
        // 0 means no refusal has been recorded.
        return getPreferLong(IMEI_REFUSE_TIME, 0);
    }

    public static void setImeiRefuseTime(long refusetime) {
        setPreferLong(IMEI_REFUSE_TIME, refusetime);
    }

    public static long getSdcardRefuseTime() {
        return getPreferLong(SDCARD_REFUSE_TIME, 0);
    }

    public static void setSdcardRefuseTime(long refuseTime) {
        setPreferLong(SDCARD_REFUSE_TIME, refuseTime);
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        // Stays empty for a null context, and is returned unchanged if the package lookup throws.
        String pkg = "";
        if (ObjectUtil.isNull(context)) {
            return pkg;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Looking up this app's own package info gives back its own package name.
            pkg = pm.getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkg;
    }


    public static Context getContext(Context context, String pkg) {
        // A null context falls back to Static.CONTEXT.
        if (context == null) context = Static.CONTEXT;

        Context remote = null;
        try {
            // Returns null when the package cannot be found or the context cannot be created,
            // since both exceptions are caught.
            remote = context.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remote;
    }

    /**
     * 获取远程context
     */
    public static Context getContext(String pkg) {
        return getContext(Static.CONTEXT, pkg);
    }


    /**
     * SharedPreferences 保存信息
     */
    public static void setPrefer(SharedPreferences pref, String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences 获取信息
     */
    public static String getPrefer(SharedPreferences pref, String key) {
        // Returns null when the key is missing.
        return pref.getString(key, null);
    }

    /**
     * SharedPreferences 删除信息
     */
    public static void delPrefer(Context context, String key) {
        // Removes the key from the same package-named file that the typed getters and setters use.
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * SharedPreferences 删除全部信息
     */
    public static void delAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * SharedPreferences 删除单个信息
     */
    public static void delPrefer(SharedPreferences pref, String key) {
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * SharedPreferences 删除全部信息
     */
    public static void delAllPrefer(SharedPreferences pref) {
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * SharedPreferences 保存字符信息
     */
    public static void setPreferStr(String prefName, String key, String value) {
        setPreferStr(Static.CONTEXT, prefName, key, value);
    }

    public static void setPreferStr(Context context, String prefName, String key,
                                    String value) {
        if (ObjectUtil.isNull(context)) return;

        // A null value is ignored and the old value is kept. Other values are trimmed, so " 12 "
        // is saved as "12".
        if (value != null) {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value.trim());
            editor.commit();
        }
    }

    /**
     * SharedPreferences 获取字符信息
     */
    public static String getPreferStr(String prefName, String key) {
        return getPreferStr(Static.CONTEXT, prefName, key);
    }

    public static String getPreferStr(Context context, String prefName, String key) {
        // Returns null for a missing key, unlike the package-file variant, which returns "".
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    /**
     * SharedPreferences 保存字符信息
     */
    public static void setPreferStr(String key, String value) {
        setPreferStr(Static.CONTEXT, key, value);
    }

    public static void setPreferStr(Context context, String key, String value) {
        if (ObjectUtil.isNull(context)) return;

        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The value is stored untrimmed. A null value removes the key, since SharedPreferences
        // treats putString with null as a removal.
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences 获取字符信息
     */
    public static String getPreferStr(String key) {
        return getPreferStr(Static.CONTEXT, key);
    }

    /**
     * SharedPreferences 获取字符信息
     */
    public static String getPreferStr(Context context, String key) {
        // Returns "" both for a null context and for a missing key.
        if (context == null) return "";
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * 存储布尔信息
     * 针对默认包名生成的sp
     */
    public static void setPreferBool(String key, boolean value) {
        setPreferBool(Static.CONTEXT, key, value);
    }

    /**
     * 存储布尔信息
     * 针对默认包名生成的sp
     */
    public static void setPreferBool(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取布尔信息
     * 针对默认包名生成的sp
     */
    public static boolean getPreferBool(String key, boolean value) {
        return AuthPermissionCheckUtil.getPreferBool(Static.CONTEXT, key, value);
    }

    /**
     * 获取布尔信息
     * 针对默认包名生成的sp
     */
    public static boolean getPreferBool(Context context, String key, boolean value) {
        // A null context gives false even when the caller's default is true.
        if (context == null) return false;

        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        return preferences.getBoolean(key, value);
    }

    /**
     * 获取int信息
     * 针对默认包名生成的sp
     */
    public static int getPreferInt(String key, int value) {
        return getPreferInt(Static.CONTEXT, key, value);
    }

    /**
     * 获取int信息
     * 针对默认包名生成的sp
     */
    public static int getPreferInt(Context context, String key, int value) {
        // A null context gives 0, not the caller's default. The long and float getters below
        // follow the same rule.
        if (context == null) return 0;

        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        return preferences.getInt(key, value);
    }

    /**
     * 存储int信息
     * 针对默认包名生成的sp
     */
    public static void setPreferInt(String key, int value) {
        setPreferInt(Static.CONTEXT, key, value);
    }

    /**
     * 存储int信息
     * 针对默认包名生成的sp
     */
    public static void setPreferInt(Context context, String key, int value) {

        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取 long信息
     * 针对默认包名生成的sp
     */
    public static long getPreferLong(String key) {
        // A missing key gives 0.
        return getPreferLong(Static.CONTEXT, key, 0);
    }

    /**
     * 获取 long信息
     * 针对默认包名生成的sp
     */
    public static long getPreferLong(String key, long value) {
        return getPreferLong(Static.CONTEXT, key, value);
    }


    /**
     * 获取 long信息
     * 针对默认包名生成的sp
     */
    public static long getPreferLong(Context context, String key, long value) {
        // A null context gives 0 whatever default is passed.
        if (context == null) return 0;
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        return preferences.getLong(key, value);
    }

    /**
     * 存储long信息
     * 针对默认包名生成的sp
     */
    public static void setPreferLong(String key, long value) {
        setPreferLong(Static.CONTEXT, key, value);
    }

    /**
     * 存储long信息
     * 针对默认包名生成的sp
     */
    public static void setPreferLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取float信息
     * 针对默认包名生成的sp
     */
    public static float getPreferFloat(String key) {
        return getPreferFloat(Static.CONTEXT, key, 0);
    }

    /**
     * 获取float信息
     * 针对默认包名生成的sp
     */
    public static float getPreferFloat(String key, float defaultValue) {
        return getPreferFloat(Static.CONTEXT, key, defaultValue);
    }

    /**
     * 获取float信息
     * 针对默认包名生成的sp
     */
    public static float getPreferFloat(Context context, String key, float value) {
        // A null context gives 0 whatever default is passed.
        if (context == null) return 0;
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        return preferences.getFloat(key, value);
    }

    /**
     * 存储float信息
     * 针对默认包名生成的sp
     */
    public static void setPreferFloat(String key, float value) {
        setPreferFloat(Static.CONTEXT, key, value);
    }

    /**
     * 存储float信息
     * 针对默认包名生成的sp
     */
    public static void setPreferFloat(Context context, String key, float value) {
        // A null context is skipped silently, and nothing is stored.
        if (context == null) return;
        SharedPreferences preferences = context.getSharedPreferences(getPackageName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

}
