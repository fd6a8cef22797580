/*
 * Pairs a total, held as a string, with the list of monthly reward entries. Both are stored and
 * returned as given, with no copying or validation.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 已付 / 待付奖励
 */
public class RewordPaymentBean {
    private String total;
    private List<RewordListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RewordListBean> getList() {
        return list;
    }

    public void setList(List<RewordListBean> list) {
        this.list = list;
    }
}
