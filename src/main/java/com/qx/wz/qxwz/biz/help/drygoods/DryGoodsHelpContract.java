/*
 * Declares the view and presenter roles for the paged dry-goods help list. The presenter starts
 * first-page and next-page loads and exposes the loaded rows. Outcomes go back through the view's
 * success, failure and no-more-data callbacks, along with its refresh-indicator hooks.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.DryGoodsHelpBean;

import java.util.List;

interface DryGoodsHelpContract extends IContract {
    abstract class View extends BaseView {


        public abstract void getServiceSuccess();

        public abstract void getServiceFail(RxException e);

        public abstract void noMoreData();

        public abstract void initView();

        abstract void showRefreshStart();

        abstract void showRefreshFinish();

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Entry point for the first load: the implementation shows the refresh indicator and then
         * requests page one.
         */
        public abstract void fetchData();

        public abstract   void getGoodsList();
        public abstract   void getGoodsListSuccess();
        public abstract   void getGoodsListFail(RxException e);
        public abstract   void noMoreData();
        public abstract   void getMoreGoodsList();
        public abstract   List<DryGoodsHelpBean.ListBean> getAdapterList();
    }
}
