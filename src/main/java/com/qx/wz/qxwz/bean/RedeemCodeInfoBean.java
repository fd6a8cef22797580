/*
 * Carries one redeem code record as plain fields, each with a getter and setter that store or
 * return the value unchanged, with no validation or derived values. Instances can travel as
 * Serializable extras or stored objects. Serialization uses the default computed serial version,
 * so adding, removing or retyping a field changes the serial form of stored copies.
 */
package com.qx.wz.qxwz.bean;

import java.io.Serializable;

public class RedeemCodeInfoBean implements Serializable {

    /**
     * dayNum : 12
     * expirationTime : 2016-12-31 14:15:24
     * goodsId : 1
     * goodsNum : 3
     * monthNum : 0
     * numDesc : 12天账号
     * productName : eRTK流动站(GPRS)
     * redeemNo : 11223334444CC
     */

    private int dayNum;
    /**
     * Kept as the raw text shown in the sample above; nothing here parses it, so callers that
     * compare times must parse it themselves.
     */
    private String expirationTime;
    private int goodsId;
    /**
     * A plain count; nothing here ties it to dayNum or monthNum.
     */
    private int goodsNum;
    /**
     * Zero in the sample above while dayNum is nonzero, so a term can be given in days alone.
     */
    private int monthNum;
    private String numDesc;
    private String productName;
    /**
     * The setters accept any value including null, so readers of these String fields must allow
     * null.
     */
    private String redeemNo;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public String getNumDesc() {
        return numDesc;
    }

    public void setNumDesc(String numDesc) {
        this.numDesc = numDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRedeemNo() {
        return redeemNo;
    }

    public void setRedeemNo(String redeemNo) {
        this.redeemNo = redeemNo;
    }
}
