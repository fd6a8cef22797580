/*
 * Holds bank details for a transfer: a flag marking whether the account is exclusive, the company,
 * bank and branch names, the account number and a transfer code, all as plain properties. The
 * account number is a string, so leading zeros and long digit runs survive intact.
 */
package com.qx.wz.qxwz.bean.alipay;

/**
 * 对公转账的专属账户信息
 */
public class ExclusiveAccountRpc {
    /**
     * Defaults to false when absent, so a missing flag reads as not exclusive.
     */
    private boolean exclusiveAccount; // 是否为专属账户
    private String companyName;
    private String bankName;
    private String branchName;
    private String bankAccountNo;
    private String transferCode; // 转账识别码

    public boolean isExclusiveAccount() {
        return exclusiveAccount;
    }

    public void setExclusiveAccount(boolean exclusiveAccount) {
        this.exclusiveAccount = exclusiveAccount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }
}
