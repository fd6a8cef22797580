/*
 * Declares the view and presenter contracts for the related-client list screen. The presenter
 * takes load requests and repository callbacks. It passes each result on to the view method with
 * the same name, so the result callbacks in the two classes match one to one.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;

import java.util.List;

public interface DistributorsRCListContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView();
        public abstract void showRefreshStart();
        public abstract void fetchDataSuccess();
        public abstract void noMoreData();
        public abstract void fetchDataFail(RxException e);
        public abstract void showRefreshFinish();

        public abstract void fetchAccountInfoSuccess(AccountInfoBean result);
    }

    abstract class Presenter extends BasePresenter<DistributorsRCListContract.View> {
        public abstract void fetchData();
        public abstract void fetchMoreData();

        public abstract void fetchDataSuccess();
        public abstract void noMoreData();
        public abstract void fetchDataFail(RxException e);

        public abstract void fetchAccountInfoSuccess(AccountInfoBean result);

        /**
         * Gives the list the view hands to its adapter after each successful load. The shown
         * presenter returns the repository's own list here.
         */
        public abstract List<RelateClientRpc.PageListBean.DataBean> getAdapterList();
    }
}
