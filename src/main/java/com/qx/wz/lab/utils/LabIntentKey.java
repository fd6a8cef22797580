/*
 * Holds the string keys used to pass detail and crash-detail data in intents.
 */
package com.qx.wz.lab.utils;

public class LabIntentKey {
    public static final String KEY_DETAIL = "key_detail";
    public static final java.lang.String KEY_CRASH_DETAIL = "key_crash_detail";
}
