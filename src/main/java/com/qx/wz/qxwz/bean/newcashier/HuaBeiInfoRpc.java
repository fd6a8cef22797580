/*
 * Mutable holder for one installment option: a config code, a count, a per-period amount, a
 * per-period fee and a default flag, all set through setters with no validation.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 花呗分期的一档
 */
public class HuaBeiInfoRpc {
    /**
     * Config code kept as an opaque string that identifies the chosen option.
     */
    private String hbConfCode;
    /**
     * Held as a String rather than an int, so it must be parsed before any arithmetic.
     */
    private String installmentNum; // 分期数
    /**
     * Money is held as double, so totals can carry binary rounding error; for example 3 × 33.33
     * sums to about 99.99 rather than exactly.
     */
    private double paymentAmount; // 每期金额
    private double commission; // 每期手续费
    /**
     * Per-entry flag; nothing stops several entries in a list from being true at once.
     */
    private boolean defaultSelected;

    public String getHbConfCode() {
        return hbConfCode;
    }

    public void setHbConfCode(String hbConfCode) {
        this.hbConfCode = hbConfCode;
    }

    public String getInstallmentNum() {
        return installmentNum;
    }

    public void setInstallmentNum(String installmentNum) {
        this.installmentNum = installmentNum;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }
}
