/*
 * Static helpers of the hot-update code: debug and error logging under one tag and prefix, plus
 * small JSONObject read and write helpers that JSUpdateManager uses for its status and metadata.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging and JSON helpers of the hot-update code.
 */
public final class RNBaseUtils {

    private static final String TAG = "ReactNative";

    private RNBaseUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, "[RNUpdate] " + message);
    }

    public static void log(Throwable e) {
        Log.e(TAG, "[RNUpdate] " + e, e);
    }

    public static void logBundleUrl(String path) {
        log("Loading JS bundle from \"" + path + "\"");
    }

    /**
     * Puts the value; a null value removes the key.
     */
    public static void setJSONValueForKey(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            // A null value is stored as JSONObject.NULL, so the key stays but isNull(key) becomes
            // true.
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // put throws JSONException for a non-finite number; it is rethrown unchecked.
            throw new IllegalArgumentException("Unable to set value " + value + " for key " + key, e);
        }
    }

    public static String tryGetString(JSONObject json, String key) {
        // isNull covers both a missing key and a JSONObject.NULL value.
        return json == null || json.isNull(key) ? null : json.optString(key, null);
    }
}
