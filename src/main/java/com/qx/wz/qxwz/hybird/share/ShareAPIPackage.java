/*
 * Exposes the share bridge to React Native. createNativeModules returns a one-element list with a
 * new QXShareAPIModule for the given context, and createViewManagers returns an empty list because
 * the module draws no views.
 */
package com.qx.wz.qxwz.hybird.share;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分享 sdk
 */
public class ShareAPIPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // The list is rebuilt on each call, giving every React context a separate module.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXShareAPIModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
