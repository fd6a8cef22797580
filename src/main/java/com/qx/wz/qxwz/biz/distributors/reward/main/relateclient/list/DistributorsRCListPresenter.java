/*
 * Links the list view to the data repository for one client type. Load and load-more requests go
 * to the repository with this presenter as the callback. Each callback is then passed to the
 * attached view. The adapter list is read straight from the repository.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

// Presenter之核心业务处理者,所有业务交互在此造作,并不应直接操作view.类似于java后台service,数据库操作交给Model, webView/UI应操作View
public class DistributorsRCListPresenter<V extends DistributorsRCListContract.View>
        extends DistributorsRCListContract.Presenter {
    //核心实现数据仓
    protected DistributorsRCListDataRepository mData;
    private String mType;

    public DistributorsRCListPresenter(String type) {
        mData = new DistributorsRCListDataRepository();
        this.mType=type;
    }

    //初始化
    @Override
    public void subscribe() {
        // With no view attached, subscribe does nothing. Otherwise it sets up the widgets, then
        // starts the refresh that runs the first fetch.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            mMvpView.showRefreshStart();
        }
    }

    @Override
    public void fetchData() {
        // The type given at construction goes with every request.
        mData.fetchData(this,mType);
    }

    @Override
    public void fetchMoreData() {
        mData.fetchMoreData(this,mType);
    }

    @Override
    public void fetchDataSuccess() {
        // Each callback is dropped when no view is attached.
        if (ObjectUtil.nonNull(mMvpView))
            mMvpView.fetchDataSuccess();
    }


    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(mMvpView))
            mMvpView.noMoreData();
    }

    @Override
    public void fetchDataFail(RxException e) {
        if (ObjectUtil.nonNull(mMvpView))
            mMvpView.fetchDataFail(e);
    }

    @Override
    public void fetchAccountInfoSuccess(AccountInfoBean result) {
        if (ObjectUtil.nonNull(mMvpView))
            mMvpView.fetchAccountInfoSuccess(result);
    }

    @Override
    public List<RelateClientRpc.PageListBean.DataBean> getAdapterList() {
        return mData.getServiceList();
    }

}
