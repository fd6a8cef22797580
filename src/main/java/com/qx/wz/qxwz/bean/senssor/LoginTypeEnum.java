package com.qx.wz.qxwz.bean.senssor;

/**
 * 神策埋点的登录方式，value 交给 LoginUtil.pullUserInfo 区分上报的事件。
 */
public enum LoginTypeEnum {
    ONLYLOG("onlyLog"),   // 账号密码 / 短信登录
    REGLOG("regLog"),     // 短信验证码登录（新用户即注册）
    UNIONLOG("unionLog"); // 第三方账号联合登录

    private final String value;

    LoginTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
