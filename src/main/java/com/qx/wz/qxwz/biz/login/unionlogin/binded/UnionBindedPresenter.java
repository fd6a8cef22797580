/*
 * Sits between the view and the repository: request methods pass the parameters on with itself as
 * the callback, and the result methods forward repository outcomes to the attached view. Each
 * forwarding step checks that a view is attached, so results arriving while no view is attached
 * are dropped.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.LoginPwdBean;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class UnionBindedPresenter<V extends UnionBindedContract.View> extends UnionBindedContract.Presenter {
    /**
     * Created once per presenter in the constructor and never replaced.
     */
    private UnionBindedDataRepository mModel;

    public UnionBindedPresenter() {
        mModel = new UnionBindedDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

    @Override
    public void thirdPartyBindPwd(Map<String, String> requestParamMap) {
        if (ObjectUtil.nonNull(getMvpView())) {
            // The view supplies the Context the observer is built with; without an attached view
            // no request is sent.
            mModel.thirdPartyBindPwd(getMvpView().getContext(), requestParamMap, UnionBindedPresenter.this);
        }
    }

    @Override
    public void thirdPartyBindPhoneSms(Map<String, String> requestParamMap) {
        if (ObjectUtil.nonNull(getMvpView())) {
            mModel.thirdPartyBindPhoneSms(getMvpView().getContext(), requestParamMap, UnionBindedPresenter.this);
        }
    }

    @Override
    public void sendCaptchaForSms(Map<String, String> requestParamMap) {
        // Sent even when no view is attached; the result callbacks below then discard the outcome.
        mModel.sendCaptchaForSms(requestParamMap, UnionBindedPresenter.this);
    }

    @Override
    public void sendCaptchaForSmsFail(RxException ex) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().sendCaptchaForSmsFail(ex);
        }
    }

    @Override
    public void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().sendCaptchaForSmsSuccess(captchaCodeBean);
        }
    }

    @Override
    public void loginSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().loginSuccess();
        }
    }

    @Override
    public void loginFail() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().loginFail();
        }
    }

    @Override
    public void loginPwdFail(Feed<LoginPwdBean> feed, RxException ex) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().loginPwdFail(feed, ex);
        }
    }

    @Override
    public void fetchData() {
    }
}
