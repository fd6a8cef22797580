/*
 * Holds a list of orders that can be invoiced. Each Invoice carries an order number, pay type,
 * account time and amount due as display strings, and the outer object only wraps the list.
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;

/**
 * 可开发票的订单
 */
public class MyInvoice {
    /**
     * Null until setInvoiceList is called; the getter hands back this same list, so changes made
     * through it show up here.
     */
    private ArrayList<Invoice> invoiceList;

    public ArrayList<Invoice> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(ArrayList<Invoice> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public static class Invoice {
        private String orderNo;
        private String payTypeStr;
        private String accountTimeStr;
        /**
         * Amount due is kept as text; no parsing or arithmetic happens in this class.
         */
        private String needPay;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayTypeStr() {
            return payTypeStr;
        }

        public void setPayTypeStr(String payTypeStr) {
            this.payTypeStr = payTypeStr;
        }

        public String getAccountTimeStr() {
            return accountTimeStr;
        }

        public void setAccountTimeStr(String accountTimeStr) {
            this.accountTimeStr = accountTimeStr;
        }

        public String getNeedPay() {
            return needPay;
        }

        public void setNeedPay(String needPay) {
            this.needPay = needPay;
        }
    }
}
