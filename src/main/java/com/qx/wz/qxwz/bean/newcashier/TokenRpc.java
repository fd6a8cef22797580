/*
 * Single-field holder for one token string, returned exactly as stored.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 收银台支付令牌
 */
public class TokenRpc {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
