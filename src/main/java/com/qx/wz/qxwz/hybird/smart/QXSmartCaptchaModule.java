/*
 * Shows a verification page and returns its result to JS. The constructor registers an
 * activity-result listener on the React context. doShow stores the caller's promise in mPromise
 * and starts SmartH5Activity for a result with REQUEST_CODE_SMARTH5_SUCCESS. When that result
 * arrives, the listener either resolves the stored promise with the sig, token, sessionId and
 * scene from the returned extras, or rejects it with the failed-verification or exception status,
 * and then clears mPromise. A later doShow replaces the stored promise, so only the latest call
 * receives the result.
 */
package com.qx.wz.qxwz.hybird.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.ObjectUtil;

/**
 * 智能验证
 */
public class QXSmartCaptchaModule extends ReactContextBaseJavaModule {

    /**
     * Holds the promise of the call waiting for a verification result. It is null when nothing is
     * pending.
     */
    private Promise mPromise;

    public QXSmartCaptchaModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        // The listener is registered once per module instance, before any doShow call can store a
        // promise.
        if (ObjectUtil.nonNull(reactContext)) {
            reactContext.addActivityEventListener(activityEventListener);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "QXSmartCaptchaModule";
    }

    @ReactMethod
    public void doShow(Promise promise) {
        Activity activity = getCurrentActivity();
        // With no activity the promise is rejected and not stored.
        if (ObjectUtil.isNull(activity)) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        mPromise = promise;
        try {
            // 验证页的请求码
            SmartH5Activity.startDefaultRouterActivity(activity, IntentKey.REQUEST_CODE_SMARTH5_SUCCESS);
        } catch (Exception e) {
            // Failing to start the page rejects with the general exception status instead of the
            // failed-verification status.
            mPromise.reject(HybirdCodeEnum.H_DO_EXCEPTION.getCode(), HybirdCodeEnum.H_DO_EXCEPTION.getMessage());
            return;
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private final ActivityEventListener activityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            // A result that arrives with no pending call, for example after the promise has
            // already settled, is dropped.
            if (mPromise == null) {
                return;
            }
            // Every result reaches this listener; results for other request codes are ignored.
            if (requestCode != IntentKey.REQUEST_CODE_SMARTH5_SUCCESS) {
                return;
            }
            try {
                // A null intent rejects as a failed verification.
                if (ObjectUtil.isNull(intent)) {
                    mPromise.reject(HybirdCodeEnum.H_SMARTCAPTCHA_EFAILED.getCode(), HybirdCodeEnum.H_SMARTCAPTCHA_EFAILED.getMessage());
                    return;
                }
                // 验证页成功返回的结果码
                if (requestCode == IntentKey.REQUEST_CODE_SMARTH5_SUCCESS && resultCode == IntentKey.RESULT_CODE_SMARTH5_SUCCESS) {
                    // Only this request with the success result and non-null extras resolves the
                    // call.
                    Bundle intentExtras = intent.getExtras();
                    if (ObjectUtil.nonNull(intentExtras)) {
                        mPromise.resolve(Result.success(transferSmartCodeBean(intentExtras)));
                        // The promise is cleared once it settles, whether resolved or rejected.
                        mPromise = null;
                    } else {
                        mPromise.reject(HybirdCodeEnum.H_SMARTCAPTCHA_EFAILED.getCode(), HybirdCodeEnum.H_SMARTCAPTCHA_EFAILED.getMessage());
                        return;
                    }
                } else {
                    // Any other result code with a non-null intent is rejected as a failed
                    // verification.
                    mPromise.reject(HybirdCodeEnum.H_SMARTCAPTCHA_EFAILED.getCode(), HybirdCodeEnum.H_SMARTCAPTCHA_EFAILED.getMessage());
                    return;
                }
            } catch (Exception e) {
                // An exception while building or sending the result, such as from reading the
                // extras, rejects with the general exception status.
                mPromise.reject(HybirdCodeEnum.H_DO_EXCEPTION.getCode(), HybirdCodeEnum.H_DO_EXCEPTION.getMessage());
                return;
            } finally {
                mPromise = null;
            }
        }
    };

    /**
     * Copies the four verification fields from the result extras into a JS map. A key missing from
     * the bundle becomes a null value. For example, extras holding only sig and token give {sig,
     * token, sessionId: null, scene: null}. A null bundle gives an empty map.
     */
    private WritableMap transferSmartCodeBean(Bundle data) {
        WritableMap mapCaptcha = new WritableNativeMap();
        if (ObjectUtil.nonNull(data)) {
            mapCaptcha.putString("sig", data.getString("sig"));
            mapCaptcha.putString("token", data.getString("token"));
            mapCaptcha.putString("sessionId", data.getString("sessionId"));
            mapCaptcha.putString("scene", data.getString("scene"));
        }
        return mapCaptcha;
    }


}
