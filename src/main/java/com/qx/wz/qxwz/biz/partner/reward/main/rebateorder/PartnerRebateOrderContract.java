/*
 * Declares both halves of the rebate order screen's MVP pairing. The presenter starts first-page
 * and next-page loads and receives their outcomes. The view renders list, refresh, error and
 * summary states. The presenter also exposes the loaded rows and the last response, so the view
 * can read them after a success callback.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.BillListBean;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

import java.util.List;

public interface PartnerRebateOrderContract extends IContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void fetchData();
        public abstract void fetchMoreData();
        /**
         * Callbacks that the data layer invokes when a request finishes; the presenter forwards
         * each one to the view method of the same name.
         */
        public abstract void fetchDataSuccess();
        public abstract void fetchDataFail(RxException e);
        public abstract void noMoreData();
        public abstract List<BillListBean.DataBean> getAdapterList();
        public abstract BillListBean getBillListBean();
        public abstract PartnerDocRpc getPartnerDoc();
        public abstract void getPartnerOutlineInfoSuccess(PartnerOutlineRpc outlineRpc);
    }

    abstract class View extends BaseView {
        public abstract void initView();
        public abstract void showRefreshStart();
        public abstract void fetchDataSuccess();
        public abstract void showRefreshFinish();
        public abstract void fetchDataFail(RxException e);
        public abstract void noMoreData();
        /** 显示文档 */
        public abstract void showDoc();
        public abstract void getPartnerOutlineInfoSuccess(PartnerOutlineRpc outlineRpc);
    }
}
