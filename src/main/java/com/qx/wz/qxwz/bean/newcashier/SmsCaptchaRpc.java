/*
 * Pairs a captcha token with a user name in a serializable object. Both strings start null and are
 * read and written through plain accessors. It has the same two fields as CaptchaCodeBean but,
 * unlike it, implements Serializable.
 */
package com.qx.wz.qxwz.bean.newcashier;

import java.io.Serializable;

/**
 * 短信验证码
 */

public class SmsCaptchaRpc implements Serializable {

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
