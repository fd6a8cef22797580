/*
 * Sits between the help-center view and the repository. fetchData shows the refresh indicator and
 * starts the request. The repository then calls getVideosListSuccess or getVideosListFail, which
 * forward to the view only while one is still attached. The loaded categories are read straight
 * from the repository's list.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.HelpCenterBean;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class HelpCenterPresenter<V extends HelpCenterContract.View> extends
    HelpCenterContract.Presenter {

  private HelpCenterDataRepository mModel;

  public HelpCenterPresenter() {
    mModel = new HelpCenterDataRepository();
  }

  @Override
  public void subscribe() {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().initView();
    }
  }

  //请求数据
  @Override
  public void fetchData() {
    getMvpView().showRefreshStart();
    getVideosList();
  }

  //获取知识库列表
  @Override
  public void getVideosList() {
    mModel.getVideosList(this);
  }

  //知识库列表请求成功
  @Override
  public void getVideosListSuccess() {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().getVideosListSuccess();
    }
  }

  @Override
  public List<HelpCenterBean.ListBean> getAdapterList() {
    return mModel.getVideosList();
  }

  //知识库列表请求失败
  @Override
  public void getVideosListFail(RxException e) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().getVideosListFail(e);
    }
  }
}
