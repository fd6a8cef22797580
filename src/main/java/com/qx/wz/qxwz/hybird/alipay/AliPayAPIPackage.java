/*
 * Registers QXAliPayAPIModule with React Native as this package's only native module, so
 * JavaScript can reach the Alipay authorization bridge. It supplies no view managers.
 */
package com.qx.wz.qxwz.hybird.alipay;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支付宝功能包
 */
public class AliPayAPIPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A new module is built on each call, so every React context handed in gets its own module
        // and state.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new QXAliPayAPIModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
