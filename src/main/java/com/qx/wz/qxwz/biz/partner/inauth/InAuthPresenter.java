/*
 * Links InAuthView and InAuthDataRepository: subscribe initialises the attached view and then
 * starts a member-info check. The repository's results reach the view only while one is attached;
 * otherwise they are dropped.
 */
package com.qx.wz.qxwz.biz.partner.inauth;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.utils.ObjectUtil;

public class InAuthPresenter<V extends InAuthContract.View> extends InAuthContract.Presenter {
    private InAuthDataRepository mModel;

    public InAuthPresenter() {
        mModel = new InAuthDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
        // The check runs even without a view; its result is then discarded by the callbacks below.
        checkMenberInfo();
    }

    @Override
    public void checkMenberInfo() {
        mModel.checkMenberInfo(this);
    }

    @Override
    public void checkMenberInfoSuccess(AuthData authData) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().checkMenberInfoSuccess(authData);
        }
    }

    @Override
    public void checkMenberInfoFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().checkMenberInfoFail(e);
        }
    }
}
