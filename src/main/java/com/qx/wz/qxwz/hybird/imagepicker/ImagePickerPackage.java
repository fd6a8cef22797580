/*
 * Registers the image picker bridge module with React Native. createNativeModules returns a single
 * QXImagePickerModule bound to the application context it receives, and createViewManagers adds no
 * views.
 */
package com.qx.wz.qxwz.hybird.imagepicker;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePickerPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXImagePickerModule(reactApplicationContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // The module only exposes bridge methods, so there are no native views to register here.
        return Collections.emptyList();
    }
}
