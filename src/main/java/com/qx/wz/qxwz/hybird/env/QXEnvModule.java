/*
 * Gives JavaScript a single constant, env, taken from the first element of the array returned by
 * Config.getsRnDeploymentInfo when React Native reads the module's constants.
 */
package com.qx.wz.qxwz.hybird.env;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.qx.wz.net.config.Config;

import java.util.HashMap;
import java.util.Map;

public class QXEnvModule extends ReactContextBaseJavaModule {
  public QXEnvModule(@NonNull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> result = new HashMap<>();
    result.put("env", Config.getsRnDeploymentInfo()[0]);
    return result;
  }

  @NonNull
  @Override
  public String getName() {
    return "QXEnvModule";
  }
}
