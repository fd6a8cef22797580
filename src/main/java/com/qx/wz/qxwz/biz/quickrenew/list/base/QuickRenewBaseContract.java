/*
 * Defines the paired abstract view and presenter for the renewal list screen: the presenter loads
 * pages and reports back through getListSuccess, getListFail and noMoreData, and the view reads
 * the accumulated rows from getAdapterList. The view's refresh hooks are package-private, so only
 * classes in this package can call them.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.QuickRenewBean;

import java.util.List;

interface QuickRenewBaseContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initView();

         //获取列表失败
        public abstract void getListFail(RxException e);

        //获取列表成功
        public abstract void getListSuccess();

        abstract void showRefreshFinish();

        abstract void showRefreshStart();

        public abstract void noMoreData();
    }

    abstract class Presenter extends BasePresenter<QuickRenewBaseContract.View> {
        public abstract void getList();

        //已经没有更多数据了
        public abstract void noMoreData();

        public abstract void getMoreList();

        public abstract void getListSuccess();

        public abstract List<QuickRenewBean.ResultBean> getAdapterList();

        public abstract void getListFail(RxException e);

        /**
         * Receives the server's total row count after each successful page.
         */
        public abstract void getTotalCount(int totalCount);
    }
}
