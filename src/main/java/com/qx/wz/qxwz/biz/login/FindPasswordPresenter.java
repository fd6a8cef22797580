package com.qx.wz.qxwz.biz.login;

import android.graphics.Bitmap;

import com.qx.wz.qxwz.bean.UserInfo;

/**
 * Relays calls between the find-password view and a FindPasswordDataRepository that it creates
 * with itself as the callback target. subscribe only initializes the views; the image code is
 * fetched when the view calls getImgCodeFormNet.
 */
public class FindPasswordPresenter<V extends FindPasswordContract.View> extends FindPasswordContract.Presenter {

    private FindPasswordDataRepository mDataCenter;

    public FindPasswordPresenter() {
        this.mDataCenter = new FindPasswordDataRepository(this);
    }

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }
    @Override
    public void getImgCodeFormNet() {
        mDataCenter.getImgCodeFormNet();
    }

    @Override
    public void getImgCode(Bitmap imgCode) {
        mMvpView.showImgCode(imgCode);
    }

    @Override
    public void getUserInfo( String userName, String imageCode) {
        mDataCenter.getUserInfo(userName, imageCode);
    }

    @Override
    public void getUserInfoResult(UserInfo userInfo, Boolean isError) {
        // The isError flag and a possibly null userInfo pass through unchanged.
        mMvpView.dealUserInfoResult( userInfo,isError);
    }



}
