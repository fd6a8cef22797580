/*
 * Pushes app events from native code to JavaScript through RCTDeviceEventEmitter: login, logout,
 * and requests to navigate to a route with parameters. All senders are static and use one static
 * context, which the constructor sets. No sender works until a module instance has been built, and
 * each new instance replaces the context used by all senders. sendLoginEvent turns the query of a
 * scheme URI into route parameters for the login route, then closes the native activity stack.
 */
package com.qx.wz.qxwz.hybird.eventemitter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.util.ActivityStackManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Iterator;
import java.util.Set;

/**
 * @Description RN端通知主动态事件 1.登录成功 QX_LOGIN_SUCCESS 2.登出了 QX_LOGIN_OUT_SUCCESS 3.跳转某个页面
 *     QX_SHOULD_JUMP_TO_PAGE 跳转页面参数 routeURL params(页面所需的参数)
 */
public class QXRNEventEmitter extends ReactContextBaseJavaModule {
  private static final String QX_LOGIN_SUCCESS = "qx_loginSuccess";
  private static final String QX_LOGIN_OUT_SUCCESS = "qx_logoutSuccess";

  private static final String QX_SHOULD_JUMP_TO_PAGE = "qx_shouldJumpToPage";
  /**
   * Set only by the constructor; null until then, so calling a sender earlier fails with
   * NullPointerException.
   */
  private static ReactContext mReactContext;

  public QXRNEventEmitter(@NonNull ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  /**
   * Emits the event with no payload; listeners get only the event name.
   */
  public static void sendLoginInEvent() {
    mReactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(QX_LOGIN_SUCCESS, null);
  }

  public static void sendLoginOutEvent() {
    mReactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(QX_LOGIN_OUT_SUCCESS, null);
  }

  /**
   * 跳转某个页面的事件 页面url routeURL 页面所需参数
   */
  public static void sendJumpPageEvent(String pageRouter, ReadableMap params) {
    // Payload shape shared with sendLoginEvent: routeURL holds the route string and params holds
    // the map.
    WritableMap event = Arguments.createMap();
    event.putString("routeURL", pageRouter);
    event.putMap("params", params);
    mReactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(QX_SHOULD_JUMP_TO_PAGE, event);
  }

  /** 跳转登录页面 */
  public static void sendLoginEvent(String scheme) {
    // Emits the jump event first and only then finishes the native activities.
    Uri schemeUri = Uri.parse(scheme);
    WritableMap event = Arguments.createMap();
    event.putString("routeURL", "/auth/login");
    event.putMap("params", routerParams(schemeUri));
    mReactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(QX_SHOULD_JUMP_TO_PAGE, event);
    ActivityStackManager.getManager().finishAllNativeActivity();
  }

  /**
   * 路由参数
   */
  private static ReadableMap routerParams(Uri uri) {
    WritableMap map = Arguments.createMap();
    try {
      if (ObjectUtil.nonNull(uri)) {
        Set<String> keys = uri.getQueryParameterNames();
        if (CollectionUtil.notEmpty(keys)) {
          Iterator<String> iterator = keys.iterator();
          if (ObjectUtil.nonNull(iterator)) {
            while (iterator.hasNext()) {
              String key = iterator.next();
              // Blank names are skipped.
              if (StringUtil.isNotBlank(key)) {
                // For a repeated key, getQueryParameter returns only its first value.
                map.putString(key, uri.getQueryParameter(key));
              }
            }
          }
        }
      }
    } catch (Exception e) {

    }
    return map;
  }

  /**
   * Return the string name of the NativeModule which represents this class in JavaScript.
   */
  @NonNull
  @Override
  public String getName() {
    return "QXRNEventEmitter";
  }
}
