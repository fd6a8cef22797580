/*
 * Declares the two abstract roles for the frozen-detail list. Presenter starts loads and receives
 * results from the data repository. View receives same-named callbacks (getFrozenDetailSuccess,
 * getTransactionTypeSuccess, getTransactionTypeFail, getFrozenDetailFail, noMoreData) that the
 * presenter forwards to it. Presenter also exposes the current type, time range and type map so
 * the view can read them.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.FrozenDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述: 交易明细（冻结金额）
 */
interface FrozenDetailListContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void noMoreData();

        /**
         * These two are package-private, so a View implementation must live in this package to
         * provide them.
         */
        abstract void showRefreshStart();

        abstract void showRefreshFinish();

        public abstract void getFrozenDetailSuccess();

        public abstract void getTransactionTypeSuccess(TransactionTypeBean bean);

        public abstract void getTransactionTypeFail(RxException e);

        public abstract void getFrozenDetailFail(RxException e);

    }

    abstract class Presenter extends BasePresenter<FrozenDetailListContract.View> {
        public abstract void fetchData();

        /**
         * The parameters are type, start time and end time, in that order. The middle name is
         * spelled strart as it stands.
         */
        public abstract void getFrozenDetailList(String type, String strart, String end);

        public abstract void noMoreData();

        public abstract void getMoreFrozenDetailList();

        public abstract void getFrozenDetailSuccess();

        /**
         * Returns the list that the repository grows page by page, not a copy of it.
         */
        public abstract List<FrozenDetailBean.DataBean> getAdapterList();

        public abstract void getTransactionType();

        public abstract void getTransactionTypeSuccess(TransactionTypeBean bean);

        public abstract void getTransactionTypeFail(RxException e);

        /**
         * Maps each type code to its display name.
         */
        public abstract HashMap<String, String> getHashType();

        public abstract void getFrozenDetailFail(RxException e);

        public abstract String getStartTime();

        public abstract String getEndTime();

        public abstract String getType();

        /**
         * May be null until subscribe has run with a view attached.
         */
        public abstract TranscationTimeManager getTranscationTimeManager();

    }
}
