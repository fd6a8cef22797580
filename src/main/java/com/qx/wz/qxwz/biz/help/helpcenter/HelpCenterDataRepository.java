/*
 * Fetches the help-center category list and keeps the latest result in one list that the presenter
 * reads back. A request reports its outcome only through callbacks on the presenter it is given.
 * The list is the state shared between the request callback and later getVideosList() reads.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.HelpCenterBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.HelpModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterDataRepository {

  private final HelpModel mModel;

  /**
   * The same instance is used for the repository's lifetime and is emptied and refilled in place,
   * so anyone holding the returned reference sees each new result.
   */
  private List<HelpCenterBean.ListBean> mVideosList = new ArrayList<>(); //知识库列表


  public HelpCenterDataRepository() {
    this.mModel = ModelManager.getModelInstance(HelpModel.class);
  }

  public void getVideosList(final HelpCenterPresenter callback) {
    mModel.getVideosList(QXHashMap.getTokenHashMap())
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .compose(callback.getDefLifecycleTransformer())
        .subscribe(new QxSingleObserver<HelpCenterBean>() {

          @Override
          public void onSucceed(HelpCenterBean response) {
            // The list is cleared before it is filled, so a null response or an empty list leaves
            // it empty instead of keeping the previous categories.
            if (CollectionUtil.notEmpty(mVideosList)) {
              mVideosList.clear();
            }
            if (ObjectUtil.nonNull(response) && CollectionUtil.notEmpty(response.getList())) {
              mVideosList.addAll(response.getList());
            }
            callback.getVideosListSuccess();
          }

          @Override
          public void onFailed(RxException e) {
            callback.getVideosListFail(e);
          }
        });
  }

  public List<HelpCenterBean.ListBean> getVideosList() {
    return mVideosList;
  }

}
