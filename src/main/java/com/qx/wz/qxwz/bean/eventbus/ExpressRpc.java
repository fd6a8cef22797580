/*
 * Mutable holder for one shipment: carrier name, tracking number, an int status, a supply-chain
 * flag, a received-status string and two nested lists, one of trace steps and one of goods. Both
 * lists are stored and returned by reference, so changes a caller makes to a returned list show up
 * in this object, and either list stays null until set. Nothing ties the status int to
 * receivedStatus; each is read on its own.
 */
package com.qx.wz.qxwz.bean.eventbus;

import java.util.List;

/**
 * 物流详情
 */
public class ExpressRpc {
    private String company;
    /**
     * Tracking number kept as a String, so leading zeros and letters survive unchanged.
     */
    private String expressNo;
    private int status; // 物流状态，交给列表区分签收状态
    private boolean scmOrder; // 是否为供应链订单（可确认收货）
    private String receivedStatus; // "received" 表示已确认收货
    /**
     * Trace entries in whatever order the list was filled; nothing here sorts them by time.
     */
    private List<TracesListBean> tracesList;
    /**
     * Goods in this shipment, each reduced to a single URL string.
     */
    private List<ExpressGoodsListBean> expressGoodsList;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isScmOrder() {
        return scmOrder;
    }

    public void setScmOrder(boolean scmOrder) {
        this.scmOrder = scmOrder;
    }

    public String getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(String receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public List<TracesListBean> getTracesList() {
        return tracesList;
    }

    public void setTracesList(List<TracesListBean> tracesList) {
        this.tracesList = tracesList;
    }

    public List<ExpressGoodsListBean> getExpressGoodsList() {
        return expressGoodsList;
    }

    public void setExpressGoodsList(List<ExpressGoodsListBean> expressGoodsList) {
        this.expressGoodsList = expressGoodsList;
    }

    /**
     * One tracking step; its time is kept as two separate strings rather than a parsed time, so
     * any formatting comes from whoever filled them.
     */
    public static class TracesListBean {
        private String timeMouthday;
        private String timeMinute;
        private String context;

        public String getTimeMouthday() {
            return timeMouthday;
        }

        public void setTimeMouthday(String timeMouthday) {
            this.timeMouthday = timeMouthday;
        }

        public String getTimeMinute() {
            return timeMinute;
        }

        public void setTimeMinute(String timeMinute) {
            this.timeMinute = timeMinute;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }

    /**
     * One shipped item holding only a URL string, with no name or quantity.
     */
    public static class ExpressGoodsListBean {
        private String goodsUrl;

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }
    }
}
