/*
 * Reads and writes the app's preferences through raw, which looks a key up in the map of all
 * stored values so each getter can convert whatever type it finds there. Setters go through editor
 * and commit synchronously; a null key or missing Static.CONTEXT makes them do nothing. The user,
 * consent and counter accessors each pair one fixed key with a generic getter and setter, while
 * the device values are measured once and then served from storage.
 */
package com.qx.wz.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * App preferences in the default file named after the package (the same file
 * AuthPermissionCheckUtil uses), plus the typed user fields the login flow keeps.
 * Every getter falls back to its default when there is no context or no stored value.
 */
public final class SharedUtil {

    // Keys of the typed fields. Their names are the stored keys.
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_PRIVACY_VERSION = "PRIVACY_VERSION";
    /**
     * Holds the id made by getUniqueId; removing this key makes the next call create a new id.
     */
    private static final String KEY_UNIQUE_ID = "UNIQUE_ID";
    /**
     * The screen keys cache the first measured size; while they hold a positive value the screen
     * is not measured again.
     */
    private static final String KEY_SCREEN_WIDTH = "SCREEN_WIDTH";
    private static final String KEY_SCREEN_HEIGHT = "SCREEN_HEIGHT";
    private static final String KEY_DPI = "SCREEN_DPI";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_USER_TYPE_STR = "userTypeStr";
    private static final String KEY_AUTH = "authStatus";
    private static final String KEY_AUTH_STR = "authStr";
    private static final String KEY_HAS_BIND_PHONE = "hasBindPhone";
    private static final String KEY_HAS_BIND_EMAIL = "hasBindEmail";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_UNREAD_MESSAGES = "unReadMessagesCount";
    private static final String KEY_STAY_PAY_ORDER = "countStayPayOrder";
    private static final String KEY_STAY_USE_COUPONS = "countStayUseCoupons";
    private static final String KEY_STAY_USE_REDEEM = "countStayUseRedeemCode";
    private static final String KEY_CART_COUNT = "cartCount";
    private static final String KEY_AMB_ACCOUNT_STATUS = "ambAccountStatus";
    private static final String KEY_FACC_STATUS = "faccStatus";
    private static final String KEY_BALANCE = "balance";
    // Class of the image picker grid screen, looked up by getImageGridExist.
    private static final String IMAGE_GRID_CLASS = "com.lzy.imagepicker.ui.ImageGridActivity";

    /**
     * A plain Gson, unlike the one in JsonUtil, so it escapes HTML characters in the JSON it
     * stores.
     */
    private static final Gson GSON = new Gson();

    private SharedUtil() {
        throw new AssertionError();
    }

    private static SharedPreferences prefs() {
        Context context = Static.CONTEXT;
        if (context == null) {
            return null;
        }
        // The file is named after the package name, so it is the same file for every caller in the
        // app.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static Object raw(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null || key == null) {
            return null;
        }
        // Read through getAll rather than a typed getter, because the typed getters throw
        // ClassCastException when the stored type differs; here the caller gets the raw Integer,
        // Long, Float, Boolean, String or Set and converts it itself.
        return prefs.getAll().get(key);
    }

    private static SharedPreferences.Editor editor() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.edit();
    }

    // ---- strings ----

    /**
     * "" when nothing is stored.
     */
    public static String getPreferStr(String key) {
        return getPreferStr(key, "");
    }

    public static String getPreferStr(String key, String defaultValue) {
        Object value = raw(key);
        // Values stored under another type come back as their text, e.g. an int 5 gives "5" and a
        // boolean gives "true".
        return value == null ? defaultValue : String.valueOf(value);
    }

    /**
     * A null value removes the key.
     */
    public static void setPreferStr(String key, String value) {
        SharedPreferences.Editor editor = editor();
        if (editor == null || key == null) {
            return;
        }
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // commit writes before returning, so a read right after sees the new value.
        editor.commit();
    }

    // ---- numbers and flags; a value stored under another type is converted when possible ----

    public static int getPreferInt(String key, int defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            // Number also covers stored Long and Float values; intValue truncates, e.g. 3.9f gives
            // 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Parsed as a double first so "3.7" gives 3 instead of the default; text such as
                // "abc" gives the default.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static void setPreferInt(String key, int value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null && key != null) {
            editor.putInt(key, value).commit();
        }
    }

    public static long getPreferLong(String key, long defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Long.parseLong takes only whole numbers, so "3.7" gives the default here, unlike
                // getPreferInt.
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static void setPreferLong(String key, long value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null && key != null) {
            editor.putLong(key, value).commit();
        }
    }

    public static float getPreferFloat(String key, float defaultValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                // Float.parseFloat accepts forms such as "2", "2.5" and "1e3"; any other text
                // gives the default.
                return Float.parseFloat((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static void setPreferFloat(String key, float value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null && key != null) {
            editor.putFloat(key, value).commit();
        }
    }

    public static boolean getPreferBool(String key, boolean defaultValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Boolean.parseBoolean is true only for "true" in any letter case; any other text,
            // e.g. "1", gives false rather than the default.
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public static void setPreferBool(String key, boolean value) {
        SharedPreferences.Editor editor = editor();
        if (editor != null && key != null) {
            editor.putBoolean(key, value).commit();
        }
    }

    // ---- objects as JSON ----

    public static void setObj(String key, Object obj) {
        // A null object removes the key; anything else is stored as JSON text that getObj reads
        // back through getPreferStr.
        setPreferStr(key, obj == null ? null : GSON.toJson(obj));
    }

    /**
     * Null when nothing is stored or the stored text does not parse into the class.
     */
    public static <T> T getObj(String key, Class<T> clazz) {
        // A missing key comes back as "" and is caught by the blank check below.
        String json = getPreferStr(key);
        if (StringUtil.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- privacy consent ----

    /**
     * Version of the privacy policy the user agreed to; 0 when none.
     */
    public static int getPrivacyVersion() {
        return getPreferInt(KEY_PRIVACY_VERSION, 0);
    }

    public static void setPrivacyVersion(int version) {
        setPreferInt(KEY_PRIVACY_VERSION, version);
    }

    // ---- device ----

    /**
     * A random id made on first use and kept, so it stays the same across starts.
     */
    public static synchronized String getUniqueId() {
        // Synchronized so two first calls cannot each make and store a different id.
        String id = getPreferStr(KEY_UNIQUE_ID);
        if (StringUtil.isBlank(id)) {
            // A UUID is 36 characters; removing its four dashes leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            setPreferStr(KEY_UNIQUE_ID, id);
        }
        return id;
    }

    /**
     * The phone's device id when it can be read (needs the phone-state permission), otherwise the
     * app's unique id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        // getDeviceId throws SecurityException without the phone-state permission, which the catch
        // below turns into the fallback.
        try {
            Context context = Static.CONTEXT;
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A device without a telephony service gives null here and falls back too.
                String imei = tm == null ? null : tm.getDeviceId();
                if (StringUtil.isNotBlank(imei)) {
                    return imei;
                }
            }
        } catch (Exception e) {
            // No permission or no telephony: fall back below.
        }
        return getUniqueId();
    }

    /**
     * Stored width if one was saved, else measured (and saved).
     */
    public static int getScreenWidth() {
        // The default 0 means nothing stored yet; e.g. a first call measures 1080, stores it, and
        // later calls return the stored 1080 even if ScreenUtil would now report another width.
        int width = getPreferInt(KEY_SCREEN_WIDTH, 0);
        if (width <= 0) {
            width = ScreenUtil.getScreenWidth();
            // Only a positive size is stored, so a failed measurement is retried on the next call.
            if (width > 0) {
                setPreferInt(KEY_SCREEN_WIDTH, width);
            }
        }
        return width;
    }

    public static int getScreenHeight() {
        int height = getPreferInt(KEY_SCREEN_HEIGHT, 0);
        if (height <= 0) {
            height = ScreenUtil.getScreenHeight();
            // Same rule as the width: a size of 0 or less is returned but not stored.
            if (height > 0) {
                setPreferInt(KEY_SCREEN_HEIGHT, height);
            }
        }
        return height;
    }

    /**
     * Screen density as text, e.g. "2.0"; callers parse it.
     */
    public static String getDpiFloat() {
        String dpi = getPreferStr(KEY_DPI);
        if (StringUtil.isBlank(dpi)) {
            float density = ScreenUtil.getScreenDensity();
            // A density of 0 or less returns "" and stores nothing, so the next call measures
            // again.
            if (density <= 0) {
                return "";
            }
            // String.valueOf on a float, e.g. density 2.0 gives "2.0" and 2.75 gives "2.75".
            dpi = String.valueOf(density);
            setPreferStr(KEY_DPI, dpi);
        }
        return dpi;
    }

    /**
     * Whether the image picker's grid screen is part of the app.
     */
    public static boolean getImageGridExist() {
        try {
            // Class.forName also initializes the class; catching Throwable covers
            // ClassNotFoundException and linkage errors alike.
            Class.forName(IMAGE_GRID_CLASS);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    // ---- user fields ----

    public static String getUserName() {
        // "" when no user name is stored.
        return getPreferStr(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        setPreferStr(KEY_USER_NAME, userName);
    }

    public static int getUserType() {
        // 0 when no type is stored, or when the stored text is not a number.
        return getPreferInt(KEY_USER_TYPE, 0);
    }

    public static void setUserType(int userType) {
        setPreferInt(KEY_USER_TYPE, userType);
    }

    public static String getUserTypeStr() {
        return getPreferStr(KEY_USER_TYPE_STR);
    }

    public static void setUserTypeStr(String userTypeStr) {
        setPreferStr(KEY_USER_TYPE_STR, userTypeStr);
    }

    public static int getAuth() {
        // 0 when no status is stored; a status stored as text is converted by getPreferInt.
        return getPreferInt(KEY_AUTH, 0);
    }

    public static void setAuth(int auth) {
        setPreferInt(KEY_AUTH, auth);
    }

    public static String getAuthStr() {
        return getPreferStr(KEY_AUTH_STR);
    }

    public static void setAuthStr(String authStr) {
        setPreferStr(KEY_AUTH_STR, authStr);
    }

    public static boolean hasBindPhone() {
        // False when nothing is stored; a stored text other than "true" also reads as false.
        return getPreferBool(KEY_HAS_BIND_PHONE, false);
    }

    public static void setHasBindPhone(boolean hasBindPhone) {
        setPreferBool(KEY_HAS_BIND_PHONE, hasBindPhone);
    }

    public static boolean hasBindEmail() {
        return getPreferBool(KEY_HAS_BIND_EMAIL, false);
    }

    public static void setHasBindEmail(boolean hasBindEmail) {
        setPreferBool(KEY_HAS_BIND_EMAIL, hasBindEmail);
    }

    /**
     * Kept as given; callers store it DES-encrypted and decrypt on read.
     */
    public static String getMobile() {
        return getPreferStr(KEY_MOBILE);
    }

    public static void setMobile(String mobile) {
        setPreferStr(KEY_MOBILE, mobile);
    }

    public static String getEmail() {
        return getPreferStr(KEY_EMAIL);
    }

    /**
     * Writes KEY_EMAIL, the key getEmail reads.
     */
    public static void setEamil(String email) {
        setPreferStr(KEY_EMAIL, email);
    }

    public static String getUserid() {
        // The user id is kept as text, so getUserid returns it exactly as it was set.
        return getPreferStr(KEY_USER_ID);
    }

    public static void setUserid(String userId) {
        setPreferStr(KEY_USER_ID, userId);
    }

    public static int getunReadMessagesCount() {
        // The counters below all read 0 when nothing is stored; setting one overwrites the value,
        // it does not add to it.
        return getPreferInt(KEY_UNREAD_MESSAGES, 0);
    }

    public static void setunReadMessagesCount(int count) {
        setPreferInt(KEY_UNREAD_MESSAGES, count);
    }

    public static int getcountStayPayOrder() {
        return getPreferInt(KEY_STAY_PAY_ORDER, 0);
    }

    public static void setcountStayPayOrder(int count) {
        setPreferInt(KEY_STAY_PAY_ORDER, count);
    }

    public static int getcountStayUseCoupons() {
        return getPreferInt(KEY_STAY_USE_COUPONS, 0);
    }

    public static void setcountStayUseCoupons(int count) {
        setPreferInt(KEY_STAY_USE_COUPONS, count);
    }

    public static int getcountStayUseRedeemCode() {
        return getPreferInt(KEY_STAY_USE_REDEEM, 0);
    }

    public static void setcountStayUseRedeemCode(int count) {
        setPreferInt(KEY_STAY_USE_REDEEM, count);
    }

    public static int getcartCount() {
        return getPreferInt(KEY_CART_COUNT, 0);
    }

    public static void setcartCount(int count) {
        setPreferInt(KEY_CART_COUNT, count);
    }

    public static int getambAccountStatus() {
        return getPreferInt(KEY_AMB_ACCOUNT_STATUS, 0);
    }

    public static void setambAccountStatus(int status) {
        setPreferInt(KEY_AMB_ACCOUNT_STATUS, status);
    }

    public static int getfaccStatus() {
        return getPreferInt(KEY_FACC_STATUS, 0);
    }

    public static void setfaccStatus(int status) {
        setPreferInt(KEY_FACC_STATUS, status);
    }

    public static String getbalance() {
        // The balance is kept as text, so it comes back exactly as it was set, with no number
        // conversion.
        return getPreferStr(KEY_BALANCE);
    }

    public static void setbalance(String balance) {
        setPreferStr(KEY_BALANCE, balance);
    }
}
