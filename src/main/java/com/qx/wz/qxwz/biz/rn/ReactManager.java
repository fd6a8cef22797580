/*
 * Hands out one shared ReactInstanceManager, taken from the application's React Native host,
 * through a lazily created singleton.
 */
package com.qx.wz.qxwz.biz.rn;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.qx.wz.qxwz.QxwzApp;

/**
 * 管理启动 ReactNativeActivity 需要的ReactInstanceManager等
 */

public class ReactManager {

    private ReactInstanceManager reactInstanceManager;

    // 设计成单例，使用静态内部类和懒汉式单例
    private static class ReactManagerFactory {
        /**
         * The holder class is only initialised when getInstance first reads it, so the single
         * ReactManager is created at that point, and only once.
         */
        private static ReactManager instance = new ReactManager();
    }

    private ReactManager(){}

    private ReactInstanceManager createReactInstanceManager(Activity activity) {
        return QxwzApp.instance.getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Caches the manager on the first call, and later calls return it unchanged whatever activity
     * is passed.
     */
    public ReactInstanceManager getReactInstanceManager(Activity activity) {
        if (reactInstanceManager == null) {
            reactInstanceManager = createReactInstanceManager(activity);
        }
        return reactInstanceManager;
    }

    public static ReactManager getInstance(){
        return ReactManagerFactory.instance;
    }

    private boolean useDevSupport(){
        return false;
    }
}
