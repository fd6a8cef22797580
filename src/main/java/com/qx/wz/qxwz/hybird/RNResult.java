/*
 * Builds React Native result maps that hold an int code, a message and the data as a string.
 */
package com.qx.wz.qxwz.hybird;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class RNResult {
    public static final int RESULT_OK_CODE = 200;
    public static final String RESULT_OK_MESSAGE = "成功返回";

    public RNResult() {}

    public static WritableMap success(Object data){
        WritableMap result = Arguments.createMap();
        result.putInt("code", RESULT_OK_CODE);
        result.putString("message", RESULT_OK_MESSAGE);
        // Data must be non-null, because toString is called on it whatever its type.
        result.putString("data", data.toString());
        return result;
    }

    /**
     * Same shape as success, but with the caller's int code and message, which are stored as
     * given.
     */
    public static WritableMap fail(int code, String message, Object data){
        WritableMap result = Arguments.createMap();
        result.putInt("code", code);
        result.putString("message", message);
        result.putString("data", data.toString());
        return result;
    }
}
