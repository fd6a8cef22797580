/*
 * Drives the related-client view. subscribe initialises the view and then asks for data, and
 * results reach the view only while one is attached. Each presenter creates its own repository in
 * the constructor.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.utils.ObjectUtil;

public class DistributorsRelateClientPresenter<V extends DistributorsRelateClientContract.View> extends DistributorsRelateClientContract.Presenter {

    protected DistributorsRelateClientDataRepository mData;

    public DistributorsRelateClientPresenter(){
        mData = new DistributorsRelateClientDataRepository();
    }

    @Override
    public void subscribe()
    {
        // With no attached view, neither initView nor fetchData runs.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            fetchData();
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void fetchDataSuccee(RelateClientRpc data) {
        if (ObjectUtil.nonNull(mMvpView)) {
            // A null result is dropped, so showData never receives null from here.
            if(ObjectUtil.nonNull(data))
            mMvpView.showData(data);
        }
    }

    @Override
    public void fetchDataFail(RxException e) {

    }


}
