/*
 * Account verification data in two parts. Member carries the identity and company fields,
 * including two audit statuses and a failure message. Summary gives a short account description,
 * with the account type both as an int and as display text. Both parts are plain holders whose
 * fields stay null or 0 until set.
 */
package com.qx.wz.qxwz.bean;

/**
 * 账号认证信息：member 是认证资料，summary 是账号概况
 */
public class AuthData {
    private Member member;
    private Summary summary;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Verification details. The int status fields read 0 when they were never set.
     */
    public static class Member {
        private String name;
        private String realName;
        private String mobile;
        private String email;
        /**
         * The ID number is kept as a String, so every character, including a leading zero or a
         * letter, stays as given.
         */
        private String idNum;
        private int auditStatus; // 自然人认证审核状态
        private int upgradeStatus; // 升级企业认证审核状态
        /**
         * Text of the reason a verification failed. Nothing in this class ties it to a particular
         * status value.
         */
        private String auditFailureMsg;
        private String customUse;
        /**
         * serviceUse is an int, while customUse is a String.
         */
        private int serviceUse;
        /**
         * Company name, contact, licence number and licence image URL are all kept as strings.
         */
        private String companyName;
        private String contactName;
        private String businessLicenceNum;
        private String businessLicenceImgUrl;
        /**
         * Uses Integer rather than int, so a missing status stays null instead of reading 0.
         * Callers that unbox it must check for null first.
         */
        private Integer ambAccountStatus; // 推广大使账号状态，未开通时为 null

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getUpgradeStatus() {
            return upgradeStatus;
        }

        public void setUpgradeStatus(int upgradeStatus) {
            this.upgradeStatus = upgradeStatus;
        }

        public String getAuditFailureMsg() {
            return auditFailureMsg;
        }

        public void setAuditFailureMsg(String auditFailureMsg) {
            this.auditFailureMsg = auditFailureMsg;
        }

        public String getCustomUse() {
            return customUse;
        }

        public void setCustomUse(String customUse) {
            this.customUse = customUse;
        }

        public int getServiceUse() {
            return serviceUse;
        }

        public void setServiceUse(int serviceUse) {
            this.serviceUse = serviceUse;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getBusinessLicenceNum() {
            return businessLicenceNum;
        }

        public void setBusinessLicenceNum(String businessLicenceNum) {
            this.businessLicenceNum = businessLicenceNum;
        }

        public String getBusinessLicenceImgUrl() {
            return businessLicenceImgUrl;
        }

        public void setBusinessLicenceImgUrl(String businessLicenceImgUrl) {
            this.businessLicenceImgUrl = businessLicenceImgUrl;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Integer getAmbAccountStatus() {
            return ambAccountStatus;
        }

        public void setAmbAccountStatus(Integer ambAccountStatus) {
            this.ambAccountStatus = ambAccountStatus;
        }
    }

    /**
     * Short account description. userTypeStr and authStr are display text shown beside the numeric
     * userType.
     */
    public static class Summary {
        private int userType; // 0 个人，1 企业
        private String userName;
        private String userTypeStr;
        private String authStr;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserTypeStr() {
            return userTypeStr;
        }

        public void setUserTypeStr(String userTypeStr) {
            this.userTypeStr = userTypeStr;
        }

        public String getAuthStr() {
            return authStr;
        }

        public void setAuthStr(String authStr) {
            this.authStr = authStr;
        }
    }
}
