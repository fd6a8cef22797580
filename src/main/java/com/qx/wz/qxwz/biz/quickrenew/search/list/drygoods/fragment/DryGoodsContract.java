/*
 * Defines the two halves of the dry-goods search screen: a presenter that starts requests for hot
 * keys, associative keys and paged result lists and receives their success or failure callbacks,
 * and a view that switches between the hot-word, association and result layouts and shows those
 * outcomes. The repository calls the presenter's Success and Fail methods, and the presenter
 * passes them on to the view.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.HotKey;

import java.util.List;

interface DryGoodsContract extends IContract{
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAssociativeKeys(String searchKey);

        public abstract void getAssociativeKeysSuccess(DryGoodSearchBean bean);

        public abstract void getAssociativeKeysFail(RxException e);

        public abstract void getHotKeys();

        public abstract void getHotKeysSuccess(HotKey hotKey);

        public abstract void getHotKeysFail(RxException e);

        /**
         * getList starts a new search from the first page, while getMoreList continues the current
         * one; noMoreData is the answer when everything is already loaded.
         */
        public abstract void getList(String searchKey);

        public abstract void noMoreData();

        public abstract void getMoreList();

        public abstract void getListSuccess();

        public abstract List<DryGoodSearchBean.ListBean> getAdapterList();

        public abstract void getListFail(RxException e);

        public abstract int  getTotalCount();
    }

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void showHotWordsAndRecordView();

        public abstract void showAssociationalWordView();

        public abstract void showSearchResultView();

        public abstract void getAssociativeKeysSuccess(DryGoodSearchBean bean);

        public abstract void getAssociativeKeysFail(RxException e);

        public abstract void getHotKeysSuccess(HotKey key);

        public abstract void getHotKeysFail(RxException e);

        public abstract void getListSuccess();

        public abstract void noMoreData();

        public abstract void getListFail(RxException e);

        /**
         * These two are declared without public, so only classes in this package can implement
         * them.
         */
        abstract void showRefreshStart();

        abstract void showRefreshFinish();

    }
}
