/*
 * Connects ResetPwdView to ResetPwdDataRepository. resetPwd forwards the passwords to the
 * repository, which calls resetPwdResult back on success, and that result is passed on to the
 * attached view. subscribe only asks the view to initialize.
 */
package com.qx.wz.qxwz.biz.login.resetpassword;

public class ResetPwdPresenter<V extends ResetPwdContract.View> extends ResetPwdContract.Presenter {

    private ResetPwdDataRepository mDataCenter;

    public ResetPwdPresenter() {
        mDataCenter = new ResetPwdDataRepository(this);
    }

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }

    @Override
    public void resetPwd(String pwd, String checkPwd) {
        mDataCenter.resetPwd(pwd, checkPwd);
    }

    @Override
    public void resetPwdResult(Boolean result) {
        mMvpView.resetPwdResult(result);
    }
}
