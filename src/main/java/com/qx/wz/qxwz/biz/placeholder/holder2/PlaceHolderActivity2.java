/*
 * Placeholder screen reached through the ARouter path /placeholder/holder2. Its onCreate wires
 * presenter and view in the same way as holder1: create both, attach the view, then subscribe,
 * which calls the view's empty initView.
 */
package com.qx.wz.qxwz.biz.placeholder.holder2;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
*占位类 类描述: 占位页面holder2
*/
@RootLayout(R.layout.act_placeholder2)
@Route(
    path = "/placeholder/holder2",
    name = "PlaceHolderActivity2")
public class PlaceHolderActivity2 extends QxwzBaseActivity {
  @BindView(R.id.view) View mView;
  private PlaceHolderView2 mPlaceHolderView2;
  private PlaceHolderPresenter2 mPresenter;



  @AfterViews
  void onCreate() {
    // attachView has to come before subscribe; otherwise the presenter finds no view and initView
    // is never called.
    mPresenter = new PlaceHolderPresenter2();
    mPlaceHolderView2 = new PlaceHolderView2(this,mView,mPresenter);
    mPlaceHolderView2.setProvider(this);
    mPresenter.attachView(mPlaceHolderView2);
    mPresenter.subscribe();
  }


  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onEventOnUI(EventClass ec) {
    if (ObjectUtil.isNull(ec));
    else {}
  }

  public static void startRouterActivity(Context context) {
  routerNavigation(context, ARouter.getInstance().build("/placeholder/holder2"));
  }
}
