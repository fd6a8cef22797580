/*
 * Shows and hides a loading dialog on the current activity for JavaScript, through the shared
 * LoadingDialogHelper. Every showLoading also schedules an automatic hide after 10 seconds.
 * Pending callbacks are cleared on the next show, so only the newest timer remains; hideLoading
 * does not cancel it.
 */
package com.qx.wz.qxwz.hybird.loading;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.qxwz.util.LoadingDialogHelper;

import java.lang.ref.WeakReference;

public class QXLoadingViewModule extends ReactContextBaseJavaModule {

    /**
     * Holds the handler of the latest showLoading, so the next show can drop its pending timer.
     */
    private Handler handler;

    public QXLoadingViewModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "QXLoadingViewModule";
    }

    @ReactMethod
    public void showLoading() {
        Activity activity = this.getCurrentActivity();
        if (activity == null) {
            return;
        }
        LoadingDialogHelper.getInstance().showLoadingDialog(activity);
        // Two shows in quick succession therefore give one automatic hide, 10 seconds after the
        // second show.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The no-argument Handler posts to the looper of the thread that calls showLoading.
        handler = new Handler();
        handler.postDelayed(new LeakRunnable(activity), 10 * 1000);
    }

    @ReactMethod
    public void hideLoading() {
        Activity activity = this.getCurrentActivity();
        if (activity == null) {
            return;
        }
        LoadingDialogHelper.getInstance().hideLoadingDialog(activity);
    }

    /**
     * Static and holding only a weak reference, so a pending timer does not keep the activity
     * reachable. If the activity has been collected, run does nothing.
     */
    private static class LeakRunnable implements Runnable {
        private WeakReference<Activity> activityWeakReference;

        public LeakRunnable(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (this.activityWeakReference == null) {
                return;
            }
            if (this.activityWeakReference.get() == null) {
                return;
            }
            LoadingDialogHelper.getInstance().hideLoadingDialog(activityWeakReference.get());
        }
    }
}
