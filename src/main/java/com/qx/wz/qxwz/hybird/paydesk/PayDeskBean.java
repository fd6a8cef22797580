/*
 * Holds the fields of a pay-desk request (pop flag, business id, type, number, amount and pay
 * token) behind getters and setters that store values as given, with no validation.
 */
package com.qx.wz.qxwz.hybird.paydesk;

public class PayDeskBean {

    /**
     * Both isIsPopView/setIsPopView and isPopView/setPopView read and write this one field, so a
     * value set through either pair is seen by the other.
     */
    private boolean isPopView;
    private long buId;
    private String buType;
    private String buNo;
    /**
     * Kept as text, so this class does no numeric parsing or rounding of the amount.
     */
    private String amount;
    private String payToken;

    public boolean isIsPopView() {
        return isPopView;
    }

    public void setIsPopView(boolean popView) {
        isPopView = popView;
    }

    public long getBuId() {
        return buId;
    }

    public void setBuId(long buId) {
        this.buId = buId;
    }

    public String getBuType() {
        return buType;
    }

    public void setBuType(String buType) {
        this.buType = buType;
    }

    public String getBuNo() {
        return buNo;
    }

    public void setBuNo(String buNo) {
        this.buNo = buNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isPopView() {
        return isPopView;
    }

    public void setPopView(boolean popView) {
        isPopView = popView;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
