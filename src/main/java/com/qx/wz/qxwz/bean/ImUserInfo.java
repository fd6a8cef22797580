/*
 * Holds a user's name, phone, email and a params string for the chat service, storing each as
 * given without checks.
 */
package com.qx.wz.qxwz.bean;

/**
 * 在线客服的用户资料，params 为 JSON 形式的自定义字段
 */
public class ImUserInfo {
    private String uname;
    private String tel;
    private String email;
    /**
     * Set as one ready-built string; this class neither builds nor parses it.
     */
    private String params;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
