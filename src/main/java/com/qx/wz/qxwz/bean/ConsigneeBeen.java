/*
 * Holds the receiver fields of an order, name, mobile and address, as plain Strings with no
 * validation.
 */
package com.qx.wz.qxwz.bean;

/**
 * 订单收货人信息
 */
public class ConsigneeBeen {
    /**
     * DetailRpc also carries these three fields flat, so moving data between the two types is a
     * field-by-field copy.
     */
    private String consignee;
    private String consigneeMobile;
    private String address;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
