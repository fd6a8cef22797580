/*
 * Holds one flag read through isConfigValue; it starts true, so an instance never given a value
 * reports true.
 */
package com.qx.wz.qxwz.bean.login;

/**
 * desc :三方登录是否展示判断实体
 */
public class ThirdpartySwitch {
    private boolean configValue=true;

    public boolean isConfigValue() {
        return configValue;
    }

    public void setConfigValue(boolean configValue) {
        this.configValue = configValue;
    }

}
