/*
 * Keeps the local login state in step with the server session. A successful login stores the
 * encrypted token and user name, then announces itself through EventBus. pullUserInfo then fetches
 * the profile, copies it into SharedUtil and reports the login kind to analytics. Logging out or
 * failing clears the same keys. loginSucess must run before pullUserInfo, because the profile
 * request is built from the stored token.
 */
package com.qx.wz.qxwz.biz.login;

import com.qx.wz.jsbridge.utils.CookieUtil;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.qxwz.bean.senssor.LoginTypeEnum;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.MineModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.DesUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.RnSharedUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public  final class LoginUtil {


    /**
     * Internal login kinds used only by toType and trackLogin; the LoginTypeEnum strings are
     * mapped onto these numbers.
     */
    private static final int REGLOG = 1;// 注册并登陆
    private static final int UNIONLOG = 2;// 注册并关联
    private static final int ONLYLOG = 3;//仅登陆

    /**
     * 退出登录
     */
    public static void loginOut() {
        // Cookies go first, then the token in both the native and the React Native stores, so no
        // later request still carries the old session.
        CookieUtil.removeAllCookies();
        SharedUtil.setPreferStr("TOKEN", "");
        RnSharedUtil.setPreferStr("TOKEN", "");
        SharedUtil.setUserName("");
        SharedUtil.setPreferStr("user_Id", "");
        // The profile fields saveUserInfo filled are reset before analytics is told the user left.
        clearShare();
        //退出登录
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Puts every field saveUserInfo writes back to its empty value (0, "" or false), except the
     * user name, which loginOut clears itself.
     */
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

    /**
     * 登录成功: stores the token (encrypted, as ConfigUtil.getToken and getRNSaveToken read it) and
     * the login name, then tells the listeners of EventLogin.
     */
    public static void loginSucess(String token, String userName) {
        SharedUtil.setPreferStr("TOKEN", DesUtil.encrypt(StringUtil.getEmptyFomartStr(token)));
        // Copies the stored value rather than re-encrypting the token, so both stores hold exactly
        // the same ciphertext.
        RnSharedUtil.setPreferStr("TOKEN", SharedUtil.getPreferStr("TOKEN"));
        // A blank name keeps whatever name was stored before.
        if (StringUtil.isNotBlank(userName)) {
            SharedUtil.setUserName(userName);
        }
        // Posted last, so subscribers that read the token already see the new one.
        EventBus.getDefault().post(new EventLogin());
    }

    /**
     * Union login: the name is the request's loginName, else its mobile.
     */
    public static void loginSucess(String token, Map<String, String> params) {
        String userName = null;
        if (ObjectUtil.nonNull(params)) {
            // Example: loginName "" and mobile "m" give the name "m". Null params give a null
            // name, so the stored name stays unchanged.
            userName = StringUtil.isNotBlank(params.get("loginName")) ? params.get("loginName") : params.get("mobile");
        }
        loginSucess(token, userName);
    }

    /**
     * 登录失败: no session stays behind.
     */
    public static void loginFail() {
        // Only the token is cleared; the user name and profile fields are kept.
        SharedUtil.setPreferStr("TOKEN", "");
        RnSharedUtil.setPreferStr("TOKEN", "");
    }

    /**
     * 登录失败: as loginFail(), and the page gets a fresh image code.
     */
    public static void loginFail(LoginPresenter presenter) {
        loginFail();
        // A null presenter skips the image-code refresh.
        if (ObjectUtil.nonNull(presenter)) {
            presenter.getImgCodeFormNet();
        }
    }

    /**
     * Pulls the user's info after a login, keeps it in SharedUtil, binds the analytics id and
     * tracks the login result. loginType is a LoginTypeEnum value; source is "register"/"login"
     * for the SMS login (null otherwise).
     */
    public static void pullUserInfo(final String loginType, final String source) {
        // The type is worked out before the asynchronous call so both callbacks can use the same
        // value.
        final int type = toType(loginType);
        ModelManager.getModelInstance(MineModel.class)
                .getMineData(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<MineData>() {
                    @Override
                    public void onSucceed(MineData mineData) {
                        // A null body skips the save, but the login is still tracked.
                        if (ObjectUtil.nonNull(mineData)) {
                            saveUserInfo(mineData);
                        }
                        trackLogin(type, source, true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // The session stays: the info is pulled again by the mine page.
                        trackLogin(type, source, true);
                    }
                });
    }

    /**
     * Any string that matches neither value, null included, counts as a plain login. Example: "x"
     * returns ONLYLOG (3).
     */
    private static int toType(String loginType) {
        if (LoginTypeEnum.REGLOG.getValue().equals(loginType)) {
            return REGLOG;
        } else if (LoginTypeEnum.UNIONLOG.getValue().equals(loginType)) {
            return UNIONLOG;
        }
        return ONLYLOG;
    }

    /**
     * Only the register-and-login event carries the source; the other two kinds report just the
     * outcome.
     */
    private static void trackLogin(int type, String source, boolean success) {
        switch (type) {
            case REGLOG:
                SensorTrackUtil.regLog(StringUtil.getEmptyFomartStr(source), success);
                break;
            case UNIONLOG:
                SensorTrackUtil.unionLogin(success);
                break;
            default:
                SensorTrackUtil.onlyLogin(success);
                break;
        }
    }

    /**
     * Copies each profile field into SharedUtil. These are the same keys that clearShare and
     * loginOut reset.
     */
    private static void saveUserInfo(MineData data) {
        if (StringUtil.isNotBlank(data.getUserName())) {
            SharedUtil.setUserName(data.getUserName());
        }
        SharedUtil.setUserType(data.getUserType());
        SharedUtil.setUserTypeStr(data.getUserTypeStr());
        SharedUtil.setAuth(data.getAuth());
        SharedUtil.setAuthStr(data.getAuthStr());
        SharedUtil.setHasBindPhone(data.isHasBindPhone());
        SharedUtil.setHasBindEmail(data.isHasBindEmail());
        // Mobile and email are stored encrypted with DesUtil, like the token; the other fields are
        // stored as received.
        SharedUtil.setMobile(DesUtil.encrypt(data.getMobile()));
        SharedUtil.setEamil(DesUtil.encrypt(data.getEmail()));
        SharedUtil.setUserid(data.getUserId());
        // The user id is written under two keys, and loginOut clears both of them.
        SharedUtil.setPreferStr("user_Id", data.getUserId());
        SharedUtil.setunReadMessagesCount(data.getUnReadMessagesCount());
        SharedUtil.setcountStayPayOrder(data.getCountStayPayOrder());
        SharedUtil.setcountStayUseCoupons(data.getCountStayUseCoupons());
        SharedUtil.setcountStayUseRedeemCode(data.getCountStayUseRedeemCode());
        SharedUtil.setcartCount(data.getCartCount());
        SharedUtil.setambAccountStatus(data.getAmbAccountStatus());
        SharedUtil.setfaccStatus(data.getFaccStatus());
        SharedUtil.setbalance(data.getBalance());
        // Analytics is bound to the user only when there is an id and the analytics switch in
        // SensorTrackUtil is on.
        if (StringUtil.isNotBlank(data.getUserId()) && SensorTrackUtil.sensorOpen()) {
            SensorsDataAPI.sharedInstance().login(data.getUserId());
        }
    }
}
