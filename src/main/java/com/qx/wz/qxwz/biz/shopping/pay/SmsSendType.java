/*
 * Two ways to send a verification code, each carrying the string sent as the sendType parameter.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 验证码发送方式（sendType 参数）
 */
public enum SmsSendType {
    //短信
    SMS("sms"),
    //邮件
    MAIL("mail");

    private final String value;

    SmsSendType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
