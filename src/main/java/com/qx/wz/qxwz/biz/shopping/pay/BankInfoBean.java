/*
 * Holds one bank-transfer info row as two strings, a description and its content; the getters and
 * setters only read and write those two fields.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

public class BankInfoBean {
    private String mBankInfoDesc;
    private String mBankInfoContent;

    public String getmBankInfoDesc() {
        return mBankInfoDesc;
    }

    public void setmBankInfoDesc(String mBankInfoDesc) {
        this.mBankInfoDesc = mBankInfoDesc;
    }

    public String getmBankInfoContent() {
        return mBankInfoContent;
    }

    public void setmBankInfoContent(String mBankInfoContent) {
        this.mBankInfoContent = mBankInfoContent;
    }
}
