/*
 * Forwards load requests to its own DistributorsRebateOrderDataRepository and relays the
 * repository's callbacks to the attached view, skipping them when no view is attached. The view
 * pulls rows and reward info back from the same repository through the getters, and the
 * distributor document from the shared document store.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.RebateOrderRpc;
import com.qx.wz.qxwz.bean.RewardInfoBean;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.docments.DocPath;
import com.qx.wz.qxwz.biz.docments.DocmentsDataRepository;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

public class DistributorsRebateOrderPresenter<V extends DistributorsRebateOrderContract.View> extends DistributorsRebateOrderContract.Presenter {

    protected DistributorsRebateOrderDataRepository mData;

    public DistributorsRebateOrderPresenter() {
        this.mData = new DistributorsRebateOrderDataRepository();
    }

    @Override
    public void subscribe() {
        // initView runs before showRefreshStart because initView sets the refresh listeners that
        // start the first fetch.
        if (ObjectUtil.nonNull(mMvpView)){
            mMvpView.initView();
            mMvpView.showRefreshStart();
        }
    }

    @Override
    public void fetchData() {
        mData.fetchData(this);
    }

    @Override
    public void fetchMoreData() {
        mData.fetchMoreData(this);
    }

    @Override
    public void fetchDataSuccess() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchDataSuccess();
            // The document section is refreshed after every successful page, including load-more
            // pages.
            mMvpView.showDoc();
        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.fetchDataFail(e);
        }
    }

    @Override
    public void noMoreData() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.noMoreData();
        }
    }

    @Override
    public List<RebateOrderRpc.PageListBean.DataBean> getAdapterList() {
        return mData.getServiceList();
    }

    @Override
    public RewardInfoBean getRewardInfo() {
        return mData.getRewardInfo();
    }

    @Override
    public DistributorDocRpc getDistributorDoc() {
        return (DistributorDocRpc) DocmentsDataRepository.getDoc(DocPath.DISTRIBUTOR);
    }
}
