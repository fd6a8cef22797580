/*
 * Mutable holder for one page of recharge records: a list of entries plus an int item count. Each
 * entry keeps its money and time values as strings, except remainSeconds, a long that the holder's
 * user fills and then lowers through the setter. The list is stored and returned by reference and
 * may be null until set.
 */
package com.qx.wz.qxwz.bean.recharge;

import java.util.List;

/**
 * 充值记录分页
 */
public class RechargeRecordRpc {
    private List<DataBean> data;
    /**
     * items is a separate int, not derived from data.size(), so it can exceed the number of
     * entries on this page.
     */
    private int items;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public static class DataBean {
        /**
         * Amounts and times here are strings, so comparing them directly is textual unless they
         * are parsed first.
         */
        private String rechargeNo;
        private String amount;
        private String totalAmount; // 已到账金额
        private String payCode; // 汇款识别码
        private String created;
        private String now; // 服务端当前时间
        private String deadline; // 汇款截止时间
        /**
         * setRemainSeconds stores any long, so a caller counting down from 90 by one per tick
         * reaches 0 after 90 calls and has to stop there itself.
         */
        private long remainSeconds; // 由 now 与 deadline 算出，倒计时时逐秒递减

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

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public long getRemainSeconds() {
            return remainSeconds;
        }

        public void setRemainSeconds(long remainSeconds) {
            this.remainSeconds = remainSeconds;
        }
    }
}
