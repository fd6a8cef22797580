/*
 * Creates a UnionLoginDataRepository and, when subscribed, asks the attached view to run
 * initViews.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

public class UnionLoginPresenter<V extends UnionLoginContract.View> extends UnionLoginContract.Presenter {

    private UnionLoginDataRepository mDataCenter;

    public UnionLoginPresenter() {

        mDataCenter = new UnionLoginDataRepository();
    }

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }
}
