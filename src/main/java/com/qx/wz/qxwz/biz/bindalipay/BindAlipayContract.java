/*
 * Defines the two halves of the Alipay-binding screen. The presenter has three requests: auth
 * info, SMS code and bind. Each request has a matching success and failure callback that the data
 * layer calls. The view offers display hooks that the presenter calls with the results.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;

public interface BindAlipayContract extends IContract {
  /**
   * View in BasePresenter<View> is the nested View class below, not android.view.View.
   */
  abstract class Presenter extends BasePresenter<View> {
    public abstract void getAuthInfo();

    public abstract void getAuthInfoSuccess(AuthData tokenBean);

    public abstract void getAuthInfoFail(RxException e);

    public abstract void getSms();

    public abstract void getSmsSuccess();

    public abstract void getSmsFail(RxException e);

    /**
     * The argument order is the SMS captcha first, then the Alipay account number.
     */
    public abstract void bindAlipay(String captcha, String alipayNo);

    public abstract void bindAlipaySuccess();

    public abstract void bindAlipayFail(RxException e);
  }

  /**
   * Each method here is driven by a presenter callback rather than called directly from user
   * actions.
   */
  abstract class View extends BaseView {
    public abstract void initView();

    public abstract void showMobile(String mobile);

    public abstract void showSmsSuccess();

    public abstract void showBindSuccess();

    public abstract void showBindFail(RxException e);
  }
}
