/*
 * Registers QXNativeStorageModule with React Native. The bridge gets a list holding that one
 * module and no view managers, so JavaScript sees one native module under the name that module's
 * getName returns.
 */
package com.qx.wz.qxwz.hybird.storage;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeStorageAPIPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Each call builds a new list and a new module bound to the context the bridge passes in.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXNativeStorageModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
