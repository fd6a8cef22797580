/*
 * View wrapper for holder1. It stores the context, the root view and the presenter, and registers
 * the root view through setView; initView is empty.
 */
package com.qx.wz.qxwz.biz.placeholder.holder1;

import android.content.Context;
import android.view.View;

final class PlaceHolderView1  extends PlaceHolderContract1.View{
  private PlaceHolderPresenter1 mPresenter;

  public PlaceHolderView1(Context context, View view, PlaceHolderPresenter1 presenter) {
   this.mContext = context;
   this.mView = view;
   this.mPresenter = presenter;
   setView(view);
  }

  @Override
  public void initView() {
    
  }
}
