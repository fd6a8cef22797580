/*
 * Reads build metadata strings by reflection from the BuildConfig class, which is named only as a
 * string, and writes them to the debug log. printBuidInfos looks up nine fields through
 * getReflactField, which yields the empty string when a lookup fails.
 */
package com.qx.wz.buildinfo;

import android.util.Log;

import java.lang.reflect.Field;

public class BuildUtil {
    private static final String TAG = "BuildUtil";
    public static final String BUILD_PKG_NAME = "com.qx.wz.buildinfo.BuildConfig";

    public static void printBuidInfos(){
        Log.d(TAG, "BUILD_NAME : "+getReflactField(BUILD_PKG_NAME, "BUILD_NAME"));
        Log.d(TAG, "BUILD_TIME : "+getReflactField(BUILD_PKG_NAME, "BUILD_TIME"));
        Log.d(TAG, "GIT_BRANCH : "+getReflactField(BUILD_PKG_NAME, "GIT_BRANCH"));
        Log.d(TAG, "GIT_BRANCH_2 : "+getReflactField(BUILD_PKG_NAME, "GIT_BRANCH_2"));
        Log.d(TAG, "GIT_SHA1 : "+getReflactField(BUILD_PKG_NAME, "GIT_SHA1"));
        Log.d(TAG, "GIT_CORE_BRANCH : "+getReflactField(BUILD_PKG_NAME, "GIT_CORE_BRANCH"));
        Log.d(TAG, "GIT_CORE_SHA1 : "+getReflactField(BUILD_PKG_NAME, "GIT_CORE_SHA1"));
        Log.d(TAG, "JENKINS_NAME : "+getReflactField(BUILD_PKG_NAME, "JENKINS_NAME"));
        Log.d(TAG, "JENKINS_BUILD_NUMBER : "+getReflactField(BUILD_PKG_NAME, "JENKINS_BUILD_NUMBER"));
    }

    /**
     * getField finds only public fields. A missing class, a missing field or denied access prints
     * the stack trace and returns the initial empty string instead of throwing.
     */
    public static String getReflactField(String clazzName, String field){
        String value = "";
        try {
            Class<?> buildClazz = Class.forName(clazzName);
            Field declaredField = buildClazz.getField(field);
            declaredField.setAccessible(true);
            // A null receiver is enough because the fields read are static, and the cast expects
            // the field to hold a String.
            value = (String) declaredField.get(null);
            return value;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return value;
    }
}
