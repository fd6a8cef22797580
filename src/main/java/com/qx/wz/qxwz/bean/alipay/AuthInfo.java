/*
 * Holds the single authorization string an authorization request needs, with no parsing.
 */
package com.qx.wz.qxwz.bean.alipay;

/**
 * 支付宝授权所需的授权串
 */
public class AuthInfo {
    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
