/*
 * Carries one string, as, holding the AppSecret returned after a reset.
 */
package com.qx.wz.qxwz.bean;

/**
 * 重置后的 AppSecret
 */
public class AppSecretBean {
    private String as;

    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }
}
