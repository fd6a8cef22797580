/*
 * Mutable holder for one payment option: a method code, a display name and a default flag, with no
 * checks on any of them.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 收银台支持的一种支付方式
 */
public class PayTypeRpc {
    private String paymentMethodCode;
    private String paymentMethodName;
    /**
     * Per-entry flag; nothing here keeps it true on only one entry of a list, so callers choosing
     * a default must settle any ties.
     */
    private boolean defaultSelected;

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }
}
