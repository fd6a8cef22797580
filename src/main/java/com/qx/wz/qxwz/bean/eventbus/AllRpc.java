/*
 * Plain mutable bean for one payment option: an int code, a display string and a default flag,
 * each read and written through getters and setters with no checks on any value.
 */
package com.qx.wz.qxwz.bean.eventbus;

/**
 * 一种支付方式（1 支付宝，2 对公转账）
 */
public class AllRpc {
    private int payCode;
    private String pay;
    private boolean isDefault;

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
