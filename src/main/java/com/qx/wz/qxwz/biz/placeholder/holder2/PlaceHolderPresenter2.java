/*
 * Presenter for holder2. The constructor creates its repository, and subscribe forwards to the
 * attached view's initView.
 */
package com.qx.wz.qxwz.biz.placeholder.holder2;

import com.qx.wz.utils.ObjectUtil;

public class PlaceHolderPresenter2<V extends PlaceHolderContract2.View> extends PlaceHolderContract2.Presenter {
private PlaceHolderDataRepository2 mModel ;

  public PlaceHolderPresenter2() {
    mModel = new PlaceHolderDataRepository2();
  }

  @Override
  public void subscribe() {
    // The null check makes subscribe a no-op when it is called before attachView.
    if(ObjectUtil.nonNull(getMvpView()))
    getMvpView().initView();
  }
}
