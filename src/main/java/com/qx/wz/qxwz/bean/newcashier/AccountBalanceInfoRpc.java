/*
 * Holds an account balance snapshot as a serializable value object. Amounts and limits are
 * doubles, while the freeze flags, status and three credit-limit figures are strings. Fields store
 * only what setters are given, and available is not derived from balance here, so it must be set
 * along with the other amounts.
 */
package com.qx.wz.qxwz.bean.newcashier;

import java.io.Serializable;

public class  AccountBalanceInfoRpc implements Serializable {

    /**
     * Double fields start at 0.0 when never set, so a missing amount reads the same as a real
     * zero.
     */
    private double balance;//余额
    private double dailyLimit;//当日剩余消费额度
    private double orderLimit;//订单剩余可支付额度
    private double dailyNoLimit;//日消费不限制额度
    private double available;//可用余额

    /**
     * Both freeze flags are strings, so compare them with equals against "1" or "2" and allow for
     * null when the flags are unset.
     */
    private String frozen;//资金冻结情况
    private String riskFrozen;//风险备付金冻结情况

    private String faccountNo;//账单号
    private String status;

    /**
     * The credit figures are strings, so callers must parse them before doing arithmetic and must
     * handle null when the figures were never set.
     */
    private String creditLimit;
    private String availableCreditLimit;
    private String usedCreditLimit;


    /**
     * 用户当前剩余测绘币个数
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * 用户当日剩余消费额度
     */
    public double getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(double dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    /**
     * 订单剩余可支付额度
     */
    public double getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(double orderLimit) {
        this.orderLimit = orderLimit;
    }

    /**
     * 日消费不限制额度
     */
    public double getDailyNoLimit() {
        return dailyNoLimit;
    }

    public void setDailyNoLimit(double dailyNoLimit) {
        this.dailyNoLimit = dailyNoLimit;
    }

    /**
     * 可用余额=余额-冻结金额
     */
    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    /**
     * This overload takes an int, which widens to double and is stored in the same field the
     * double setter uses.
     */
    public void setAvailable(int available) {
        this.available = available;
    }

    /**
     * 资金冻结情况：1：存在，2：不存在
     */
    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    /**
     * 风险备付金冻结情况：1：存在，2：不存在
     */
    public String getRiskFrozen() {
        return riskFrozen;
    }

    public void setRiskFrozen(String riskFrozen) {
        this.riskFrozen = riskFrozen;
    }

    public String getFaccountNo() {
        return faccountNo;
    }

    public void setFaccountNo(String faccountNo) {
        this.faccountNo = faccountNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getAvailableCreditLimit() {
        return availableCreditLimit;
    }

    public void setAvailableCreditLimit(String availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    public String getUsedCreditLimit() {
        return usedCreditLimit;
    }

    public void setUsedCreditLimit(String usedCreditLimit) {
        this.usedCreditLimit = usedCreditLimit;
    }
}
