/*
 * Declares the view and presenter pair for the recharge-record screen; the presenter is typed to
 * this View, so it can call initView.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface RechargeRecordContract extends IContract {
  public abstract class View extends BaseView {
    public abstract void initView();
  }

  public abstract class Presenter extends BasePresenter<View>{

  }


}
