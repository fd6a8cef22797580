/*
 * Wraps a single content object of distributor text. It holds descriptions, cashback rules and
 * timing, a royalty description and rate, and an activity entry with its own description,
 * indicator and jump URL. It also holds a ShareInfo model reused from the main bean package. The
 * shape matches PartnerDocRpc apart from the extra cashbackTime field. The nested ContentBean and
 * AmbActivityBean are separate types in each class, so values cannot pass between the two without
 * copying.
 */
package com.qx.wz.qxwz.bean.docments;

import com.qx.wz.qxwz.bean.ShareInfo;

/**
 * 代理商相关文案（推广、返佣说明等）
 */
public class DistributorDocRpc {
    /**
     * Null until set; reading getContent().getX() without a null check throws when content is
     * absent.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested so a deserializer can create it without an outer instance.
     */
    public static class ContentBean {
        private String ambDescription;
        private AmbActivityBean ambActivity;
        private String cashbackDescription;
        private String cashbackRules;
        /**
         * Only this document has cashbackTime; PartnerDocRpc's ContentBean lacks it.
         */
        private String cashbackTime;
        private String royaltyDesc;
        /**
         * The rate is kept as a string, so any number format or percent sign passes through
         * unchanged.
         */
        private String royaltyRate;
        /**
         * Embeds a full ShareInfo, so share fields use the same shape here as elsewhere.
         */
        private ShareInfo shareModel;

        public String getAmbDescription() {
            return ambDescription;
        }

        public void setAmbDescription(String ambDescription) {
            this.ambDescription = ambDescription;
        }

        public AmbActivityBean getAmbActivity() {
            return ambActivity;
        }

        public void setAmbActivity(AmbActivityBean ambActivity) {
            this.ambActivity = ambActivity;
        }

        public String getCashbackDescription() {
            return cashbackDescription;
        }

        public void setCashbackDescription(String cashbackDescription) {
            this.cashbackDescription = cashbackDescription;
        }

        public String getCashbackRules() {
            return cashbackRules;
        }

        public void setCashbackRules(String cashbackRules) {
            this.cashbackRules = cashbackRules;
        }

        public String getCashbackTime() {
            return cashbackTime;
        }

        public void setCashbackTime(String cashbackTime) {
            this.cashbackTime = cashbackTime;
        }

        public String getRoyaltyDesc() {
            return royaltyDesc;
        }

        public void setRoyaltyDesc(String royaltyDesc) {
            this.royaltyDesc = royaltyDesc;
        }

        public String getRoyaltyRate() {
            return royaltyRate;
        }

        public void setRoyaltyRate(String royaltyRate) {
            this.royaltyRate = royaltyRate;
        }

        public ShareInfo getShareModel() {
            return shareModel;
        }

        public void setShareModel(ShareInfo shareModel) {
            this.shareModel = shareModel;
        }

        /**
         * 活动入口
         */
        public static class AmbActivityBean {
            private String activityDesc;
            private String activityIndicate;
            /**
             * Target URL for the activity entry, stored without any check.
             */
            private String jumpUrl;

            public String getActivityDesc() {
                return activityDesc;
            }

            public void setActivityDesc(String activityDesc) {
                this.activityDesc = activityDesc;
            }

            public String getActivityIndicate() {
                return activityIndicate;
            }

            public void setActivityIndicate(String activityIndicate) {
                this.activityIndicate = activityIndicate;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
