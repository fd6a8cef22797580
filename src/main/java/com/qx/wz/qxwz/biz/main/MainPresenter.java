/*
 * Forwards lifecycle calls to the bound view, so subscribe runs initView and onResume runs
 * onResumeView; mMvpView must be set before either call.
 */
package com.qx.wz.qxwz.biz.main;

public class MainPresenter<V extends MainContract.View> extends MainContract.Presenter {
    private MainDataRepository mDataCenter;

    public MainPresenter() {
        mDataCenter = new MainDataRepository();
    }

    @Override
    public void subscribe() {
        mMvpView.initView();
    }

    @Override
    public void onResume() {
        mMvpView.onResumeView();
    }
}
