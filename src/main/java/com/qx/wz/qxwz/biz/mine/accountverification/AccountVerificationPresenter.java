/*
 * Sits between the verification view and the repository. subscribe prepares the view and requests
 * the account's auth info. The request methods hand this presenter to the repository as the
 * callback target. Each callback reaches the attached view only when getMvpView() is non-null, so
 * results that arrive with no view attached are dropped.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class AccountVerificationPresenter<V extends AccountVerificationContract.View> extends AccountVerificationContract.Presenter {
    private AccountVerificationDataRepository mModel;

    public AccountVerificationPresenter() {
        // One repository is created per presenter and is used for every request this presenter
        // starts.
        mModel = new AccountVerificationDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            // initView runs before the auth request, so the view's saved account and listeners are
            // set up first.
            getMvpView().initView();
        }
        // The token map is the only parameter, so the lookup relies on the saved login token.
        getAuthInfo(QXHashMap.getTokenHashMap());
    }

    @Override
    public void sendCaptchaForSms(Map<String, String> map) {
        // An empty map is replaced by a bare token map, so the request carries at least the token.
        if (CollectionUtil.isEmpty(map)) {
            map = QXHashMap.getTokenHashMap();
        }
        mModel.sendCaptchaForSms(map, this);
    }

    @Override
    public void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().sendCaptchaForSmsSuccess(captchaCodeBean);
        }
    }

    @Override
    public void sendCaptchaForSmsFail(RxException exception) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().sendCaptchaForSmsFail(exception);
        }
    }

    @Override
    public void bindCheckAccountSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().bindCheckAccountSuccess();
        }
    }

    @Override
    public void bindCheckAccountFail(RxException exception) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().bindCheckAccountFail(exception);
        }
    }

    @Override
    public void getAuthInfo(Map<String, String> map) {
        if (ObjectUtil.nonNull(getMvpView())) {
            // The view's context is passed for the repository's observer, which is why this
            // request needs an attached view.
            mModel.getAuthInfo(getMvpView().getContext(), map, this);
        }
    }

    @Override
    public void getAuthInfoSuccess(AuthData data) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getAuthInfoSuccess(data);
        }
    }

    @Override
    public void getAuthInfoFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getAuthInfoFail(e);
        }
    }
}
