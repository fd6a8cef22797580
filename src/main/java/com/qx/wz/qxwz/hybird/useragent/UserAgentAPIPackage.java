/*
 * Registers QXUserAgentModule with React Native and supplies no view managers.
 */
package com.qx.wz.qxwz.hybird.useragent;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * UserAgent相关的RN API封装
 */
public class UserAgentAPIPackage implements ReactPackage {
    /**
     * A new module instance is built for each context passed in. JavaScript can call userAgent
     * only after this package is added to the application's package list.
     */
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXUserAgentModule(reactApplicationContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
