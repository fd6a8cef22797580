/*
 * Registers this package's views with React Native. It adds no native modules and one
 * ConsoleViewManager. Each call to createViewManagers builds a new manager, so the manager's
 * stored state belongs to that instance.
 */
package com.qx.wz.qxwz.hybird.rnview;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNViewPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        // The package contributes views only.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        return Arrays.asList(
                new ConsoleViewManager()
        );
    }
}
