/*
 * Registers the protocol bridge with React Native. createNativeModules returns a new list holding
 * one QXProtocolAPIModule bound to the given context, and createViewManagers adds no native views.
 */
package com.qx.wz.qxwz.hybird.protocol;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProtocolAPIPackage implements ReactPackage{
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(
            @NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXProtocolAPIModule(reactContext));
        return modules;
    }
    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // No views are exposed, so an immutable empty list is enough here.
        return Collections.emptyList();
    }
}
