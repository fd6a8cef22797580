/*
 * Mutable holder for one page of recharge payment details: a page number and a list of entries,
 * each with a recharge number, amount, payment type and payment time, all kept as strings.
 */
package com.qx.wz.qxwz.bean.recharge;

import java.util.List;

/**
 * 充值单的到账明细
 */
public class RechargeDetailRpc {
    /**
     * page is an int carried beside the list; nothing here ties it to the size of data.
     */
    private int page;
    private List<DataBean> data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One payment entry; every field stays an unparsed string, so amounts and times need parsing
     * before any arithmetic or sorting.
     */
    public static class DataBean {
        private String rechargeNo;
        private String amount;
        private String payType;
        private String payTime;

        public String getRechargeNo() {
            return rechargeNo;
        }

        public void setRechargeNo(String rechargeNo) {
            this.rechargeNo = rechargeNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
