/*
 * Declares the presenter and view pair for the solution detail screen. The presenter starts
 * loading and receives the recharge-detail result or error. The view sets itself up and shows that
 * result, told whether it came from a refresh or a load-more.
 */
package com.qx.wz.qxwz.biz.solution;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;

public interface SolutionDetailContract extends IContract {

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();

        public abstract void onRechargeDetailSuccess(RechargeDetailRpc rpc);

        public abstract void onRechargeDetailFail(RxException e);

    }

    public abstract class View extends BaseView {
        public abstract void initView();

        /**
         * curLoadStatus lets the view tell a refresh apart from an appended page.
         */
        public abstract void onRechargeDetailSuccess(int curLoadStatus, RechargeDetailRpc rpc);

        public abstract void onRechargeDetailFail(RxException e);

    }
}
