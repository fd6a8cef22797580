/*
 * View wrapper for holder2. It keeps the context, root view and presenter and passes the root to
 * setView; initView does nothing yet.
 */
package com.qx.wz.qxwz.biz.placeholder.holder2;

import android.content.Context;
import android.view.View;

final class PlaceHolderView2  extends PlaceHolderContract2.View{
  private PlaceHolderPresenter2 mPresenter;

  public PlaceHolderView2(Context context, View view, PlaceHolderPresenter2 presenter) {
   this.mContext = context;
   this.mView = view;
   this.mPresenter = presenter;
   setView(view);
  }

  @Override
  public void initView() {
    
  }
}
