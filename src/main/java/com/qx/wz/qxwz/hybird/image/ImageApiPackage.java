/*
 * Registers QXImage with React Native. The package adds no native modules and one view manager, so
 * JS can render QXImage components.
 */
package com.qx.wz.qxwz.hybird.image;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageApiPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // A new manager is built each time React Native asks this package for view managers.
        return Arrays.<ViewManager>asList(new QXImageManager());
    }
}
