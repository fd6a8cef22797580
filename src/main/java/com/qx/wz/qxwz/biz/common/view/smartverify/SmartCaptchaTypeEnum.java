package com.qx.wz.qxwz.biz.common.view.smartverify;

/**
 * 验证码类型 (the captchaType the server switches between)
 */
public enum SmartCaptchaTypeEnum {
    //智能验证
    SMART_VERIFY("smart"),
    //图片验证码
    IMG_VERIFY("image");

    private final String code;

    SmartCaptchaTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
