/*
 * Carries the friend cashback view in two parts: a page of order records and a reward summary.
 * PageListBean holds the records with an item count, and each DataBean describes one paid order by
 * phone, product names, payment time, amounts and two int codes for reward order type and status.
 * Record amounts are strings while the summary total is a double, so summing records to compare
 * with it needs parsing and a floating-point tolerance.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 好友返现列表
 */
public class FriendsCashback {
    private PageListBean pageList;
    private RewardInfoBean rewardInfo;

    public PageListBean getPageList() {
        return pageList;
    }

    public void setPageList(PageListBean pageList) {
        this.pageList = pageList;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public static class PageListBean {
        private List<DataBean> data;
        /**
         * Item count sent with the page, not derived from data, so it may exceed data.size() when
         * only one page is loaded; it defaults to 0.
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
            private String mobile;
            private String productNames;
            private String payTime;
            private String payAmount;
            private String rewardAmount;
            /**
             * Type and status are raw int codes with no mapping defined here, and an unset value
             * reads as 0, which cannot be told apart from a code of 0.
             */
            private int rewardOrderType;
            private int rewardOrderStatus;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProductNames() {
                return productNames;
            }

            public void setProductNames(String productNames) {
                this.productNames = productNames;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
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

            public int getRewardOrderType() {
                return rewardOrderType;
            }

            public void setRewardOrderType(int rewardOrderType) {
                this.rewardOrderType = rewardOrderType;
            }

            public int getRewardOrderStatus() {
                return rewardOrderStatus;
            }

            public void setRewardOrderStatus(int rewardOrderStatus) {
                this.rewardOrderStatus = rewardOrderStatus;
            }
        }
    }

    public static class RewardInfoBean {
        private String affiliateName;
        /**
         * Stored as a double, so decimal sums are inexact: 0.1 + 0.2 yields 0.30000000000000004
         * rather than 0.3.
         */
        private double totalReward;

        public String getAffiliateName() {
            return affiliateName;
        }

        public void setAffiliateName(String affiliateName) {
            this.affiliateName = affiliateName;
        }

        public double getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(double totalReward) {
            this.totalReward = totalReward;
        }
    }
}
