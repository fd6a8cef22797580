/*
 * Collects the price lines of an order: a list of PriceBean entries, the amount due, the freight
 * amount and a flag for showing freight. The values are only stored and returned, with no totals
 * computed from the list.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

public class OrderPriceBeen {

    private List<PriceBean> payInfoListBeanList;

    //待支付金额
    private PriceBean needPayBean;

    //支付运费
    private PriceBean freightPayAmount;

    /**
     * Because the getter is isShowFreight() and the setter setShowFreight(), tools that derive
     * names from accessors see the property showFreight, while tools that go by field name see
     * isShowFreight.
     */
    private boolean isShowFreight;



    public List<PriceBean> getPayInfoListBeanList() {
        return payInfoListBeanList;
    }

    public void setPayInfoListBeanList(List<PriceBean> payInfoListBeanList) {
        this.payInfoListBeanList = payInfoListBeanList;
    }

    public PriceBean getNeedPayBean() {
        return needPayBean;
    }

    public void setNeedPayBean(PriceBean needPayBean) {
        this.needPayBean = needPayBean;
    }

    public PriceBean getFreightPayAmount() {
        return freightPayAmount;
    }

    public void setFreightPayAmount(PriceBean freightPayAmount) {
        this.freightPayAmount = freightPayAmount;
    }

    public boolean isShowFreight() {
        return isShowFreight;
    }

    public void setShowFreight(boolean showFreight) {
        isShowFreight = showFreight;
    }
}
