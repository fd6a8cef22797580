/*
 * Exposes the same RnSharedUtil-backed store as QXNativeStorageModule, so a key set through either
 * module can be read through the other. Here each reader resolves Result.success with the bare
 * string value instead of a one-entry map. Writes and removals swallow exceptions and return
 * nothing. Reads reject with one shared code and message on a blank key or on any error.
 * setEncryptItem also copies two specific keys into SharedUtil, and getDecryptItem is the reader
 * that matches it.
 */
package com.qx.wz.qxwz.hybird.storage.localstorage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.RnSharedUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;

/**
 * 存取数据的API
 */
public class QXNativeLocalStorageModule extends ReactContextBaseJavaModule {

    public QXNativeLocalStorageModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks this module up by this exact name, so renaming it breaks callers.
        return "QXNativeLocalStorageModule";
    }

    @ReactMethod
    public void setItem(String key, String value) {
        try {
            RnSharedUtil.setPreferStr(key, value);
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

            // Resolves with the raw stored text, for example "x" rather than {key: "x"}. Code
            // moving from QXNativeStorageModule must read the result differently.
            String result = this.transferStrJsonData(key);
            promise.resolve(Result.success(result));

        } catch (Exception e) {

            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");

        }
    }

    @ReactMethod
    public void getItemWithDefaultValue(String key, String defaultValue, Promise promise) {
        if (ObjectUtil.isNull(promise)) {
            return;
        }

        if (StringUtil.isBlank(key)) {
            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");
            return;
        }

        try {

            String result = this.transferStrJsonData(key, defaultValue);
            promise.resolve(Result.success(result));

        } catch (Exception e) {

            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");

        }
    }

    @ReactMethod
    public void removeItem(String key) {

        try {

            RnSharedUtil.remove(key);

        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void removeItems(ReadableArray keys) {

        try {

            ArrayList keyList = keys.toArrayList();
            RnSharedUtil.remove(keyList);

        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void clear() {
        try {
            // Performs the same whole-store clear as removeAll in QXNativeStorageModule, but
            // JavaScript calls it as clear.
            RnSharedUtil.clear();
        } catch (Exception e) {
        }
    }

    @ReactMethod
    public void setEncryptItem(String key, String value) {
        try {
            // The ciphertext gets its own variable because the plain value is still needed for the
            // username copy below.
            String encryptedValue = DesUtil.encrypt(value);
            RnSharedUtil.setPreferStr(key, encryptedValue);

            // The isEmpty test keeps a null key away from equals. Example:
            // setEncryptItem("QX_TOKEN", "t1") stores the ciphertext of "t1" under QX_TOKEN here
            // and under TOKEN in SharedUtil.
            if (!TextUtils.isEmpty(key) && key.equals("QX_TOKEN")) {
                SharedUtil.setPreferStr("TOKEN", encryptedValue);
            }
            // Unlike the token, the username goes to SharedUtil as the plain value, while
            // RnSharedUtil keeps only the ciphertext.
            if (!TextUtils.isEmpty(key) && key.equals("QX_USERNAME")) {
                SharedUtil.setUserName(value);
            }
        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void getDecryptItem(String key, Promise promise) {
        if (ObjectUtil.isNull(promise)) {
            return;
        }

        if (StringUtil.isBlank(key)) {
            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");
            return;
        }

        try {

            String result = this.transferDecryptJson(key);
            promise.resolve(Result.success(result));

        } catch (Exception e) {

            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");

        }

    }

    private String transferDecryptJson(String key) {

        String value = RnSharedUtil.getPreferStr(key);
        // Any stored text reaches decrypt here, including text written by plain setItem. Any
        // exception decrypt raises becomes the rejection in getDecryptItem.
        value = DesUtil.decrypt(value);
        return value;
    }

    private String transferStrJsonData(String key) {
        return RnSharedUtil.getPreferStr(key);
    }

    private String transferStrJsonData(String key, String defaultValue) {
        return RnSharedUtil.getPreferStrDefault(key, defaultValue);
    }
}
