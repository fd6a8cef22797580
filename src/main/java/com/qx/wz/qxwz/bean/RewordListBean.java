/*
 * Plain data holder for one month's reward entry: the month and the amount are strings, and a
 * boolean marks whether it is frozen. It has no logic beyond getters and setters.
 */
package com.qx.wz.qxwz.bean;

/**
 * 月度奖励
 */
public class RewordListBean {
    private String month;
    /**
     * The amount is kept as a string, so any arithmetic or formatting is left to whoever reads it.
     */
    private String amount;
    private boolean freeze; // 是否冻结

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
