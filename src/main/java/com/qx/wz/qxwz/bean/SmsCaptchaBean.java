/*
 * Holds a captcha token and a user name as a plain mutable pair, with no checks on either.
 */
package com.qx.wz.qxwz.bean;

public class SmsCaptchaBean {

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
