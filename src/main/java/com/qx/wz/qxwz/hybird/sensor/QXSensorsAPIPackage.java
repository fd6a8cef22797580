/*
 * Registers the tracking bridge with React Native. createNativeModules returns a list holding a
 * single new QXSensorsAPIModule bound to the supplied context, and createViewManagers contributes
 * no native views.
 */
package com.qx.wz.qxwz.hybird.sensor;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 神策埋点 sdk
 */
public class QXSensorsAPIPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A new list and module are built on every call, so each React context gets its own
        // instance.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXSensorsAPIModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
