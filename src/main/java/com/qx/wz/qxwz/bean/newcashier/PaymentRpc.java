/*
 * Mutable holder for one business order awaiting payment: type, id, number, amount due and status,
 * all kept as strings.
 */
package com.qx.wz.qxwz.bean.newcashier;

/**
 * 待支付的业务单
 */
public class PaymentRpc {
    private String buType;
    private String buId;
    private String buNo;
    /**
     * Amount due is text, not a number, so it must be parsed before any comparison or arithmetic.
     */
    private String needPay;
    /**
     * status is a String, so checks against it are text comparisons and are case-sensitive.
     */
    private String status;

    public String getBuType() {
        return buType;
    }

    public void setBuType(String buType) {
        this.buType = buType;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBuNo() {
        return buNo;
    }

    public void setBuNo(String buNo) {
        this.buNo = buNo;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
