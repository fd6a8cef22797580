/*
 * Presenter base for H5 pages. On subscribe it takes the attached BaseH5View and calls its init.
 * Resume, reload and JavaScript replies are left as no-ops, and subclasses must handle share-info
 * results and activity results.
 */
package com.qx.wz.qxwz.base.h5;

import android.content.Intent;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ShareInfo;

public abstract class BaseH5Presenter extends BaseH5Contract.Presenter {
    public BaseH5DataRepository mBaseH5DataRepository;
    public String mCurrentUrl;
    public BaseH5View mBaseH5View;

    @Override
    public void subscribe() {
        // Requires attachView to have run first, as BaseH5Fragment.setUp does.
        mBaseH5View = getMvpView();
        mBaseH5View.init();
    }

    public void setmBaseH5DataRepository(BaseH5DataRepository baseH5DataRepository) {
        this.mBaseH5DataRepository = baseH5DataRepository;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void reload() {
    }

    @Override
    public void handleJsResponse(String recvTag, String args) {
    }

    @Override
    public void handleJsResponseData(String recvTag, String data) {
    }

    public abstract void onShareInfoSuccess(ShareInfo shareInfoBean);

    public abstract void onShareInfoFail(RxException e);

    public abstract void onResultInfo(int resultCode, Intent resultData);
}
