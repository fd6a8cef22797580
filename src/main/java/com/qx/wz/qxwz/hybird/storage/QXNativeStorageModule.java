/*
 * Gives React Native JavaScript a persistent key-value store built on the static RnSharedUtil
 * calls. Writers and removers return nothing and swallow any exception, so JavaScript gets no sign
 * that a write failed. Readers answer through a Promise: they resolve with Result.success wrapping
 * a one-entry map from the key to its value. Values written with setEncryptItem go through
 * DesUtil.encrypt and must be read with getDecryptItem, because getItem hands back the stored text
 * unchanged. A blank key and a read error both reject with the same code and message, so callers
 * cannot tell them apart.
 */
package com.qx.wz.qxwz.hybird.storage;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.RnSharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;

/**
 * 存取数据的API
 */
public class QXNativeStorageModule extends ReactContextBaseJavaModule {

    public QXNativeStorageModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript finds this module by this exact name, so renaming it breaks every caller.
        return "QXNativeStorageModule";
    }

    @ReactMethod
    public void setItem(String key, String value) {
        try {
            RnSharedUtil.setPreferStr(key, value);
        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void setEncryptItem(String key, String value) {
        try {
            // Encryption runs before the write, so if DesUtil.encrypt throws, nothing is stored
            // and any earlier value for the key stays.
            value = DesUtil.encrypt(value);
            RnSharedUtil.setPreferStr(key, value);

        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void getDecryptItem(String key, Promise promise) {
        // With no promise there is nothing to answer, so the call ends without any result.
        if (ObjectUtil.isNull(promise)) {
            return;
        }

        if (StringUtil.isBlank(key)) {
            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");
            return;
        }

        try {

            // Example: if key "pwd" holds the ciphertext of "abc", the promise resolves with
            // Result.success of the map {pwd: "abc"}. If decrypt throws, the catch below rejects
            // instead.
            WritableMap writableMap = this.transferDecryptJsonData(key);
            promise.resolve(Result.success(writableMap));

        } catch (Exception e) {

            promise.reject("106000", "\u83b7\u53d6\u5b58\u50a8\u5185\u5bb9\u5931\u8d25");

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

            // The map's only field is the key itself. For example, getItem("city") with "x" stored
            // resolves Result.success({city: "x"}).
            WritableMap writableMap = this.transferStrJsonData(key);
            promise.resolve(Result.success(writableMap));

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

            // defaultValue is passed straight to RnSharedUtil.getPreferStrDefault, which chooses
            // between it and any stored value.
            WritableMap writableMap = this.transferStrJsonData(key, defaultValue);
            promise.resolve(Result.success(writableMap));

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

            // A null array throws here and, like any other failure, is swallowed. The raw list of
            // key objects goes to RnSharedUtil in a single call.
            ArrayList keyList = keys.toArrayList();
            RnSharedUtil.remove(keyList);

        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void removeAll() {
        try {
            // Clears the whole RnSharedUtil store, including keys set through
            // QXNativeLocalStorageModule, which uses the same calls.
            RnSharedUtil.clear();
        } catch (Exception e) {
        }
    }

    private WritableMap transferStrJsonData(String key) {
        String value = RnSharedUtil.getPreferStr(key);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString(key, value);
        return writableMap;
    }

    private WritableMap transferDecryptJsonData(String key) {

        String value = RnSharedUtil.getPreferStr(key);
        value = DesUtil.decrypt(value);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString(key, value);
        return writableMap;
    }

    private WritableMap transferStrJsonData(String key, String defaultValue) {
        String value = RnSharedUtil.getPreferStrDefault(key, defaultValue);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString(key, value);
        return writableMap;
    }
}
