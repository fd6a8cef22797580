/*
 * Declares the paired view and presenter roles for a paged list of related clients. The presenter
 * starts fetches and relays each result back to the view through same-named callbacks. The view
 * renders refresh state, errors and account info.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;

import java.util.List;

public interface PartnerRCListContract extends IContract {

    public abstract class View extends BaseView {

        public abstract void initView();

        public abstract void showRefreshStart();

        public abstract void fetchDataSuccess();

        public abstract void showRefreshFinish();

        public abstract void noMoreData();

        public abstract void fetchDataFail(RxException e);

        public abstract void fetchAccountInfoSuccess(AccountInfoBean bean);
    }

    public abstract class Presenter extends BasePresenter<View> {
        /**
         * Reloads from the first page. The view's refresh listener calls it, and the presenter
         * passes it on with its stored type.
         */
        public abstract void fetchData();

        // 获取更多
        public abstract void fetchMoreData();

        // 请求成功
        public abstract void fetchDataSuccess();

        // 没有更多数据
        public abstract void noMoreData();

        // 请求失败
        public abstract void fetchDataFail(RxException e);

        // 请求账号信息成功
        public abstract void fetchAccountInfoSuccess(AccountInfoBean bean);

        // 供给adapter
        public abstract List<RelateClientRpc.PageListBean.DataBean> getAdapterList();
    }
}
