/*
 * Keeps paging state and the accumulated rebate-order rows for the list screen. Both fetchData and
 * fetchMoreData end in the three-argument fetchData, whose success handler merges the returned
 * page into mServiceList before calling the presenter back. fetchMoreData only sends a request
 * while the server total exceeds the rows held.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.RebateOrderRpc;
import com.qx.wz.qxwz.bean.RewardInfoBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PartnerRebateOrderModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DistributorsRebateOrderDataRepository {
    private PartnerRebateOrderModel mModel;

    /**
     * Next page to request: set to 1 when a full load starts, and raised after each response that
     * has a page list.
     */
    private int mPage = 1;

    /**
     * Server total from the last page, compared with mOffset to decide whether more pages exist.
     */
    private int totalCount = 0;

    private static final int PAGE_COUNTER_ROWS = 10;

    private List<RebateOrderRpc.PageListBean.DataBean> mServiceList;

    private RewardInfoBean mRewardInfoBean;

    /**
     * Rows held so far; 0 marks a fresh load, which makes the success handler clear the old rows.
     */
    protected int mOffset = 0;

    public DistributorsRebateOrderDataRepository(){
        this.mServiceList = new ArrayList<>();
        mModel = ModelManager.getModelInstance(PartnerRebateOrderModel.class);
    }

    public void fetchData(DistributorsRebateOrderContract.Presenter callback) {
        mPage = 1;
        mOffset = 0;
        fetchData(mPage, mOffset, callback);
    }

    public void fetchMoreData(DistributorsRebateOrderContract.Presenter callback) {
        // Example, 25 items at 10 per page: after three pages mOffset is 25, so 25 > 25 fails and
        // noMoreData is reported instead of a request for page 4.
        if (totalCount > mOffset) {
            fetchData(mPage, mOffset, callback);
        } else {
            // 没有更多数据
            callback.noMoreData();
        }
    }

    public void fetchData(int page, int offset, DistributorsRebateOrderContract.Presenter callback) {
        mModel.getPartnerRebateOrder(QXHashMap.getTokenHashMap().add("page", page).add("perPage", PAGE_COUNTER_ROWS).add("countItems",true))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<RebateOrderRpc>() {
                    @Override
                    public void onSucceed(RebateOrderRpc response) {
                        // Clearing waits for the response, so the old rows stay visible during a
                        // refresh.
                        if(offset == 0){
                            mServiceList.clear();
                            mOffset =0;
                        }
                        // A null response or page list changes no state, yet success is still
                        // reported below.
                        if (ObjectUtil.nonNull(response) && ObjectUtil.nonNull(response.getPageList())){
                            mRewardInfoBean = response.getRewardInfo();
                            mPage++;
                            totalCount = response.getPageList().getItems();
                            if (CollectionUtil.notEmpty(response.getPageList().getData())){
                                mServiceList.addAll(response.getPageList().getData());
                                mOffset = mServiceList.size();
                            }
                        }
                        callback.fetchDataSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.fetchDataFail(e);
                    }
                });
    }

    public List<RebateOrderRpc.PageListBean.DataBean> getServiceList() {
        return mServiceList;
    }

    public RewardInfoBean getRewardInfo() {
        return mRewardInfoBean;
    }
}
