/*
 * Holds one page of related clients plus account info. pageList has DataBean rows and an items
 * count. Each row gives a numeric userId, a mobile string, register and relation times, and pay
 * and reward amounts as strings. Nothing is computed or checked, and every getter returns the
 * value last set.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 关联客户分页
 */
public class RelateClientRpc {
    /**
     * Null until set; stored and returned by reference.
     */
    private AccountInfoBean accountInfo;
    private PageListBean pageList;

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public PageListBean getPageList() {
        return pageList;
    }

    public void setPageList(PageListBean pageList) {
        this.pageList = pageList;
    }

    public static class PageListBean {
        private List<DataBean> data;
        /**
         * Set on its own; it does not track data.size().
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
             * Primitive long, so a row that was never set and a row set to 0 both read 0 and
             * cannot be told apart here.
             */
            private long userId;
            private String mobile;
            /**
             * registTime and relationTime are plain strings, so comparing or sorting them follows
             * string order unless the caller parses them.
             */
            private String registTime;
            private String relationTime;
            /**
             * Amounts are strings; totals across rows need parsing first.
             */
            private String payAmount;
            private String rewardAmount;

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegistTime() {
                return registTime;
            }

            public void setRegistTime(String registTime) {
                this.registTime = registTime;
            }

            public String getRelationTime() {
                return relationTime;
            }

            public void setRelationTime(String relationTime) {
                this.relationTime = relationTime;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }
}
