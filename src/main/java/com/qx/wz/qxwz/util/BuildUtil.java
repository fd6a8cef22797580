/*
 * Reads named public String constants from a build-info class by reflection and writes them to the
 * debug log, so build details show at runtime without compiling against that class.
 */
package com.qx.wz.qxwz.util;

import android.util.Log;

import java.lang.reflect.Field;

public class BuildUtil {
    private static final String TAG = "BuildUtil";
    private static final String BUILD_PKG_NAME = "com.qx.wz.buildinfo.BuildConfig";

    public static void printBuidInfos(){
        Log.d(TAG, "BUILD_NAME : " + getReflactField(BUILD_PKG_NAME, "BUILD_NAME"));
        Log.d(TAG, "BUILD_TIME : " + getReflactField(BUILD_PKG_NAME, "BUILD_TIME"));
        Log.d(TAG, "GIT_BRANCH : " + getReflactField(BUILD_PKG_NAME, "GIT_BRANCH"));
        Log.d(TAG, "GIT_BRANCH_2 : " + getReflactField(BUILD_PKG_NAME, "GIT_BRANCH_2"));
        Log.d(TAG, "GIT_SHA1 : " + getReflactField(BUILD_PKG_NAME, "GIT_SHA1"));
        Log.d(TAG, "JENKINS_NAME : " + getReflactField(BUILD_PKG_NAME, "JENKINS_NAME"));
        Log.d(TAG, "JENKINS_BUILD_NUMBER : " + getReflactField(BUILD_PKG_NAME, "JENKINS_BUILD_NUMBER"));
    }

    /**
     * Loads the class by its fully qualified name, then finds a public field by name; a missing
     * class or field, or denied access, prints the stack trace and returns the initial empty
     * string.
     */
    public static String getReflactField(String pkgName, String valueName) {
        String result = "";
        try {
            Class<?> buildConfigClass = Class.forName(pkgName);
            Field declaredField = buildConfigClass.getField(valueName);
            declaredField.setAccessible(true);
            // Passing null as the instance means only static fields can be read.
            result =(String)declaredField.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }
}
