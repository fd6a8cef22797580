/*
 * Exposes the signed-in user's stored profile to React Native JavaScript under the name
 * QXUserInfoModule. A few session fields are published once as module constants. getUserInfo reads
 * a larger set from ConfigUtil and SharedUtil on every call and wraps it in a Result. Mobile and
 * email pass through DesUtil.decrypt before they reach JavaScript.
 */
package com.qx.wz.qxwz.hybird.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

public class QXUserInfoModule extends ReactContextBaseJavaModule {

  /**
   * These are the key names JavaScript sees on the constants object, and they repeat several keys
   * that doGetUserInfo writes, so renaming one side makes the two views of a field disagree.
   */
  private static final String USER_ISLOGINED_KEY = "isLogined";
  private static final String USER_TOKEN_KEY = "token";
  private static final String USER_USERNAME_KEY = "userName";
  private static final String USER_USERTYPE_KEY = "userType";
  private static final String USER_USERTYPESTR_KEY = "userTypeStr";
  private static final String USER_AUTHSTATUS_KEY = "authStatus";
  private static final String USER_AUTHSTR_KEY = "authStr";

  /**
   * React Native builds this map when it reads the module's constants, so the values are a
   * snapshot of that moment. The token here comes from ConfigUtil.getToken, while getUserInfo
   * sends ConfigUtil.getRNSaveToken.
   */
  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    constants.put(USER_ISLOGINED_KEY, ConfigUtil.isLogin());
    constants.put(USER_TOKEN_KEY, ConfigUtil.getToken());
    constants.put(USER_USERNAME_KEY, SharedUtil.getUserName());
    constants.put(USER_USERTYPE_KEY, SharedUtil.getUserType());
    constants.put(USER_USERTYPESTR_KEY, SharedUtil.getUserTypeStr());
    constants.put(USER_AUTHSTATUS_KEY, SharedUtil.getAuth());
    constants.put(USER_AUTHSTR_KEY, SharedUtil.getAuthStr());
    return constants;
  }

  public QXUserInfoModule(@NonNull ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "QXUserInfoModule";
  }

  /**
   * Any exception from reading or decrypting becomes Result.fail carrying the exception message.
   * The promise is therefore resolved in both cases and never rejected, so callers must inspect
   * the Result.
   */
  @ReactMethod
  public void getUserInfo(Promise promise) {
    try {
      promise.resolve(Result.success(doGetUserInfo()));
    } catch (Exception e) {
      promise.resolve(Result.fail(e.getMessage()));
    }
  }

  public void getUserInfo(boolean isNeedRefresh, Promise promise) {
    promise.resolve(Result.success(getRNUserInfo()));
  }

  private WritableMap getRNUserInfo() {
    return Arguments.createMap();
  }

  /**
   * Values are read fresh on each call, so later logins or counter changes show up here even
   * though the constants keep their first values.
   */
  private WritableMap doGetUserInfo() {
    WritableMap map = new WritableNativeMap();
    map.putString("token", ConfigUtil.getRNSaveToken());
    map.putString("userName", SharedUtil.getUserName());
    map.putInt("userType", SharedUtil.getUserType());
    map.putString("userTypeStr", SharedUtil.getUserTypeStr());
    map.putInt("authStatus", SharedUtil.getAuth());
    map.putString("authStr", SharedUtil.getAuthStr());
    map.putBoolean("hasBindPhone", SharedUtil.hasBindPhone());
    map.putBoolean("hasBindEmail", SharedUtil.hasBindEmail());
    // If decryption throws, getUserInfo reports the failure instead of returning a partial map.
    map.putString("mobile", DesUtil.decrypt(SharedUtil.getMobile()));
    map.putString("email", DesUtil.decrypt(SharedUtil.getEmail()));
    map.putString("userId", SharedUtil.getUserid());
    map.putInt("unReadMessagesCount", SharedUtil.getunReadMessagesCount());
    map.putInt("countStayPayOrder", SharedUtil.getcountStayPayOrder());
    map.putInt("countStayUseCoupons", SharedUtil.getcountStayUseCoupons());
    map.putInt("countStayUseRedeemCode", SharedUtil.getcountStayUseRedeemCode());
    map.putInt("cartCount", SharedUtil.getcartCount());
    map.putInt("ambAccountStatus", SharedUtil.getambAccountStatus());
    map.putInt("faccStatus", SharedUtil.getfaccStatus());
    map.putString("balance", SharedUtil.getbalance());
    map.putString("session", SharedUtil.getUniqueId());
    return map;
  }
}
