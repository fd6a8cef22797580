/*
 * Sits between AboutView and AboutDataRepository. Requests from the view go to the repository with
 * this presenter as the callback, and the results come back through the success and failure
 * methods to the view. A failed version lookup is shown as "2.8.6", the same value the view uses
 * as the current version.
 */
package com.qx.wz.qxwz.biz.about;

import com.qx.wz.utils.ObjectUtil;

public class AboutPresenter<V extends AboutContract.View> extends AboutContract.Presenter {

    private AboutDataRepository mDataCenter;

    public AboutPresenter() {
        mDataCenter = new AboutDataRepository();
    }

    @Override
    public void subscribe() {
        // Runs once the view is attached. It starts the view's initial cache-size read and version
        // display.
        mMvpView.initViews();
    }

    @Override
    public void requestNewestAppVersion() {
        mDataCenter.requestNewestAppVersion(this);
    }

    @Override
    public void getNewestAppVersionSuccess(String version) {
        mMvpView.showNewestAppVersion(version);
    }

    @Override
    public void getNewestAppVersionFailed() {
        // "2.8.6" equals the current version in AboutView, so compareVersion returns 0 and the
        // view shows no update hint.
        mMvpView.showNewestAppVersion("2.8.6");
    }


    @Override
    public void getCacheSize() {
        // Skips the request when no view is attached, because the repository needs the view's
        // context.
        if(ObjectUtil.nonNull(mMvpView)) {
            mDataCenter.getCache(mMvpView.getContext(), this);
        }
    }

    @Override
    public void clearCacheSize() {
        if(ObjectUtil.nonNull(mMvpView)) {
            mDataCenter.clearCache(mMvpView.getContext(), this);
        }
    }


    @Override
    public void getCacheSizeSuccess(String size) {
        // The result may arrive after the view has been detached. In that case nothing is shown.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showCacheSize(size);
        }
    }

    @Override
    public void clearCacheSizeSuccess(String size) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showCacheSize(size);
        }
    }

    /**
     * Replaces the repository created in the constructor. Later requests use the new one.
     */
    public void setDataCenter(AboutDataRepository dataCenter){
        this.mDataCenter = dataCenter;
    }
}
