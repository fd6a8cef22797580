/*
 * Registers the shopping-cart bridge with React Native. A new QXShopCartApiModule is created for
 * the supplied context and returned as the only native module, and no view managers are added.
 */
package com.qx.wz.qxwz.hybird.shopcart;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RN 购物车sdk
 */
public class ShopCartPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A fresh list is made on each call, so modules are never shared between contexts.
        List<NativeModule> modules  = new ArrayList<>();
        modules.add(new QXShopCartApiModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
