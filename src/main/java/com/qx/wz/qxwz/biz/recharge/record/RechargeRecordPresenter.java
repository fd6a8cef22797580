/*
 * On subscribe it only tells the attached view to build its pages.
 */
package com.qx.wz.qxwz.biz.recharge.record;

public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {
  @Override
  public void subscribe() {
    mMvpView.initView();
  }

}
