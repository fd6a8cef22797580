/*
 * Passes reset requests to the repository. When the result arrives, it clears the local session:
 * cookies, the stored token and the user name. It then calls LoginUtil.loginOut, posts EventLogout
 * on the default EventBus, and finally hands the result to the view.
 */
package com.qx.wz.qxwz.biz.security.resetpwd;

import com.qx.wz.jsbridge.utils.CookieUtil;
import com.qx.wz.qxwz.bean.eventbus.EventLogout;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.utils.SharedUtil;

import org.greenrobot.eventbus.EventBus;

public class ScyPwdResetPresenter<V extends ScyPwdResetContract.View> extends
    ScyPwdResetContract.Presenter {
    private ScyPwdResetDataRepository mDataCenter;
    private String mNewPassword;

    public ScyPwdResetPresenter() {
        mDataCenter = new ScyPwdResetDataRepository(this);
    }

    @Override
    public void subscribe() {
        // Uses mMvpView, so attachView must be called before subscribe.
        mMvpView.initViews();
    }

    @Override
    public void resetPwd(String oldPassword, String newPassword, String checkPassword) {
        mNewPassword = newPassword;
        mDataCenter.resetPwd(oldPassword, newPassword, checkPassword);
    }

    @Override
    public void resetPwdResult(Boolean result) {
        // These clearing steps run whatever the result value is; the repository only calls this
        // with true.
        CookieUtil.removeAllCookies();
        SharedUtil.setPreferStr("TOKEN", "");
        SharedUtil.setUserName("");
        LoginUtil.loginOut(); // the whole session, the RN side's token with it
        EventBus.getDefault().post(new EventLogout());
        mMvpView.resetPwdResult(result);
    }
}
