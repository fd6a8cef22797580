/*
 * Keeps the promise from a JavaScript doGoAuthEvent call and settles it with H_BACKTO_FREE_TRIAL
 * when an activity result with request code 20000 arrives. The call and the listener share
 * mPromise, so the call has to come before the result it waits for.
 */
package com.qx.wz.qxwz.hybird.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.utils.ObjectUtil;

public class QXAuthAPIModule extends ReactContextBaseJavaModule {
    private Promise mPromise;

    public QXAuthAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);

        if (ObjectUtil.nonNull(reactContext)) {
            // Field initializers run after super(), so activityEventListener is already built when
            // it is registered here.
            reactContext.addActivityEventListener(activityEventListener);
        }
    }

    @NonNull
    @Override
    public String getName() {

        return "QXAuthAPIModule";
    }

    /**
     * 保存回调，等待认证界面返回
     */
    @ReactMethod
    public void doGoAuthEvent(ReadableMap authData, Promise promise) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        // A second call before any result arrives replaces the stored promise.
        mPromise = promise;
    }

    private final ActivityEventListener activityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            // 认证界面的请求码
            if (requestCode == 20000) {
                // The result code and data are ignored: any result with this request code gives
                // the same notification.
                HybirdCodeEnum.notifyStatusAndMessage(mPromise, HybirdCodeEnum.H_BACKTO_FREE_TRIAL);
                mPromise = null;
            }
        }
    };
}
