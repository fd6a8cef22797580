/*
 * Gives React Native JavaScript a snapshot of app and screen details in two ways: getConstants
 * returns them as a plain map, and the deviceInfo bridge method sends the same keys to a callback
 * wrapped in Result.success. Both paths read screen width, height and density from SharedUtil
 * first and fall back to ScreenUtil when the stored value is missing or not positive. The status
 * bar height comes from the platform's status_bar_height dimension, or from the app's dimen_25dp
 * when that lookup yields nothing. The constructor keeps the context, which getConstants,
 * getDeviceInfo and getStatusBarHeight all need.
 */
package com.qx.wz.qxwz.hybird.device;

import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.update.AppUpdate;
import com.qx.wz.qxwz.config.Constant;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.SystemStatusManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description RN获取设备信息
 */
public class QXDeviceInfoModule extends ReactContextBaseJavaModule {

  /**
   * Keys are shared by getConstants and getDeviceInfo, so renaming one changes both outputs for
   * JavaScript callers.
   */
  private static final String DEVICE_APPBUILDVERSION_KEY = "appBuildVersion";
  private static final String DEVICE_APPNAME_KEY = "appName"; // 应用名称

  private static final String DEVICE_APPVERSION_KEY = "appVersion"; // 应用版本

  private static final String DEVICE_CHANNEL_KEY = "channel"; // 应用渠道

  private static final String DEVICE_DEVICENAME_KEY = "deviceName"; // 手机型号

  private static final String DEVICE_HEIGHT_KEY = "height"; // 屏幕高度

  private static final String DEVICE_LANGUAGE_KEY = "language";
  private static final String DEVICE_OSNAME_KEY = "osName";
  private static final String DEVICE_OSVERSION_KEY = "osVersion";
  private static final String DEVICE_PLATFORMSTRING_KEY = "platformString";
  private static final String DEVICE_PLATFORMTYPE_KEY = "platformType";
  private static final String DEVICE_SCALE_KEY = "scale"; // 像素比
  private static final String DEVICE_SCREENSIZE_KEY = "screenSize"; // 屏幕尺寸
  private static final String DEVICE_UDID_KEY = "udid"; // 设备id

  private static final String DEVICE_WIDTH_KEY = "width"; // 屏幕宽度
  private static final String DEVICE_ORIGIN_WIDTH_KEY = "originWidth"; // 屏幕宽度
  private static final String DEVICE_ORIGIN_HEIGHT_KEY = "originHeight"; // 屏幕高度
  private static final String STATUS_BAR_HEIGHT = "statusBarHeight";
  private static final String NAVIGATION_BAR_HEIGHT = "navigationBarHeight";
  private ReactApplicationContext rnContext;
  private SystemStatusManager systemStatusManager;

  public QXDeviceInfoModule(@NonNull ReactApplicationContext reactContext) {
    super(reactContext);
    rnContext = reactContext;
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    // Values are computed at call time, so later screen changes are not reflected in this map.
    HashMap<String, Object> deviceInfo = new HashMap<>();
    // Holds the platform API level from Build.VERSION.SDK_INT, not an app build number.
    deviceInfo.put(DEVICE_APPBUILDVERSION_KEY, Build.VERSION.SDK_INT);
    deviceInfo.put(DEVICE_APPNAME_KEY, "qxwz");
    deviceInfo.put(DEVICE_APPVERSION_KEY, AppUpdate.currentVersion(rnContext));
    deviceInfo.put(DEVICE_CHANNEL_KEY, Constant.UserAgent.Value.CHANNEL);
    deviceInfo.put(DEVICE_DEVICENAME_KEY, Constant.UserAgent.Value.DEVICE_TYPE);
    // A fixed literal, not read from the device locale.
    deviceInfo.put(DEVICE_LANGUAGE_KEY, "lang");
    deviceInfo.put(DEVICE_OSNAME_KEY, "android");
    deviceInfo.put(DEVICE_OSVERSION_KEY, Constant.UserAgent.Value.OS_VERSION);
    deviceInfo.put(DEVICE_PLATFORMSTRING_KEY, "android");
    deviceInfo.put(DEVICE_PLATFORMTYPE_KEY, "android");
    deviceInfo.put(DEVICE_SCREENSIZE_KEY, Constant.UserAgent.Value.SCREENSIZE);
    deviceInfo.put(DEVICE_UDID_KEY, Constant.UserAgent.Value.UDID);

    deviceInfo.put(DEVICE_ORIGIN_WIDTH_KEY, getScreenWidth());
    deviceInfo.put(DEVICE_ORIGIN_HEIGHT_KEY, getScreenHeight());
    deviceInfo.put(DEVICE_SCALE_KEY, getScreenDensity());
    // int divided by float gives a float in density-independent units, e.g. 1080 px / 3.0 = 360.0.
    deviceInfo.put(DEVICE_WIDTH_KEY, getScreenWidth() / getScreenDensity());
    deviceInfo.put(DEVICE_HEIGHT_KEY, getScreenHeight() / getScreenDensity());
    // Converted to dp and then truncated, e.g. 75 px / 2.625 = 28.57, which becomes 28.
    deviceInfo.put(STATUS_BAR_HEIGHT, (int) (getStatusBarHeight() / getScreenDensity()));
    // Fixed value, not measured from the device.
    deviceInfo.put(NAVIGATION_BAR_HEIGHT, 45);
    return deviceInfo;
  }

  /**
   * Invokes the callback once with the freshly built map, wrapped by Result.success.
   */
  @ReactMethod
  public void deviceInfo(Callback callback) {
    callback.invoke(Result.success(getDeviceInfo()));
  }

  /**
   * Same keys as getConstants, but built as a WritableMap with typed putters. statusBarHeight is
   * measured here as in getConstants.
   */
  private WritableMap getDeviceInfo() {
    WritableMap deviceInfo = new WritableNativeMap();
    deviceInfo.putInt(DEVICE_APPBUILDVERSION_KEY, Build.VERSION.SDK_INT);
    deviceInfo.putString(DEVICE_APPNAME_KEY, "qxwz");
    deviceInfo.putString(DEVICE_APPVERSION_KEY, AppUpdate.currentVersion(rnContext));
    deviceInfo.putString(DEVICE_CHANNEL_KEY, Constant.UserAgent.Value.CHANNEL);
    deviceInfo.putString(DEVICE_DEVICENAME_KEY, Constant.UserAgent.Value.DEVICE_TYPE);
    deviceInfo.putString(DEVICE_LANGUAGE_KEY, "lang");
    deviceInfo.putString(DEVICE_OSNAME_KEY, "android");
    deviceInfo.putString(DEVICE_OSVERSION_KEY, Constant.UserAgent.Value.OS_VERSION);
    deviceInfo.putString(DEVICE_PLATFORMSTRING_KEY, "android");
    deviceInfo.putString(DEVICE_PLATFORMTYPE_KEY, "android");
    deviceInfo.putString(DEVICE_SCREENSIZE_KEY, Constant.UserAgent.Value.SCREENSIZE);
    deviceInfo.putString(DEVICE_UDID_KEY, Constant.UserAgent.Value.UDID);
    deviceInfo.putInt(DEVICE_ORIGIN_WIDTH_KEY, getScreenWidth());
    deviceInfo.putInt(DEVICE_ORIGIN_HEIGHT_KEY, getScreenHeight());
    // Density is a float, so putDouble widens it.
    deviceInfo.putDouble(DEVICE_SCALE_KEY, getScreenDensity());
    deviceInfo.putDouble(DEVICE_WIDTH_KEY, getScreenWidth() / getScreenDensity());
    deviceInfo.putDouble(DEVICE_HEIGHT_KEY, getScreenHeight() / getScreenDensity());
    deviceInfo.putInt(STATUS_BAR_HEIGHT, (int) (getStatusBarHeight() / getScreenDensity()));
    deviceInfo.putInt(NAVIGATION_BAR_HEIGHT, 45);
    return deviceInfo;
  }

  /**
   * Takes the width stored in SharedUtil; a value of 0 or less means none is stored, so ScreenUtil
   * supplies it instead.
   */
  private int getScreenWidth() {
    int width = SharedUtil.getScreenWidth();
    if (width <= 0) {
      width = ScreenUtil.getScreenWidth();
    }
    return width;
  }

  private int getScreenHeight() {
    int height = SharedUtil.getScreenHeight();
    if (height <= 0) {
      height = ScreenUtil.getScreenHeight();
    }
    return height;
  }

  /**
   * The stored density is a string; a parse failure, including a null string throwing
   * NullPointerException, is swallowed and leaves density at 0, which triggers the ScreenUtil
   * fallback.
   */
  private float getScreenDensity() {
    float density = 0;
    try {
      density = Float.parseFloat(SharedUtil.getDpiFloat());
    } catch (Exception e) {
    }
    if (density <= 0) {
      density = ScreenUtil.getScreenDensity();
    }
    return density;
  }

  /**
   * getIdentifier returns 0 when the platform has no status_bar_height dimension, which skips the
   * lookup; any result of 0 or less falls back to the app's own 25dp dimension.
   */
  private int getStatusBarHeight() {
    Resources resources = rnContext.getResources();
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeights = 0;
    if (resourceId > 0) {
      // getDimensionPixelOffset converts the dimension to whole pixels by truncation.
      statusBarHeights = rnContext.getResources().getDimensionPixelOffset(resourceId);
    }
    if (statusBarHeights <= 0) {
      statusBarHeights =
          rnContext.getResources().getDimensionPixelOffset(R.dimen.dimen_25dp);
    }
    return statusBarHeights;
  }

  @NonNull
  @Override
  public String getName() {
    return "QXDeviceInfoModule";
  }
}
