/*
 * Decides whether a click came too soon after the last accepted one. It keys either by View,
 * storing the time as a view tag, or by method name, storing it in a small shared LRU cache. Both
 * return true to reject the click. They record the current time only when they accept, so rejected
 * clicks do not extend the wait.
 */
package com.qx.wz.aspectj.click;

import android.util.Log;
import android.util.LruCache;
import android.view.View;

import com.qx.wz.aspectj.Config;
import com.qx.wz.aspectj.R;

public final class ClickUtil {
    private static final String TAG = "ClickView";
    private static int TIME_TAG = R.id.aspectj_click_time;
    /**
     * Holds at most five method names; an evicted name's next click is always accepted.
     */
    private static LruCache<String, Long> CLICK_CACHE = new LruCache<>(5);

    /**
     * view点击
     *
     * @param view
     * @param clickInvl
     * @return true：多点了
     */
    public static boolean isFastDoubleClick(View view, long clickInvl) {
        // With no tag yet, 0 makes the gap the whole epoch time, so the first click passes.
        long lastClickTime = 0;
        Object tag = view.getTag(TIME_TAG);
        if (tag != null)
            lastClickTime = (long) tag;
        long timeNow = System.currentTimeMillis();
        // Math.abs also rejects clicks when the clock has moved backwards by less than the
        // interval.
        if (Math.abs(timeNow - lastClickTime) < clickInvl) {
            return true;
        }
        view.setTag(TIME_TAG, timeNow);
        return false;
    }

    /**
     * 事件点击
     *
     * @param methodName
     * @param clickInvl
     * @return true：多点了
     */
    public static boolean isFastDoubleClick(String methodName, long clickInvl) {
        // A null or empty name is never treated as a double click and is not cached.
        if (methodName != null && methodName.length() > 0) {
            Long cacheTime = CLICK_CACHE.get(methodName);
            if (Config.DEBUG) Log.i(TAG, "cacheTime : " + cacheTime);
            long timeNow = System.currentTimeMillis();
            if (Config.DEBUG) Log.i(TAG, "timeNow : " + timeNow);
            // Example: cached 1000, now 1300, interval 500 gives a gap of 300, which is rejected.
            if (cacheTime != null && Math.abs(timeNow - cacheTime) < clickInvl) {
                return true;
            }
            CLICK_CACHE.put(methodName, timeNow);
            return false;
        }
        return false;
    }
}
