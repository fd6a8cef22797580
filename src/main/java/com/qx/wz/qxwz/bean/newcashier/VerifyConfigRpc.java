package com.qx.wz.qxwz.bean.newcashier;

/**
 * 余额支付的验证方式配置
 */
public class VerifyConfigRpc {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
