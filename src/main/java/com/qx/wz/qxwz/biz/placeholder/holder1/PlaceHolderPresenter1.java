/*
 * Presenter for holder1. It creates its data repository up front, and on subscribe it asks the
 * attached view to initialise itself.
 */
package com.qx.wz.qxwz.biz.placeholder.holder1;

import com.qx.wz.utils.ObjectUtil;

public class PlaceHolderPresenter1<V extends PlaceHolderContract1.View> extends PlaceHolderContract1.Presenter {
private PlaceHolderDataRepository1 mModel ;

  public PlaceHolderPresenter1() {
    mModel = new PlaceHolderDataRepository1();
  }

  @Override
  public void subscribe() {
    // If no view is attached yet, subscribe does nothing.
    if(ObjectUtil.nonNull(getMvpView()))
    getMvpView().initView();
  }
}
