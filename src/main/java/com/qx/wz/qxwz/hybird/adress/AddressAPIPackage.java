/*
 * Registers QXAddressAPIModule with React Native. createNativeModules returns a new list holding
 * one module built on the given context, and createViewManagers returns an empty list because the
 * package adds no native views.
 */
package com.qx.wz.qxwz.hybird.adress;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressAPIPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> mNativeModule = new ArrayList<>();
        mNativeModule.add(new QXAddressAPIModule(reactContext));
        return mNativeModule;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
