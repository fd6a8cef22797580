/*
 * Wraps a single configValue String, which callers must interpret themselves.
 */
package com.qx.wz.qxwz.bean;

/**
 * 验证码开关配置
 */
public class CaptchaSwitcherBean {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
