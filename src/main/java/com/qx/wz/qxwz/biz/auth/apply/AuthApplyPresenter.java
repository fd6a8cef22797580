/*
 * Does no data loading of its own; subscribe just passes this presenter to the attached view's
 * initView.
 */
package com.qx.wz.qxwz.biz.auth.apply;

public class AuthApplyPresenter <V extends AuthApplyContract.View>extends AuthApplyContract.Presenter {

    @Override
    public void subscribe() {
        mMvpView.initView(this);
    }
}
