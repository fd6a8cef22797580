/*
 * Starts activities with a fixed flag policy. Launches from a caller's context, activity or
 * fragment add FLAG_ACTIVITY_CLEAR_TOP. The overloads that take no context use the global
 * Static.CONTEXT and add FLAG_ACTIVITY_NEW_TASK, which lets the launch work when that context is
 * not an Activity. Static.CONTEXT must be assigned before those are called.
 */
package com.qx.wz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class IntentUtil {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void startActivity(Class<?> cls) {
        Intent intent = new Intent(Static.CONTEXT, cls);
        Static.CONTEXT.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * addFlags changes the caller's own intent object, so the flag stays on it if the intent is
     * reused.
     */
    public static void startActivity(Intent intent) {
        Static.CONTEXT.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    /**
     * Flags already set on the passed intent are kept; CLEAR_TOP is ORed in alongside them.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), requestCode);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), options);
    }

    /**
     * A null context makes this a silent no-op. The bundle's extras are merged into a new intent
     * before launch.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, cls);
            intent.putExtras(bundle);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
