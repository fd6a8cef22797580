/*
 * Keeps a process-wide registry of activities keyed by class, in insertion order, so other code
 * can fetch one, check whether it is still alive, or close them all. addActivity stores each
 * activity under the class the caller passes, so a second activity with the same key replaces the
 * first. removeActivity and the bulk methods remove entries by activity.getClass(), so an entry is
 * found again only when the class given to addActivity is the activity's runtime class. All
 * methods read and write the same static map.
 */
package com.qx.wz.qxwz.util;

import android.app.Activity;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:Activity管理类
 */
public class ActivityCollector {
    /**
     * 存放Activity对象
     */
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    /**
     * 添加Activity对象
     */
    public static void addActivity(Activity activity, Class<?> cls) {
        // Starts again from a fresh ordered map whenever the registry is empty.
        if (CollectionUtil.isEmpty(activities)) {
            activities = new LinkedHashMap<>();
        }
        activities.put(cls, activity);
    }

    /**
     * 检查某个Activity是否存在
     */
    public static <T extends Activity> boolean isActivityExist(Class<T> cls) {
        Activity activity = getActivity(cls);
        // An entry that is still in the map but finishing or destroyed counts as absent, so a
        // stale entry gives false.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * 根据class获取指定的Activity对象
     */
    public static <T extends Activity> T getActivity(Class<T> cls) {
        if (CollectionUtil.notEmpty(activities) && activities.size() > 0) {
            // The unchecked cast relies on the entry having been stored under the class it is
            // looked up by. A class that was never added gives null.
            return (T) activities.get(cls);
        }
        return null;
    }

    /**
     * 移除某个Activity对象
     */
    public static void removeActivity(Activity activity) {
        if (CollectionUtil.notEmpty(activities)) {
            // containsValue scans every value, so removal takes time linear in the map size. An
            // activity that is not registered leaves the map unchanged.
            if (activities.size() > 0 && activities.containsValue(activity)) {
                activities.remove(activity.getClass());
            }
        }

    }

    /**
     * 移除所有Activity方法
     */
    public static void removeAllActivity() {
        if (CollectionUtil.notEmpty(activities) && activities.size() > 0) {
            // iterate over a copy so entries can be removed from the map
            for (Map.Entry<Class<?>, Activity> entry : new ArrayList<>(activities.entrySet())) {
                Activity activity = entry.getValue();
                if (ObjectUtil.nonNull(activity)) {
                    activities.remove(activity.getClass());
                }
            }
            // Clearing after the loop also drops entries whose value was null, which the loop
            // skips.
            activities.clear();
        }
    }

    /**
     * 移除所有Activity并依次finish
     */
    public static void removeAllActivityAndFinish() {
        if (CollectionUtil.notEmpty(activities) && activities.size() > 0) {
            // iterate over a copy so entries can be removed from the map
            for (Map.Entry<Class<?>, Activity> entry : new ArrayList<>(activities.entrySet())) {
                Activity activity = entry.getValue();
                // Activities that are already finishing are not finished a second time, but their
                // entries are still removed.
                if (ObjectUtil.nonNull(activity) && !activity.isFinishing()) {
                    activity.finish();
                }
                activities.remove(activity.getClass());
            }
            activities.clear();
        }
    }

    /**
     * 是否有Activity存在
     */
    public static boolean hasActivityExist() {
        if (CollectionUtil.notEmpty(activities) && activities.size() > 0) {
            for (Map.Entry<Class<?>, Activity> entry : activities.entrySet()) {
                Activity activity = entry.getValue();
                // Returns true at the first live entry. An empty map, or one holding only
                // finishing or destroyed activities, gives false.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    return true;
                }
            }
        }
        return false;
    }

}
