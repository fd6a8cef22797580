/*
 * Hosts the Alipay-binding screen reachable at the router path "/amb/bind-alipay". Once its views
 * are bound, it creates a BindAlipayPresenter and a BindAlipayView around the bound container,
 * attaches them to each other, and starts the presenter. On destroy, it detaches the presenter.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

/**
 * The path here must match the string built in startRouterActivity; otherwise navigation will not
 * reach this activity.
 */
@Route(path = "/amb/bind-alipay",extras = 1000, name = "绑定支付宝")
@RootLayout(R.layout.act_bindalipay)
public class BindAlipayActivity extends QxwzBaseActivity {
  private BindAlipayContract.Presenter mPresenter;

  @BindView(R.id.view)
  View mView;
  @BindView(R.id.tv_left)
  TextView mTvLeft;

  private BindAlipayView mBindAlipayView;

  /**
   * Runs after mView and mTvLeft are bound. attachView must come before subscribe, because
   * subscribe does nothing while the presenter has no view attached.
   */
  @AfterViews
  void onCreate() {
    mPresenter = new BindAlipayPresenter<>();
    mBindAlipayView = new BindAlipayView(mPresenter, mView);
    // Sets this activity as the view wrapper's provider.
    mBindAlipayView.setProvider(this);
    mTvLeft.setVisibility(View.VISIBLE);
    mPresenter.attachView(mBindAlipayView);
    mPresenter.subscribe();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards against onDestroy running when onCreate never built the presenter. Nulling it
    // afterwards means a later call skips detachView.
    if (ObjectUtil.nonNull(mPresenter)) {
      mPresenter.detachView();
      mPresenter = null;
    }
  }

  public static void startRouterActivity(Context context) {
    routerNavigation(context, ARouter.getInstance().build("/amb/bind-alipay"));
  }
}
