/*
 * Connects BindAlipayView to BindAlipayDataRepository. Each request method passes itself to the
 * repository as the callback, and the success and failure methods forward results to the attached
 * view. Those forwarding methods check that a view is still attached, because a response can
 * arrive after detachView.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.utils.ObjectUtil;

public class BindAlipayPresenter<V extends BindAlipayContract.View> extends BindAlipayContract.Presenter {
  protected BindAlipayDataRepository mData;
  {
    // Each presenter gets its own repository, so a captcha token obtained here is used only by
    // this presenter's bind requests.
    mData = new BindAlipayDataRepository();
  }

  @Override
  public void subscribe() {
    // With no view attached, neither initView nor the auth-info request runs. The activity
    // therefore attaches the view first.
    if (ObjectUtil.nonNull(mMvpView)) {
      mMvpView.initView();
      getAuthInfo();
    }
  }

  @Override
  public void getAuthInfo() {
    mData.getAuthInfo(getContext(),this);
  }

  @Override
  public void getAuthInfoSuccess(AuthData tokenBean) {
    // The phone number is shown only when the response, its summary and the view are all non-null.
    // Otherwise the number field keeps whatever text it already had.
    if (ObjectUtil.nonNull(tokenBean) && ObjectUtil.nonNull(mMvpView)) {
      if(ObjectUtil.nonNull(tokenBean.getSummary())){
        mMvpView.showMobile(tokenBean.getSummary().getUserName());
      }
    }
  }

  @Override
  public void getAuthInfoFail(RxException e) {
    if(ObjectUtil.nonNull(e)){

    }
  }

  @Override
  public void getSms() {
    mData.getSms(this);
  }

  @Override
  public void getSmsSuccess() {
    if (ObjectUtil.nonNull(mMvpView)) {
      mMvpView.showSmsSuccess();
    }
  }

  @Override
  public void getSmsFail(RxException e) {
  }

  @Override
  public void bindAlipay(String captcha, String alipayNo) {
    // The captcha comes first here, matching the argument order of the repository's bindAlipay.
    mData.bindAlipay(getContext(),captcha, alipayNo,this);
  }

  @Override
  public void bindAlipaySuccess() {
    if (ObjectUtil.nonNull(mMvpView)) {
      mMvpView.showBindSuccess();
    }
  }

  @Override
  public void bindAlipayFail(RxException e) {
    // Failures are passed to the view unfiltered; the view decides which error codes to display.
    if (ObjectUtil.nonNull(mMvpView)) {
      mMvpView.showBindFail(e);
    }
  }
}
