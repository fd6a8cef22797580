/*
 * Gives JavaScript a key-value store held by the RnSessionManager singleton instead of
 * RnSharedUtil, with no encryption, default values or batch removal. Each call fetches the
 * singleton through getInstance, so every caller works on one shared store. Set, remove and clear
 * swallow exceptions and return nothing. getItem resolves Result.success with the bare string, or
 * rejects with one code and message on a blank key or an error.
 */
package com.qx.wz.qxwz.hybird.storage.sessionstorage;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.RnSessionManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * 存取数据的API
 */
public class QXNativeSessionStorageModule extends ReactContextBaseJavaModule {

    public QXNativeSessionStorageModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "QXNativeSessionStorageModule";
    }

    @ReactMethod
    public void setItem(String key, String value) {
        try {
            RnSessionManager.getInstance().setItem(key, value);
        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void getItem(String key, Promise promise) {
        if (ObjectUtil.isNull(promise)) {
            return;
        }

        if (StringUtil.isBlank(key)) {
            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");
            return;
        }

        try {

            // The value goes to Result.success exactly as RnSessionManager returns it, with no map
            // wrapping.
            String result = RnSessionManager.getInstance().getItem(key);
            promise.resolve(Result.success(result));

        } catch (Exception e) {

            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");

        }

    }

    @ReactMethod
    public void removeItem(String key) {

        try {

            RnSessionManager.getInstance().removeItem(key);

        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void clear() {
        try {
            RnSessionManager.getInstance().clear();
        } catch (Exception e) {
        }
    }
}
