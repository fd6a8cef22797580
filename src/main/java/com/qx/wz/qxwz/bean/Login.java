/*
 * Holds a login token and a new-member flag that is false unless set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 登录结果
 */
public class Login {
    /**
     * Public, so direct writes bypass setToken; both routes change the same field.
     */
    public String token; // 部分调用方直接读取该字段
    private boolean newMember; // 是否为本次新注册的用户

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isNewMember() {
        return newMember;
    }

    public void setNewMember(boolean newMember) {
        this.newMember = newMember;
    }
}
