/*
 * Declares the paired view and presenter contract for a paged rebate-order list. The presenter
 * loads the first page or later pages and reports success, failure or no more data, passing each
 * on to the view; the view then reads the rows, reward summary and distributor document back
 * through the presenter's getters.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.RebateOrderRpc;
import com.qx.wz.qxwz.bean.RewardInfoBean;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;

import java.util.List;

public interface DistributorsRebateOrderContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void fetchDataSuccess();

        public abstract void showRefreshStart();

        public abstract void showRefreshFinish();

        public abstract void fetchDataFail(RxException e);

        public abstract void noMoreData();

        public abstract void showDoc();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void fetchData();

        public abstract void fetchDataSuccess();

        public abstract void fetchDataFail(RxException e);

        public abstract void fetchMoreData();

        public abstract void noMoreData();

        /**
         * The view reads the rows here after each success callback; the callbacks themselves carry
         * no rows.
         */
        public abstract List<RebateOrderRpc.PageListBean.DataBean> getAdapterList();

        public abstract RewardInfoBean getRewardInfo();

        public abstract DistributorDocRpc getDistributorDoc();
    }
}
