/*
 * Hosts the bind-and-register screen. Once its views are bound, it builds the presenter and the
 * view helper, attaches them, and asks the presenter to subscribe, which sets up the form. The
 * third-party account info is kept both in a field and in the arguments, so a recreated fragment
 * can read it back. Both visibility changes and view setup call fetchData, which reaches the
 * presenter only while the fragment is visible and the presenter exists. Smart-verify results from
 * H5 events are fed to the view's verify widget, and on destroy the presenter is detached and
 * dropped.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;

@SuppressLint("ValidFragment")
@RootLayout(R.layout.frag_union_register)
public class UnionRegisterFragment extends QxwzBaseFragment {


  private UnionRegisterPresenter mPresenter;
  private UnionRegisterView mUnionRegisterView;
  @BindView(R.id.frag_union_register_view)
  View mView;
  //是否对用户可见
  protected boolean mIsVisibleToUser;

  // 第三方登录回来的相关信息
  private ThirdPartyInfo mThirdPartyInfo;

  /**
   * No-arg constructor for recreation; the third-party info is then restored from the arguments in
   * onCreate.
   */
  public UnionRegisterFragment() {
  }

  public UnionRegisterFragment(ThirdPartyInfo thirdPartyInfo) {
    this.mThirdPartyInfo = thirdPartyInfo;
    // Kept in the arguments too, so a fragment rebuilt by the system still has it.
    Bundle args = new Bundle();
    args.putParcelable("third_party", thirdPartyInfo);
    setArguments(args);
  }

  @SuppressWarnings("All")
  @AfterViews
  void onCreate() {
    // Falls back to the arguments only when the field is empty, as after recreation through the
    // no-arg constructor.
    if (ObjectUtil.isNull(mThirdPartyInfo) && ObjectUtil.nonNull(getArguments())) {
      mThirdPartyInfo = getArguments().getParcelable("third_party");
    }
    mPresenter = new UnionRegisterPresenter();
    mUnionRegisterView = new UnionRegisterView(getContext(), mView, mPresenter, mThirdPartyInfo);
    mUnionRegisterView.setProvider(this);
    // The view must be attached before subscribe, because subscribe calls initView only when a
    // view is attached.
    mPresenter.attachView(mUnionRegisterView);
    mPresenter.subscribe();
    fetchData();
    SensorTrackUtil.regSource("UnionLoginActivity");
  }

  
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The visibility hint can arrive before the views are bound; fetchData's presenter null check
    // covers that case, and onCreate calls fetchData again.
    this.mIsVisibleToUser = isVisibleToUser;
    fetchData();
  }

  /**
   * 加载数据
   */
  private void fetchData() {
    if (mIsVisibleToUser && ObjectUtil.nonNull(mPresenter)) {
      mPresenter.fetchData();
    }
  }

  @Override
  public void onEventOnUI(EventClass event) {
    if (ObjectUtil.isNull(event)) {
      return;
    }
    // Events are handled only while this page is visible, so a hidden page never consumes a verify
    // result.
    if (event instanceof EventSmartH5 && mIsVisibleToUser) {
      SmartCodeBean smartCodeBean = ((EventSmartH5) event).getSmartCodeBean();
      if (ObjectUtil.nonNull(mUnionRegisterView) && ObjectUtil.nonNull(mUnionRegisterView.mRegisterSvv) && ObjectUtil.nonNull(smartCodeBean)) {
        mUnionRegisterView.mRegisterSvv.smartVerifyResult(true, smartCodeBean);
      }
    }
  }

  @Override
  public void onDestroy() {
    // Nulling the presenter after detaching makes any later fetchData call a no-op.
    if (ObjectUtil.nonNull(mPresenter)) {
      mPresenter.detachView();
      mPresenter = null;
    }
    super.onDestroy();
  }
}
