/*
 * Registers the loading dialog bridge module with React Native. createNativeModules returns a
 * single QXLoadingViewModule for the given application context, and createViewManagers adds no
 * views.
 */
package com.qx.wz.qxwz.hybird.loading;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadingViewPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new QXLoadingViewModule(reactApplicationContext));
        return nativeModules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // The module only drives a dialog through bridge calls, so no view managers are needed.
        return Collections.emptyList();
    }
}
