/*
 * Relays calls between FindPasswordVerifyView and FindPasswordVerifyDataRepository. Network
 * requests go down to the repository, and its callbacks return here and are passed to the attached
 * view unchanged.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import com.qx.wz.net.RxException;

public class FindPasswordVerifyPresenter<V extends FindPasswordVerifyContract.View> extends FindPasswordVerifyContract.Presenter{

    private FindPasswordVerifyDataRepository mDataCenter;

    public FindPasswordVerifyPresenter(){
        // Passing this lets the repository call back into the presenter when a request finishes.
        mDataCenter = new FindPasswordVerifyDataRepository(this);
    }

    @Override
    public void subscribe() {
        // Uses the view attached beforehand; the activity calls attachView before subscribe.
        mMvpView.initViews();
    }

    @Override
    public void getVerifyCodeFromNet(String name) {
        mDataCenter.getVerifyCodeFromNet(name);
    }

    @Override
    public void verifyCodeResult(Boolean result) {
        mMvpView.verifyCodeResult(result);
    }

    @Override
    public void VerifyFromNet(String name, String code) {
        mDataCenter.VerifyFromNet(name,code);
    }

    @Override
    public void getVerifySuccess() {
        mMvpView.dealVerifySuccess();
    }

    @Override
    public void getVerifyFail(RxException e) {
        mMvpView.dealVerifyFail(e);
    }
}
