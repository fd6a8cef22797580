/*
 * Runs the two network calls of the bind-and-register screen through ThirdPartyLoginModel and
 * reports each outcome back to the presenter. Both calls go through the shared single-feed
 * transformer before subscribing. Only the registration call also applies the presenter's default
 * lifecycle transformer and gives its observer a Context. A successful registration hands the
 * token to LoginUtil and starts a user-info pull before the presenter is told. A failed one
 * records an analytics event and calls LoginUtil.loginFail before the presenter is told.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.senssor.LoginTypeEnum;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.model.ThirdPartyLoginModel;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class UnionRegisterDataRepository {

  /**
   * The model is looked up from ModelManager by class, not constructed here.
   */
  private final ThirdPartyLoginModel mModel =
      ModelManager.getModelInstance(ThirdPartyLoginModel.class);

  public void sendCaptchaForSms(Map<String, String> params, final UnionRegisterPresenter presenter) {
    mModel.sendCaptchaForSms(params)
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .subscribe(new QxSingleObserver<CaptchaCodeBean>() {
          @Override
          public void onSucceed(CaptchaCodeBean captchaCodeBean) {
            // The presenter is checked on each callback, so a null presenter simply drops the
            // result.
            if (ObjectUtil.nonNull(presenter)) {
              presenter.sendCaptchaForSmsSuccess(captchaCodeBean);
            }
          }

          @Override
          public void onFailed(RxException e) {
            if (ObjectUtil.nonNull(presenter)) {
              presenter.sendCaptchaForSmsFail(e);
            }
          }
        });
  }

  // 第三方绑定注册
  public void thirdPartyBindRegister(final Context context, final Map<String, String> params, final UnionRegisterPresenter callback) {
    // callback is dereferenced here for its lifecycle transformer before any null check, so this
    // call requires a non-null presenter, unlike sendCaptchaForSms.
    mModel.thirdPartyBindRegister(params)
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .compose(callback.getDefLifecycleTransformer())
        .subscribe(new QxSingleObserver<Login>(context) {
          @Override
          public void onSucceed(Login login) {
            doBindRegisterSuccess(login, params, callback);
          }

          @Override
          public void onFailed(RxException e) {
            // The union-login analytics event is recorded as failed before the shared failure
            // handling runs.
            SensorTrackUtil.unionLogin(false);
            doBindRegisterFail(e, callback);
          }
        });
  }

  // 第三方绑定注册成功
  private void doBindRegisterSuccess(Login login, final Map<String, String> params, UnionRegisterPresenter presenter) {
    // A null Login body is ignored entirely: nothing is passed to LoginUtil and the presenter gets
    // neither callback.
    if (ObjectUtil.nonNull(login)) {
        // The request parameters are passed along with the token, and user info is then pulled
        // tagged with the union-login type and no callback.
        LoginUtil.loginSucess(login.getToken(), params);
        LoginUtil.pullUserInfo(LoginTypeEnum.UNIONLOG.getValue(), null);
        if (ObjectUtil.nonNull(presenter)) {
          presenter.thirdPartyBindRegisterSuccess(login);
        }
    }
  }

  // 第三方绑定注册失败
  private void doBindRegisterFail(RxException e, UnionRegisterPresenter presenter) {
    // Runs whether or not a presenter is present.
    LoginUtil.loginFail();
    if (ObjectUtil.nonNull(presenter)) {
      presenter.thirdPartyBindRegisterFail(e);
    }
  }

}
