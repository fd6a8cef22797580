/*
 * Registers QXRecordAPIModule with React Native, creating one new module for each React context
 * passed in and adding no view managers.
 */
package com.qx.wz.qxwz.hybird.record;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordAPIPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        // The module needs this context because its methods ask it for the current activity.
        modules.add(new QXRecordAPIModule(reactApplicationContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // No custom views, so an empty immutable list is returned.
        return Collections.emptyList();
    }
}
