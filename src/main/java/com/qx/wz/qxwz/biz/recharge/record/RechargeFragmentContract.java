/*
 * Declares the view and presenter sides of the recharge-record list. The presenter starts loads
 * and receives results through its callbacks, and most callbacks have a view method of the same
 * name to forward to.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;

import java.util.List;

public interface RechargeFragmentContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initView();

        /**
         * Package-private abstract, so only classes in this package can implement or call the
         * refresh-state hooks.
         */
        abstract void showRefreshStart();

        abstract void showRefreshFinish();

        public abstract void onRecordListSuccess();

        public abstract void onRecordListFail(RxException throwable);

        public abstract void onTransferInfoSuccess(TransferInfoRpc transferInfoRpc);

        public abstract void noMoreData();

    }

    /**
     * BasePresenter is typed to this contract's View, so the attached view exposes the methods
     * above.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRechargeRecordList();

        public abstract void getMoreRecordListsList();

        public abstract void onRecordListSuccess();

        public abstract void onRecordListFail(RxException throwable);

        /**
         * Returns the records the view should display after a successful load.
         */
        public abstract List<RechargeRecordRpc.DataBean> getAdapterList();

        public abstract String getStatus();

        public abstract void transferInfoByCode(String remittanceNo);

        public abstract void onTransferInfoSuccess(TransferInfoRpc transferInfoRpc);

        /**
         * Has no matching view method, so failures of the transfer-info request stay in the
         * presenter.
         */
        public abstract void onTransferInfoFail(RxException throwable);

        public abstract void noMoreData();
    }
}
