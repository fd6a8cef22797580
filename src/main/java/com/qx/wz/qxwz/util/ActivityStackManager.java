package com.qx.wz.qxwz.util;

import android.app.Activity;

import com.facebook.react.ReactActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in start order. The base activities add themselves on create
 * and remove themselves on destroy; flows use it to close screens in bulk.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * Drops the activity from the stack and finishes it if it is still running. Called from
     * onDestroy, where the activity is already destroyed and only leaves the stack.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            mActivities.remove(activity);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * The most recently started activity still in the stack, or null.
     */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every native screen and keeps the React Native ones, so the user lands back on the
     * RN page below them.
     */
    public void finishAllNativeActivity() {
        for (Activity activity : snapshot()) {
            if (!(activity instanceof ReactActivity)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(mActivities);
    }
}
