/*
 * Exposes the QXCarousel banner view to React Native through a single QXCarouselManager and
 * registers no native modules.
 */
package com.qx.wz.qxwz.hybird.banner;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * RN基座轮播打包
 */
public class CarouselApiPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {

        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {

        // A new manager is built on each call, so each React context has its own manager state,
        // such as the per-view sizes.
        return Arrays.<ViewManager>asList(new QXCarouselManager());
    }
}
