/*
 * Registers QXAuthAPIModule as this package's only native module, giving JavaScript access to the
 * authentication-screen bridge. It exports no view managers.
 */
package com.qx.wz.qxwz.hybird.auth;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 认证功能打包
 */
public class AuthAPIPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A fresh module is built on each call, so each React context gets its own listener
        // registration and pending promise.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXAuthAPIModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
