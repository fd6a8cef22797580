/*
 * Holds four reward values, total, paid, pending and a profile, all as Strings with plain
 * accessors.
 */
package com.qx.wz.qxwz.bean;

public class RewardInfoBean {

    /**
     * Kept as text, so nothing here parses or adds the values; totalReward is not computed from
     * paidReward and pendingReward and can disagree with their sum.
     */
    private String totalReward;
    private String paidReward;
    private String pendingReward;
    private String profile;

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

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
