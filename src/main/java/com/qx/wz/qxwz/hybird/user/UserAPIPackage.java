/*
 * Registers QXUserInfoModule with React Native and supplies no view managers. Each call to
 * createNativeModules builds a new module bound to the context it is given.
 */
package com.qx.wz.qxwz.hybird.user;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户信息相关的RN API封装包。
 */
public class UserAPIPackage implements ReactPackage {
  /**
   * JavaScript can reach the module only if it is listed here and this package is added to the
   * application's React package list.
   */
  @NonNull
  @Override
  public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new QXUserInfoModule(reactApplicationContext));
    return modules;
  }

  @NonNull
  @Override
  public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
    return Collections.emptyList();
  }
}
