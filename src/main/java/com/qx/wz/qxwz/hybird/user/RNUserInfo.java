/*
 * Mutable holder for a user's profile fields and pending-item counters, with one getter and setter
 * per field and no logic or validation. Unset fields keep Java defaults: null for strings and zero
 * for numbers.
 */
package com.qx.wz.qxwz.hybird.user;

public class RNUserInfo {
    private String userId;
    private String userName;
    private int userType;
    private String userTypeStr;
    private int authStatus;
    private int ambAccountStatus;
    /**
     * Here faccStatus is a String, while QXUserInfoModule sends faccStatus to JavaScript as an
     * int.
     */
    private String faccStatus;
    /**
     * Here balance is a double, while QXUserInfoModule sends balance to JavaScript as a string, so
     * moving values between them needs a conversion.
     */
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getFaccStatus() {
        return faccStatus;
    }

    public void setFaccStatus(String faccStatus) {
        this.faccStatus = faccStatus;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAmbAccountStatus() {
        return ambAccountStatus;
    }

    public void setAmbAccountStatus(int ambAccountStatus) {
        this.ambAccountStatus = ambAccountStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    //待使用优惠券
    private int countStayUseCoupons;
    //待付款订单数
    private int countStayPayOrder;
    /**
     * The same counter reaches JavaScript as countStayUseRedeemCode through QXUserInfoModule.
     */
    private int countStayUseRedeemCode;
    //未读消息数
    private int unReadMessagesCount;

    public int getCountStayUseRedeemCode() {
        return countStayUseRedeemCode;
    }

    public void setCountStayUseRedeemCode(int countStayUseRedeemCode) {
        this.countStayUseRedeemCode = countStayUseRedeemCode;
    }

    public int getCountStayUseCoupons() {
        return countStayUseCoupons;
    }

    public void setCountStayUseCoupons(int countStayUseCoupons) {
        this.countStayUseCoupons = countStayUseCoupons;
    }

    public int getCountStayPayOrder() {
        return countStayPayOrder;
    }

    public void setCountStayPayOrder(int countStayPayOrder) {
        this.countStayPayOrder = countStayPayOrder;
    }

    public int getUnReadMessagesCount() {
        return unReadMessagesCount;
    }

    public void setUnReadMessagesCount(int unReadMessagesCount) {
        this.unReadMessagesCount = unReadMessagesCount;
    }
}
