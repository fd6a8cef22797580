/*
 * Holds one page of account transactions as a list of DataBean rows plus an items count. Each row
 * gives a type, a direction code, an amount, a time and a balance, and all of these except
 * direction are strings.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 资金账户交易明细分页
 */
public class RechargeDetailBean {
    private List<DataBean> data;
    /**
     * Stored apart from data; nothing ties it to data.size().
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
        private String type;
        /**
         * An unset direction reads 0, which is neither of the two listed values.
         */
        private int direction; // 流水方向：1 增，-1 减
        /**
         * transAmount and balance are strings, so any sum or check against balance needs parsing.
         */
        private String transAmount;
        private String transDatetime;
        private String balance;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getTransDatetime() {
            return transDatetime;
        }

        public void setTransDatetime(String transDatetime) {
            this.transDatetime = transDatetime;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
