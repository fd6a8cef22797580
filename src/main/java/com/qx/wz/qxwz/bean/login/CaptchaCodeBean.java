/*
 * Holds a captcha token together with a user name through plain getters and setters; both fields
 * stay null until set, and neither value is checked.
 */
package com.qx.wz.qxwz.bean.login;

/**
 * desc :图形验证码的bean结构
 */

public class CaptchaCodeBean {

    private String captchaToken;
    private String userName;

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
