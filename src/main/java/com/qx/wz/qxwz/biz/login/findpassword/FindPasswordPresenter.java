/*
 * Relays between FindPasswordView and FindPasswordDataRepository: each view request is forwarded
 * to the repository, and each repository result is forwarded to the attached view. The repository
 * is handed this presenter at construction, so its callbacks land back here.
 */
package com.qx.wz.qxwz.biz.login.findpassword;

import android.graphics.Bitmap;

import com.qx.wz.qxwz.bean.UserInfo;

public class FindPasswordPresenter<V extends FindPasswordContract.View> extends FindPasswordContract.Presenter {

  private FindPasswordDataRepository mDataCenter;

  public FindPasswordPresenter() {
    mDataCenter = new FindPasswordDataRepository(this);
  }

  /**
   * mMvpView is used as the contract view here and below, so the attached view must be a
   * FindPasswordContract.View.
   */
  @Override
  public void subscribe() {
    // Needs attachView to have run first, since it calls straight into mMvpView.
    mMvpView.initViews();
  }

  @Override
  public void getImgCodeFormNet() {
    mDataCenter.getImgCodeFormNet();
  }

  @Override
  public void getImgCode(Bitmap bitmap) {
    mMvpView.showImgCode(bitmap);
  }

  @Override
  public void getUserInfo(String userName, String imageCode) {
    mDataCenter.getUserInfo(getContext(),userName,imageCode);
  }

  @Override
  public void getUserInfoResult(UserInfo info, Boolean isError) {
    mMvpView.dealUserInfoResult(info,isError);
  }
}
