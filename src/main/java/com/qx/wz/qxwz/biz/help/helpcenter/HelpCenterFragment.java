/*
 * Hosts the help-center list as a fragment and loads it lazily. The presenter and view are wired
 * once the layout is bound. The first request runs only after that wiring exists and the fragment
 * is visible, whichever of the two happens last.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;

//帮助中心-知识库
@RootLayout(R.layout.frag_help_center)
public class HelpCenterFragment extends QxwzBaseFragment {

  @BindView(R.id.view) View mView;
  protected boolean mIsVisibleToUser;
  private HelpCenterContract.View serviceView;
  private HelpCenterContract.Presenter mPresenter;
  private boolean mIsDataLoaded;


  @AfterViews
  void onCreate() {
    {
      mPresenter = new HelpCenterPresenter();
      serviceView = new HelpCenterView(getContext(), mView, mPresenter);
      serviceView.setProvider(this);
      mPresenter.attachView(serviceView);
      mPresenter.subscribe();
      fetchData();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    mIsVisibleToUser = isVisibleToUser;
    fetchData();
  }

  private void fetchData() {
    // This allows at most one load per fragment instance. For example, a visibility hint of true
    // before onCreate is skipped because the presenter is still null, and then onCreate's own call
    // does the load. Any later visibility change returns early.
    if (mIsDataLoaded || !mIsVisibleToUser || ObjectUtil.isNull(mPresenter)) {
      return;
    }
    mPresenter.fetchData();
    mIsDataLoaded = true;

  }

  @Override
  public void onDestroy() {
    if (ObjectUtil.nonNull(mPresenter)) {
      mPresenter.detachView();
      mPresenter = null;
    }
    super.onDestroy();
  }
}
