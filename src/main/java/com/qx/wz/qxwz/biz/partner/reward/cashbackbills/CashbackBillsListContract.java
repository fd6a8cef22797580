/*
 * Declares both sides of the cashback bill list screen. The view reacts to refresh start and end,
 * to the end of the data, and to a page load succeeding or failing. The presenter starts
 * first-page and next-page loads, passes results to the view, and exposes the loaded rows, the
 * bill detail, the time helper and the partner document.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.CashbackBillDetail;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;

import java.util.List;

 interface CashbackBillsListContract extends IContract {
    abstract class View extends BaseView {

        abstract void showRefreshStart();

        abstract void showRefreshFinish();

        public abstract void initView();

        public abstract void noMoreData();

        public abstract void getCashbackBillsListSuccess();

        public abstract void getCashbackBillsListFail(RxException e);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void fetchData();

        public abstract void noMoreData();

        /**
         * In the presenter shown, this starts a fresh load from page one for the given bill
         * number.
         */
        public abstract void getCashbackBillsList(String billno);

        public abstract void getMoreCashbackBillsList();

        public abstract void getCashbackBillsListSuccess();

        public abstract void getCashbackBillsListFail(RxException e);

        public abstract List<CashbackBillDetail.PageListBean.DataBean> getAdapterList();

        public abstract CashbackBillDetail getFriendsCashback();

        public abstract TranscationTimeManager getTranscationTimeManager();

        public abstract PartnerDocRpc getPartnerDoc();

    }

}
