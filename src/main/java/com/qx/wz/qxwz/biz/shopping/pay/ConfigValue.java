/*
 * Two verification modes, each paired with a lowercase wire string that getValue returns, unlike
 * the constant names.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

/**
 * 余额支付的验证方式（VerifyConfigRpc.configValue），也作为 captchaType 发送
 */
public enum ConfigValue {
    //图片验证码
    IMAGE("image"),
    //智能验证
    SMART("smart");

    private final String value;

    ConfigValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
