/*
 * On subscribe it only hands itself to the attached view's initView, so attachView must already
 * have been called.
 */
package com.qx.wz.qxwz.biz.renew;

public class RedeemPresenter<V extends RedeemContract.View> extends RedeemContract.Presenter{


    @Override public void subscribe() {
        mMvpView.initView(this);
    }

}
