/*
 * Holds four on/off switches, each paired with a URL string, and exposes each through a getter and
 * setter. The booleans default to false and the strings to null until set.
 */
package com.qx.wz.qxwz.bean;

public class MineCenterSwitch {

    private boolean groupBuy; //是否开启拼团

    private String groupBuyUrl; //拼团地址

    private boolean registerCoupon; //登陆优惠券

    private String registerCouponUrl;//优惠券跳转地址

    private boolean assistant; //我的助手

    private String assistantUrl;

    private boolean newProduct;//新品预售

    /**
     * The getter and setter keep this exact spelling, so the derived property name is
     * newProudctUrl, not newProductUrl.
     */
    private String newProudctUrl;


    public boolean isGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(boolean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String getGroupBuyUrl() {
        return groupBuyUrl;
    }

    public void setGroupBuyUrl(String groupBuyUrl) {
        this.groupBuyUrl = groupBuyUrl;
    }

    public boolean isRegisterCoupon() {
        return registerCoupon;
    }

    public void setRegisterCoupon(boolean registerCoupon) {
        this.registerCoupon = registerCoupon;
    }

    public String getRegisterCouponUrl() {
        return registerCouponUrl;
    }

    public void setRegisterCouponUrl(String registerCouponUrl) {
        this.registerCouponUrl = registerCouponUrl;
    }

    public boolean isAssistant() {
        return assistant;
    }

    public void setAssistant(boolean assistant) {
        this.assistant = assistant;
    }

    public String getAssistantUrl() {
        return assistantUrl;
    }

    public void setAssistantUrl(String assistantUrl) {
        this.assistantUrl = assistantUrl;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public void setNewProduct(boolean newProduct) {
        this.newProduct = newProduct;
    }

    public String getNewProudctUrl() {
        return newProudctUrl;
    }

    public void setNewProudctUrl(String newProudctUrl) {
        this.newProudctUrl = newProudctUrl;
    }

}
