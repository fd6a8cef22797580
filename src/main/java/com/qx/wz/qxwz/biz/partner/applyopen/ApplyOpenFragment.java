/*
 * Hosts the open-partner screen. Once its views are bound, it builds the presenter and view
 * wrapper, connects them and starts loading. It then passes smart-verification results from events
 * on to the view, and detaches the presenter on destroy.
 */
package com.qx.wz.qxwz.biz.partner.applyopen;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_apply_open_parter)
public class ApplyOpenFragment extends QxwzBaseFragment {
  @BindView(R.id.view) View mView;

  private ApplyOpenPresenter mPresenter;
  private ApplyOpenView mApplyOpenView;

  @AfterViews
  void onCreate() {
    mPresenter = new ApplyOpenPresenter<ApplyOpenContract.View>();
    mApplyOpenView = new ApplyOpenView(getContext(), mView, mPresenter);
    mApplyOpenView.setProvider(this);
    // Attaching must come before subscribe, because subscribe calls initView on the attached view
    // and later responses are forwarded only while a view is attached.
    mPresenter.attachView(mApplyOpenView);
    mPresenter.subscribe();
  }

  @Override
  public void onEventOnUI(EventClass ec) {
    if (ObjectUtil.isNull(ec)) {
      return;
    }
    if (ec instanceof EventSmartH5) {
      SmartCodeBean smartCodeBean = ((EventSmartH5) ec).getSmartCodeBean();
      if (ObjectUtil.nonNull(mApplyOpenView) && ObjectUtil.nonNull(smartCodeBean)) {
        mApplyOpenView.smartVerifyResult(true, smartCodeBean);
      }
    }
  }

  @Override
  public void onDestroy() {
    if(ObjectUtil.nonNull(mPresenter)){
      mPresenter.detachView();
      // Clearing the field keeps a second onDestroy from detaching again.
      mPresenter = null;
    }
    super.onDestroy();
  }
}
