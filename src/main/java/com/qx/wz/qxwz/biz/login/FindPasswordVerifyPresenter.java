package com.qx.wz.qxwz.biz.login;

/**
 * Relays calls between the verification view and a FindPasswordVerifyDataRepository that it
 * creates with itself as the callback target. Requests go to the repository; results come back
 * here and go to the view.
 */
public class FindPasswordVerifyPresenter<V extends FindPasswordVerifyContract.View> extends FindPasswordVerifyContract.Presenter {
    private FindPasswordVerifyDataRepository mDataCenter;
    public FindPasswordVerifyPresenter() {
        this.mDataCenter = new FindPasswordVerifyDataRepository(this);
    }
    @Override
    public void subscribe() {
        // Uses mMvpView, so attachView must have been called first.
        mMvpView.initViews();
    }
    @Override
    public void getVerifyCodeFromNet(String phoneNum) {
        mDataCenter.getVerifyCodeFromNet(phoneNum);
    }

    @Override
    public void verifyCodeResult(Boolean isSucc) {
        mMvpView.verifyCodeResult(isSucc);
    }
    @Override
    public void VerifyFromNet(String receiver,String verifyCode) {
        mDataCenter.VerifyFromNet(receiver,verifyCode);
    }
    @Override
    public void getVerifyResult(Boolean isSucc) {
        // The send-code result goes to dealVerifyResult, whereas verifyCodeResult above carries
        // the code-check result.
        mMvpView.dealVerifyResult(isSucc);
    }
}
