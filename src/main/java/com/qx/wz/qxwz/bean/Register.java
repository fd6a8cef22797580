/*
 * Holds the token string from a registration; it is null until setToken is called.
 */
package com.qx.wz.qxwz.bean;

/**
 * 注册结果
 */
public class Register {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
