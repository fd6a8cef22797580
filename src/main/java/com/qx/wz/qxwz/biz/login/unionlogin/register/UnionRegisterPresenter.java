/*
 * Sits between UnionRegisterView and UnionRegisterDataRepository. View requests go to the
 * repository with this presenter as the callback, and repository results are passed to whichever
 * view is attached. Every result method checks for an attached view first, so a result that
 * arrives with no view is dropped. Registration starts only when a view is attached, because it
 * needs the view's Context, while the SMS request is sent without that check.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class UnionRegisterPresenter<V extends UnionRegisterContract.View> extends
    UnionRegisterContract.Presenter {

  private UnionRegisterDataRepository mModel;

  public UnionRegisterPresenter() {
    super();
    // Each presenter owns its own repository instance.
    mModel = new UnionRegisterDataRepository();
  }

  @Override
  public void subscribe() {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().initView();
    }
  }

  @Override
  public void thirdPartyBindRegister(Map<String, String> params) {
    if (ObjectUtil.nonNull(getMvpView())) {
      mModel.thirdPartyBindRegister(getMvpView().getContext(), params, this);
    }
  }

  @Override
  public void thirdPartyBindRegisterFail(RxException e) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().thirdPartyBindRegisterFail(e);
    }
  }

  @Override
  public void thirdPartyBindRegisterSuccess(Login login) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().thirdPartyBindRegisterSuccess(login);
    }
  }

  @Override
  public void sendCaptchaForSms(Map<String, String> params) {
    // Not gated on an attached view, unlike thirdPartyBindRegister.
    mModel.sendCaptchaForSms(params, this);
  }

  @Override
  public void sendCaptchaForSmsFail(RxException e) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().sendCaptchaForSmsFail(e);
    }
  }

  @Override
  public void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().sendCaptchaForSmsSuccess(captchaCodeBean);
    }
  }

  @Override
  public void fetchData() {

  }
}
