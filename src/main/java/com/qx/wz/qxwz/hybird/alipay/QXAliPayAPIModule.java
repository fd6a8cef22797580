package com.qx.wz.qxwz.hybird.alipay;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * JS bridge for Alipay authorization. A new AliPaySdkManager is created for each call with the
 * current Activity and that call's promise.
 */
public class QXAliPayAPIModule extends ReactContextBaseJavaModule {
    private String mAuthInfoStr;
    private AliPaySdkManager mAliPaySdkManager;

    public QXAliPayAPIModule(@NonNull ReactApplicationContext reactContext) {

        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {

        return "QXAliPayAPIModule";
    }

    @ReactMethod
    public void doAliSdkAuthV2(ReadableMap authInfo, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }

        if (ObjectUtil.isNull(authInfo)) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_AUTHINNFO_IS_NULL);
            return;
        }

        try {
            mAuthInfoStr = null;
            if (authInfo.hasKey("authInfo")) {
                // mAuthInfoStr is reset on every call, so a map lacking "authInfo" is reported
                // as missing input.
                mAuthInfoStr = authInfo.getString("authInfo");
            }
            if (StringUtil.isNotBlank(mAuthInfoStr)) {
                getAliPaySdkManager(activity, promise).doAliSdkAuthV2(mAuthInfoStr);
            } else {
                HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_AUTHINNFO_IS_NULL);
            }
        } catch (Exception e) {
            // Any exception while reading the map or starting auth is reported as H_UNKNOWN_ERROR.
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_UNKNOWN_ERROR, e);
        }
    }

    /**
     * Each call gets its own manager bound to the current Activity and its own promise.
     */
    private AliPaySdkManager getAliPaySdkManager(@NonNull Activity activity, Promise promise) {
        mAliPaySdkManager = new AliPaySdkManager(activity, promise);

        return mAliPaySdkManager;
    }
}
