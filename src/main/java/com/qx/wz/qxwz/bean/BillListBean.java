/*
 * Holds one page of commission bills: data carries the rows and items carries an int count, and
 * each DataBean describes one bill by number, year, month, status and total cashback.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 推广返佣账单分页
 */
public class BillListBean {
    private List<DataBean> data;
    /**
     * items is set independently of data, so it need not equal data.size(); neither getter guards
     * against a null list.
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

    /**
     * One bill row; every field, including the year, the month and the amount, is a String, so
     * sorting or arithmetic needs parsing first.
     */
    public static class DataBean {
        private String billNo;
        private String year;
        private String month;
        /**
         * commissionStatus is a free-form String; no allowed values are fixed here.
         */
        private String commissionStatus;
        private String totalCashbackAmount;

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getCommissionStatus() {
            return commissionStatus;
        }

        public void setCommissionStatus(String commissionStatus) {
            this.commissionStatus = commissionStatus;
        }

        public String getTotalCashbackAmount() {
            return totalCashbackAmount;
        }

        public void setTotalCashbackAmount(String totalCashbackAmount) {
            this.totalCashbackAmount = totalCashbackAmount;
        }
    }
}
