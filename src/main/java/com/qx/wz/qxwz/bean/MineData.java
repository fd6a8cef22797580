/*
 * Holds one user's profile and account summary as private fields with getters and setters. It
 * covers binding flags, pending counters, identity strings, status codes and a list of banners.
 * Two nested static classes describe the banner and activity image items. None of the accessors
 * validate or derive anything; each returns exactly what was last stored, and unset fields keep
 * their Java defaults (false, 0, null).
 */
package com.qx.wz.qxwz.bean;

import java.util.ArrayList;

public class MineData {

    private boolean hasBindEmail;

    private boolean hasBindPhone;

    private boolean securityReminder;//是否提示用户设置

    private boolean showMineRed;

    /**
     * Counters are plain ints, so an unset count reads as 0, the same as a real count of zero.
     */
    private int unReadMessagesCount;

    private int countStayPayOrder;

    private int cartCount;

    private int countStayUseCoupons;

    private int countStayUseRedeemCode;

    private String safetyLevel;

    private String email;

    private String mobile;

    private boolean about;

    private ActivityImageInfoBean activityImageInfo;

    private String userName;

    private int userType;

    private String userTypeStr;

    private String authStr;

    private String authButtonStr;

    private boolean hasUnDealWorkOrder;

    private boolean tokenError;

    private int renewCount;

    private int auth;


    /**
     * The member id is a long, while userId further down is a String; the two are separate fields
     * and are not converted into each other.
     */
    private long memberId;

    private String balance;

    /**
     * Java allows these accessors to come before the ambDesc field they read, which is declared a
     * few lines lower.
     */
    public String getAmbDesc() {
        return ambDesc;
    }

    public void setAmbDesc(String ambDesc) {
        this.ambDesc = ambDesc;
    }

    /**
     * Stored as a primitive int, so it reads as 0 until set.
     */
    private int ambAccountStatus;

    private String ambDesc;



    private int faccStatus;

    private String userId;


    /**
     * Holds MineData's own Banner type, which keeps the link as a jumpUrl string, not
     * DashBoardRpc.Banner with its JumpInfo.
     */
    private ArrayList<Banner> banners;

    public static class Banner {
        public String imageUrl;
        public String jumpUrl;
    }

    public boolean isHasUnDealWorkOrder() {
        return hasUnDealWorkOrder;
    }

    public void setHasUnDealWorkOrder(boolean hasUnDealWorkOrder) {
        this.hasUnDealWorkOrder = hasUnDealWorkOrder;
    }

    public int getAmbAccountStatus() {
        return ambAccountStatus;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so the argument must not be null: a
     * null throws NullPointerException.
     */
    public void setAmbAccountStatus(Integer ambAccountStatus) {
        this.ambAccountStatus = ambAccountStatus;
    }

    public boolean isTokenError() {
        return tokenError;
    }

    public void setTokenError(boolean tokenError) {
        this.tokenError = tokenError;
    }

    public boolean isAbout() {
        return about;
    }

    public void setAbout(boolean about) {
        this.about = about;
    }

    public ActivityImageInfoBean getActivityImageInfo() {
        return activityImageInfo;
    }

    public void setActivityImageInfo(ActivityImageInfoBean activityImageInfo) {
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

    public int getFaccStatus() {
        return faccStatus;
    }

    public void setFaccStatus(int faccStatus) {
        this.faccStatus = faccStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getBanners.
     */
    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    /**
     * Image, link and an int type code for one activity image; the code is stored as given and not
     * checked against any set of values here.
     */
    public static class ActivityImageInfoBean {
        private String imageUrl;

        private String jumpUrl;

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
