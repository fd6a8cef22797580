/*
 * Groups three price-related values for one payment: the amount to pay, a unit price as a
 * PriceBean, and a DiscountInfo. Each is set and read independently, and nothing here computes one
 * from another.
 */
package com.qx.wz.qxwz.bean;

public class NeedPay {

    //待支付金额
    private PriceBean needPay;

    /**
     * A separate PriceBean from needPay; no code here relates the two amounts.
     */
    private PriceBean dimUnitPrice;

    private DiscountInfo discountInfo;


    public PriceBean getDimUnitPrice() {
        return dimUnitPrice;
    }

    public void setDimUnitPrice(PriceBean dimUnitPrice) {
        this.dimUnitPrice = dimUnitPrice;
    }

    public PriceBean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(PriceBean needPay) {
        this.needPay = needPay;
    }

    public DiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(DiscountInfo discountInfo) {
        this.discountInfo = discountInfo;
    }
}
