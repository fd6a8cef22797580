/*
 * Holds the data for a personal-center page as one serializable object. It includes counters for
 * the cart, unpaid orders, unused coupons, redeem codes, renewals and unread messages, along with
 * binding and alert flags, identity fields and verification display texts. Each member is a plain
 * field with a getter and setter and no logic, so counts default to 0, flags to false and
 * references to null. A static nested bean holds an image URL, a jump URL and a link type.
 */
package com.qx.wz.qxwz.bean.newcashier;

import com.qx.wz.qxwz.bean.MineData;

import java.io.Serializable;

/**
 * 我的个人中心
 */

public class MineDataRpc implements Serializable {

    /**
     * Boolean fields use is-prefixed getters and default to false, so a flag the source never sent
     * reads as false.
     */
    private boolean about;
    /**
     * The int codes auth and userType are kept separately from the texts authStr, authButtonStr
     * and userTypeStr. No setter updates the others, so callers must set each one themselves.
     */
    private int auth;
    /**
     * Counters default to 0 when never set, and no setter rejects negative values.
     */
    private int cartCount;
    private int countStayPayOrder;
    private int countStayUseCoupons;
    private int countStayUseRedeemCode;
    /**
     * email and mobile are independent of hasBindEmail and hasBindPhone. A binding flag can be
     * true while its string is null, because the setters never check one another.
     */
    private String email;
    private boolean hasBindEmail;
    private boolean hasBindPhone;
    private boolean hasUnDealWorkOrder;
    private String mobile;
    private String safetyLevel;
    private boolean securityReminder;
    private boolean showMineRed;
    /**
     * tokenError is only stored here; anything done about a true value is up to the code that
     * reads it.
     */
    private boolean tokenError;
    private int unReadMessagesCount;
    private String userName;
    private int userType;
    private int renewCount;
    private String userId;
    /**
     * This field's type is MineData.ActivityImageInfoBean from the imported class, not the
     * ActivityImageInfoBean nested below. Edits to the nested class therefore do not change what
     * this field holds or what its accessors accept.
     */
    private MineData.ActivityImageInfoBean activityImageInfo;
    //前端显示充值按钮左边的认证文案
    private String authButtonStr;
    //前端显示个人认证的具体状态文案,当用户状态未通过时跳动认证页面
    private String authStr;
    //用户认证状态的类型
    private String userTypeStr;

    public boolean isAbout() {
        return about;
    }

    public void setAbout(boolean about) {
        this.about = about;
    }

    /**
     * Returns the stored reference as is, or null if setActivityImageInfo was never called.
     */
    public MineData.ActivityImageInfoBean getActivityImageInfo() {
        return activityImageInfo;
    }

    public void setActivityImageInfo(MineData.ActivityImageInfoBean activityImageInfo) {
        this.activityImageInfo = activityImageInfo;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getAuthButtonStr() {
        return authButtonStr;
    }

    public void setAuthButtonStr(String authButtonStr) {
        this.authButtonStr = authButtonStr;
    }

    public String getAuthStr() {
        return authStr;
    }

    public void setAuthStr(String authStr) {
        this.authStr = authStr;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getCountStayPayOrder() {
        return countStayPayOrder;
    }

    public void setCountStayPayOrder(int countStayPayOrder) {
        this.countStayPayOrder = countStayPayOrder;
    }

    public int getCountStayUseCoupons() {
        return countStayUseCoupons;
    }

    public void setCountStayUseCoupons(int countStayUseCoupons) {
        this.countStayUseCoupons = countStayUseCoupons;
    }

    public int getCountStayUseRedeemCode() {
        return countStayUseRedeemCode;
    }

    public void setCountStayUseRedeemCode(int countStayUseRedeemCode) {
        this.countStayUseRedeemCode = countStayUseRedeemCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isHasBindEmail() {
        return hasBindEmail;
    }

    public void setHasBindEmail(boolean hasBindEmail) {
        this.hasBindEmail = hasBindEmail;
    }

    public boolean isHasBindPhone() {
        return hasBindPhone;
    }

    public void setHasBindPhone(boolean hasBindPhone) {
        this.hasBindPhone = hasBindPhone;
    }

    public boolean isHasUnDealWorkOrder() {
        return hasUnDealWorkOrder;
    }

    public void setHasUnDealWorkOrder(boolean hasUnDealWorkOrder) {
        this.hasUnDealWorkOrder = hasUnDealWorkOrder;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSafetyLevel() {
        return safetyLevel;
    }

    public void setSafetyLevel(String safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public boolean isSecurityReminder() {
        return securityReminder;
    }

    public void setSecurityReminder(boolean securityReminder) {
        this.securityReminder = securityReminder;
    }

    public boolean isShowMineRed() {
        return showMineRed;
    }

    public void setShowMineRed(boolean showMineRed) {
        this.showMineRed = showMineRed;
    }

    public boolean isTokenError() {
        return tokenError;
    }

    public void setTokenError(boolean tokenError) {
        this.tokenError = tokenError;
    }

    public int getUnReadMessagesCount() {
        return unReadMessagesCount;
    }

    public void setUnReadMessagesCount(int unReadMessagesCount) {
        this.unReadMessagesCount = unReadMessagesCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * userType reads as 0 when never set, which cannot be told apart from a code that really is 0.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserTypeStr() {
        return userTypeStr;
    }

    public void setUserTypeStr(String userTypeStr) {
        this.userTypeStr = userTypeStr;
    }

    public int getRenewCount() {
        return renewCount;
    }

    public void setRenewCount(int renewCount) {
        this.renewCount = renewCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested bean, so it can be created without an outer MineDataRpc instance. It is a
     * separate type from the MineData bean used by activityImageInfo.
     */
    public static class ActivityImageInfoBean {
        /**
         * type表示活动图标点击后的链接跳转方式,1为内链,2为外链
         */

        private String imageUrl;
        private String jumpUrl;
        /**
         * type defaults to 0 when never set, which is outside the values 1 and 2 described above.
         */
        private int type;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
