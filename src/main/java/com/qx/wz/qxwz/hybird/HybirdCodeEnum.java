/*
 * Lists error codes, each paired with a message, and turns them into rejections of a React Native
 * Promise. getByCode maps a code string back to its constant. The notifyStatusAndMessage overloads
 * reject with the constant's code and its message, optionally followed by caller text or a stack
 * trace. A rejection happens only when the checked arguments are non-null.
 */
package com.qx.wz.qxwz.hybird;

import com.facebook.react.bridge.Promise;
import com.qx.wz.qxwz.util.LoggerUtil;
import com.qx.wz.utils.ObjectUtil;

public enum  HybirdCodeEnum {
    H_ACTIVITY_DOES_NOT_EXIST("400", "Activity doesn't exist")
    , H_DO_EXCEPTION("401", "发生异常")
    , H_PROMISE_NULL("402", "Promise is null")
    , H_MAP_NULL("500", "传入的map为空值")
    ,H_UNKNOWN_ERROR ("10000","未知错误")
    , H_AUTHINNFO_IS_NULL("10001", "未传入authInfo 或者 authInfo 是空值")
    , H_ALIPAY_AUTH_EFAILED("10002", "支付宝授权失败")
    , H_CHOOSE_ADDRESS_EFAILED("10003", "选取地址失败")
    , H_BACKTO_FREE_TRIAL("10004", "返回免费试用页面")
    , H_SMARTCAPTCHA_EFAILED("10006", "用户取消了智能验证")
    ;

    /**
     * Both fields have setters, and enum constants are single shared instances, so a call to
     * setCode or setMessage changes that constant for every later caller in the process.
     */
    private String code;
    private String message;

    HybirdCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Scans the constants in declaration order, ignoring case, and returns null when nothing
     * matches, for example "999". A null code also yields null, since equalsIgnoreCase(null) is
     * false.
     */
    public static HybirdCodeEnum getByCode(String code){
        HybirdCodeEnum[] values = HybirdCodeEnum.values();
        for(HybirdCodeEnum element : values) {
            if(element.getCode().equalsIgnoreCase(code)) {
                return element;
            }
        }

        return null;
    }

    /**
     * Does nothing when either argument is null, so the promise stays unsettled in that case.
     */
    public static void notifyStatusAndMessage(Promise promise, HybirdCodeEnum hybirdCodeEnum){
        if (ObjectUtil.nonNull(promise) && ObjectUtil.nonNull(hybirdCodeEnum)){
            promise.reject(hybirdCodeEnum.getCode(), hybirdCodeEnum.getMessage());
        }
    }

    public static void notifyStatusAndMessage(Promise promise, HybirdCodeEnum hybirdCodeEnum, String message){
        if (ObjectUtil.nonNull(promise) && ObjectUtil.nonNull(hybirdCodeEnum)){
            // Joins the detail with " : "; H_MAP_NULL with "x" rejects with code "500" and its
            // message followed by " : x".
            promise.reject(hybirdCodeEnum.getCode(), hybirdCodeEnum.getMessage() + " : " + message);
        }
    }

    public static void notifyStatusAndMessage(Promise promise, HybirdCodeEnum hybirdCodeEnum, Exception e){
        if (ObjectUtil.nonNull(promise) && ObjectUtil.nonNull(e)){
            // Checks promise and e but not the enum, joins with ": " and appends the full stack
            // trace text of e.
            promise.reject(hybirdCodeEnum.getCode(), hybirdCodeEnum.getMessage() + ": " + LoggerUtil.getStackTraceString(e));
        }
    }

}
