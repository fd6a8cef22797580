package com.qx.wz.qxwz.biz.login;

import com.qx.wz.jsbridge.utils.CookieUtil;
import com.qx.wz.utils.SharedUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public  final class LoginUtil {


    private static final int REGLOG = 1;// 注册并登陆
    private static final int UNIONLOG = 2;// 注册并关联
    private static final int ONLYLOG = 3;//仅登陆

    /**
     * 退出登录
     */
    public static void loginOut() {
        CookieUtil.removeAllCookies();
        SharedUtil.setPreferStr("TOKEN", "");
        SharedUtil.setUserName("");
        SharedUtil.setPreferStr("user_Id", "");
        clearShare();
        //退出登录
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void clearShare() {
        SharedUtil.setUserType(0);
        SharedUtil.setUserTypeStr("");
        SharedUtil.setAuth(0);
        SharedUtil.setAuthStr("");
        SharedUtil.setHasBindPhone(false);
        SharedUtil.setHasBindEmail(false);
        SharedUtil.setMobile("");
        SharedUtil.setEamil("");
        SharedUtil.setUserid("");
        //未读消息数
        SharedUtil.setunReadMessagesCount(0);
        //待支付订单数
        SharedUtil.setcountStayPayOrder(0);
        //待使用优惠券数
        SharedUtil.setcountStayUseCoupons(0);
        //待使用兑换码数
        SharedUtil.setcountStayUseRedeemCode(0);
        //购物车数目
        SharedUtil.setcartCount(0);
        SharedUtil.setambAccountStatus(0);
        SharedUtil.setfaccStatus(0);
        //余额
        SharedUtil.setbalance("");
    }

}
