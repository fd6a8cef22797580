/*
 * Carries two integer counts, subAccount and subPaidAccount, through plain accessors; an unset
 * count reads 0 because both are primitive ints.
 */
package com.qx.wz.qxwz.bean;

public class AccountInfoBean {
    private int subAccount;
    private int subPaidAccount;

    public int getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(int subAccount) {
        this.subAccount = subAccount;
    }

    public int getSubPaidAccount() {
        return subPaidAccount;
    }

    public void setSubPaidAccount(int subPaidAccount) {
        this.subPaidAccount = subPaidAccount;
    }
}
