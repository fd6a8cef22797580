/*
 * Relays between ResetPwdView and ResetPwdDataRepository. subscribe runs the view's initViews, and
 * resetPwd hands both passwords to the repository. The repository then calls resetPwdResult, which
 * forwards the outcome to the view.
 */
package com.qx.wz.qxwz.biz.login;

public class ResetPwdPresenter<V extends ResetPwdContract.View>
        extends ResetPwdContract.Presenter {
    private ResetPwdDataRepository mDataCenter;

    public ResetPwdPresenter() {
        // Passing this lets the repository call resetPwdResult when the request ends.
        mDataCenter = new ResetPwdDataRepository(this);
    }

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }

    @Override
    public void resetPwd(String newPwd, String pwdConfirm) {
        mDataCenter.resetPwd(newPwd, pwdConfirm);
    }

    @Override
    public void resetPwdResult(Boolean isSucc) {
        mMvpView.resetPwdResult(isSucc);
    }
}
