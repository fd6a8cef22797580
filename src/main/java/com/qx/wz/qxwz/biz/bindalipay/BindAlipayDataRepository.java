/*
 * Sends the three network calls for Alipay binding and hands the results back to a
 * BindAlipayContract.Presenter. Every request starts from the token map, passes through the
 * single-feed transformer and then the presenter's lifecycle transformer, and reports through that
 * presenter's success or failure methods. State is shared between the calls: a successful SMS
 * request stores a captcha token, and the next bind request sends that token.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.BindAlipayModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class BindAlipayDataRepository {
  /**
   * Stays null until a getSms response arrives with a non-null body, and is then overwritten by
   * each such response.
   */
  private String captchaToken;
  private BindAlipayModel mModel;

  {
    // The instance initializer fetches the model from ModelManager, so the model is ready before
    // any constructor body runs.
    mModel = ModelManager.getModelInstance(BindAlipayModel.class);
  }

  public BindAlipayDataRepository() {
  }

  public void getAuthInfo(Context context, final BindAlipayContract.Presenter callback) {
    // The lifecycle transformer comes from the callback presenter, tying the request to that
    // presenter's lifecycle.
    mModel.getAuthInfo(QXHashMap.getTokenHashMap())
          .compose(RxJavaUtil.<AuthData>getSingleFeedTransformer())
          .compose(callback.<AuthData>getDefLifecycleTransformer()).subscribe(new QxSingleObserver<AuthData>(context) {
      @Override
      public void onSucceed(AuthData authResponseBean) {
        callback.getAuthInfoSuccess(authResponseBean);
      }

      @Override
      public void onFailed(RxException e) {
        callback.getAuthInfoFail(e);
      }
    });
  }

  public void getSms(final BindAlipayContract.Presenter callback) {
    // The request is marked as type "ambassador" with sendType "sms"; the bind request below uses
    // the same type value.
    mModel.getSmsVerify(QXHashMap.getTokenHashMap().add("type","ambassador").add("sendType","sms"))
          .compose(RxJavaUtil.<SmsCaptchaBean>getSingleFeedTransformer())
          .compose(callback.<SmsCaptchaBean>getDefLifecycleTransformer())
          .subscribe(new QxSingleObserver<SmsCaptchaBean>() {
            @Override
            public void onSucceed(SmsCaptchaBean smsCaptchaBean) {
              // If the response body is null, neither the token nor getSmsSuccess is updated or
              // called, so the view gets no SMS feedback at all.
              if (ObjectUtil.nonNull(smsCaptchaBean)) {
                captchaToken = smsCaptchaBean.getCaptchaToken();
                callback.getSmsSuccess();
              }
            }

            @Override
            public void onFailed(RxException e) {
              callback.getSmsFail(e);
            }
          });
  }

  public void bindAlipay(Context context, String captcha, String alipayNo,
                         final BindAlipayContract.Presenter callback) {
    // captchaToken is whatever the last successful getSms stored, or null if no SMS request has
    // succeeded on this repository.
    mModel.bindAlipay(QXHashMap.getTokenHashMap().add("captchaToken", captchaToken)
                               .add("alipayNo", alipayNo).add("captcha", captcha).add("type","ambassador"))
          .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
          .compose(callback.<Object>getDefLifecycleTransformer())
          .subscribe(new QxSingleObserver<Object>(context) {
            // The response body is ignored; any success counts as bound.
            @Override
            public void onSucceed(Object obj) {
              callback.bindAlipaySuccess();
            }

            @Override
            public void onFailed(RxException e) {
              callback.bindAlipayFail(e);
            }
          });
  }

  /**
   * Exposes the same token that bindAlipay sends.
   */
  public String getCaptchaToken() {
    return captchaToken;
  }
}
