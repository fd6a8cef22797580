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
 * JS bridge for Alipay authorization. One AliPaySdkManager is reused across calls, and only its
 * promise is swapped.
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
            if (authInfo.hasKey("authInfo")) {
                // mAuthInfoStr is a field, so a call whose map lacks "authInfo" reuses the string
                // from an earlier call.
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
     * The manager keeps the Activity from the first call. Later calls only replace the promise.
     */
    private AliPaySdkManager getAliPaySdkManager(@NonNull Activity activity, Promise promise) {
        if (ObjectUtil.isNull(mAliPaySdkManager)) {
            mAliPaySdkManager = new AliPaySdkManager(activity, promise);
        } else {
            mAliPaySdkManager.setPromise(promise);
        }

        return mAliPaySdkManager;
    }
}
