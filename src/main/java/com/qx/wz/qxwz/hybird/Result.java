/*
 * Builds React Native result maps with "data", "code" and "message" entries, where the code is a
 * string, unlike RNResult's int. The success overloads differ only in how data is stored. The fail
 * overloads fall back to a default message, and the one-argument forms also fall back to a default
 * code. The instance fields and accessors form a separate plain holder, and the static builders do
 * not use them.
 */
package com.qx.wz.qxwz.hybird;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class Result {

    public static final String RESULT_OK_CODE = "200";
    public static final String RESULT_OK_MESSAGE = "成功返回";

    /**
     * Same text as HybirdCodeEnum.H_UNKNOWN_ERROR's code.
     */
    public static final String RESULT_FAIL_CODE = "10000";
    public static final String RESULT_FAIL_MESSAGE = "失败返回";

    /**
     * The int code here is unrelated to the string codes the static builders write.
     */
    private int code;
    private String message;
    private WritableMap data;

    public Result() {
    }

    public Result(int code, String message, WritableMap data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WritableMap getData() {
        return data;
    }

    public void setData(WritableMap data) {
        this.data = data;
    }

    public static WritableMap success(String data) {
        WritableMap result = Arguments.createMap();
        result.putString("data", data);
        result.putString("code", RESULT_OK_CODE);
        result.putString("message", RESULT_OK_MESSAGE);
        return result;
    }

    public static WritableMap success(int data) {
        WritableMap result = Arguments.createMap();
        // Stored as a number, so the receiver sees a numeric "data" where the other overloads give
        // a string or a map.
        result.putInt("data", data);
        result.putString("code", RESULT_OK_CODE);
        result.putString("message", RESULT_OK_MESSAGE);
        return result;
    }

    public static WritableMap success(WritableMap data) {
        WritableMap result = Arguments.createMap();
        result.putMap("data", data);
        result.putString("code", RESULT_OK_CODE);
        result.putString("message", RESULT_OK_MESSAGE);
        return result;
    }

    public static WritableMap success() {
        WritableMap result = Arguments.createMap();
        // Stores null under "data", so the key is present with a null value rather than absent.
        result.putMap("data", null);
        result.putString("code", RESULT_OK_CODE);
        result.putString("message", RESULT_OK_MESSAGE);
        return result;
    }

    public static WritableMap fail(String code, String message) {
        WritableMap result = Arguments.createMap();
        result.putMap("data", null);
        result.putString("code", code);
        // Null or empty text becomes RESULT_FAIL_MESSAGE, so fail("404", "") reports that default
        // message; the code is kept as given.
        if(TextUtils.isEmpty(message)){
            message = RESULT_FAIL_MESSAGE;
        }
        result.putString("message", message);
        return result;
    }

    public static WritableMap fail(String code, String message, WritableMap data) {
        WritableMap result = Arguments.createMap();
        // The caller's map becomes the nested "data" entry as passed.
        result.putMap("data", data);
        result.putString("code", code);
        if(TextUtils.isEmpty(message)){
            message = RESULT_FAIL_MESSAGE;
        }
        result.putString("message", message);
        return result;
    }

    public static WritableMap fail(String code, String message, String data) {
        WritableMap result = Arguments.createMap();
        // String data variant; a null data string is stored as a null entry.
        result.putString("data", data);
        result.putString("code", code);
        if(TextUtils.isEmpty(message)){
            message = RESULT_FAIL_MESSAGE;
        }
        result.putString("message", message);
        return result;
    }

    /**
     * Uses code "10000" and the default message, keeping only the caller's data.
     */
    public static WritableMap fail(WritableMap data) {
        return fail(RESULT_FAIL_CODE, RESULT_FAIL_MESSAGE, data);
    }

    /**
     * One string argument is treated as data, not as a code. A bare null literal does not compile
     * here, because it matches both one-argument overloads.
     */
    public static WritableMap fail(String data) {
        return fail(RESULT_FAIL_CODE, RESULT_FAIL_MESSAGE, data);
    }


}
