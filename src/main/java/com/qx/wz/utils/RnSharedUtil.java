/*
 * Stores strings for the React Native side in the private preferences file PREFS_NAME, opened
 * again on each call from Static.CONTEXT. Every write uses commit, so it is on disk when the
 * method returns; without a context or with a null key each method does nothing or returns the
 * default.
 */
package com.qx.wz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Key-value storage of the React Native side, in its own preferences file so that clear() only
 * empties the JS storage.
 */
public final class RnSharedUtil {

    private static final String PREFS_NAME = "rn_storage";

    private RnSharedUtil() {
        throw new AssertionError();
    }

    /**
     * Null before Static.CONTEXT is set; every caller checks for that first.
     */
    private static SharedPreferences prefs() {
        Context context = Static.CONTEXT;
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when nothing is stored.
     */
    public static String getPreferStr(String key) {
        return getPreferStrDefault(key, "");
    }

    public static String getPreferStrDefault(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null || key == null) {
            return defaultValue;
        }
        return prefs.getString(key, defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public static void setPreferStr(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null || key == null) {
            return;
        }
        // Removing instead of storing null keeps later reads returning their default for this key.
        if (value == null) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().putString(key, value).commit();
        }
    }

    public static void remove(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null && key != null) {
            prefs.edit().remove(key).commit();
        }
    }

    public static void remove(List<String> keys) {
        SharedPreferences prefs = prefs();
        if (prefs == null || keys == null) {
            return;
        }
        // One editor and one commit for the whole list, so the keys go in a single write; null
        // entries are skipped.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            if (key != null) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public static void clear() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().commit();
        }
    }
}
