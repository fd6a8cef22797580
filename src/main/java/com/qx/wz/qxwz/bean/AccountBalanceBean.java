/*
 * Holds an account's balance, spending limits, frozen amounts, account number, status and credit
 * figures, exposed only through plain getters and setters with no validation or arithmetic. Five
 * amounts are doubles and the other seven fields are Strings, so callers must parse those Strings
 * before comparing or summing them with the doubles.
 */
package com.qx.wz.qxwz.bean;

public class AccountBalanceBean {

    /**
     * balance : 0
     * dailyLimit : 0
     * orderLimit : 0
     * dailyNoLimit : 0
     * available : 0
     * frozen : 0
     * riskFrozen : 100000000
     */

    private double balance;
    /**
     * The double fields start at 0.0 and stay there if never set, so a missing value cannot be
     * told apart from a real zero.
     */
    private double dailyLimit;
    private double orderLimit;
    private double dailyNoLimit;
    private double available;
    /**
     * frozen and riskFrozen are Strings although the sample above shows numbers, so they stay null
     * when unset and need parsing before any sum with the double fields.
     */
    private String frozen;
    private String riskFrozen;
    private String faccountNo;
    private String status;
    /**
     * Nothing in this class relates the used, available and total credit figures to one another;
     * each String is stored exactly as given.
     */
    private String creditLimit;
    private String availableCreditLimit;
    private String usedCreditLimit;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(double dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public double getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(double orderLimit) {
        this.orderLimit = orderLimit;
    }

    public double getDailyNoLimit() {
        return dailyNoLimit;
    }

    public void setDailyNoLimit(double dailyNoLimit) {
        this.dailyNoLimit = dailyNoLimit;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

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
