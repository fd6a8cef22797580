/*
 * Groups three nested parts into one object: an account part, a reward part and the binding
 * details in AlipayInfoBean. Each is a reference that stays null until its setter runs, so readers
 * must check for null before going deeper.
 */
package com.qx.wz.qxwz.bean;

public class PartnerOutlineRpc {

    private AccountInfoBean accountInfo;
    private AlipayInfoBean alipayInfo;
    private RewardInfoBean rewardInfo;

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AlipayInfoBean getAlipayInfo() {
        return alipayInfo;
    }

    public void setAlipayInfo(AlipayInfoBean alipayInfo) {
        this.alipayInfo = alipayInfo;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    /**
     * Static nested, so it can be created and filled without an outer PartnerOutlineRpc instance;
     * it holds an account string, an int bind code, an upgrade flag and a nickname.
     */
    public static class AlipayInfoBean {
        /**
         * bindStatus : 2
         * needUpgrade : true
         * nickName : 未设置
         */

        private String account;
        /**
         * When unset, bindStatus reads 0 and needUpgrade reads false, unlike the sample values 2
         * and true above.
         */
        private int bindStatus;
        private boolean needUpgrade;
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public boolean isNeedUpgrade() {
            return needUpgrade;
        }

        public void setNeedUpgrade(boolean needUpgrade) {
            this.needUpgrade = needUpgrade;
        }
    }
}
