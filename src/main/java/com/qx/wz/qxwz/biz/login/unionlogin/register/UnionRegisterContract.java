/*
 * Declares the two halves of the third-party bind-and-register screen: a presenter that accepts
 * registration and SMS-code requests and receives their outcomes, and a view that the presenter
 * passes those outcomes on to. Each presenter result method has a view method of the same name, so
 * a result moves from the data layer to the presenter and then to the view. initView is the view's
 * setup hook, which the presenter calls when it subscribes.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;

import java.util.Map;

interface UnionRegisterContract extends IContract {
  abstract class Presenter extends BasePresenter<UnionRegisterContract.View> {

    public abstract void thirdPartyBindRegisterSuccess(Login login);

    public abstract void thirdPartyBindRegister(Map<String, String> body);

    public abstract void thirdPartyBindRegisterFail(RxException e);

    public abstract void sendCaptchaForSms(Map<String, String> params);

    public abstract void sendCaptchaForSmsFail(RxException e);

    public abstract void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean);

    public abstract void fetchData();
  }

  abstract class View extends BaseView {
    public abstract void thirdPartyBindRegisterSuccess(Login login);
    public abstract void thirdPartyBindRegisterFail(RxException e);
    public abstract void sendCaptchaForSmsFail(RxException e);
    public abstract void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean);
    public abstract void initView();
  }
}
