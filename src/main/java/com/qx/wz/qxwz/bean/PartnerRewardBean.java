/*
 * Bundles a reward summary, kept in the nested RewardInfo, with two payment parts of the same
 * type, one for paid and one for unpaid. All three are references that stay null until set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 合伙人我的奖励bean
 */
public class PartnerRewardBean {


    private RewardInfo rewardInfo;//我的收益
    private RewordPaymentBean paid;//已付款
    private RewordPaymentBean unPaid;//待付款

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public RewordPaymentBean getPaid() {
        return paid;
    }

    public void setPaid(RewordPaymentBean paid) {
        this.paid = paid;
    }

    public RewordPaymentBean getUnPaid() {
        return unPaid;
    }

    public void setUnPaid(RewordPaymentBean unPaid) {
        this.unPaid = unPaid;
    }


    /**
     * The three amounts are strings, so they keep whatever format they arrive in. Any arithmetic,
     * such as comparing paid plus pending with total, needs parsing first, and nothing here ties
     * the three together.
     */
    public static class RewardInfo {

        private String totalReward;
        private String paidReward;
        private String pendingReward;

        public String getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(String totalReward) {
            this.totalReward = totalReward;
        }

        public String getPaidReward() {
            return paidReward;
        }

        public void setPaidReward(String paidReward) {
            this.paidReward = paidReward;
        }

        public String getPendingReward() {
            return pendingReward;
        }

        public void setPendingReward(String pendingReward) {
            this.pendingReward = pendingReward;
        }
    }
}
