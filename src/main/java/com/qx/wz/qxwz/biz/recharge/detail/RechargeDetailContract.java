/*
 * Declares the presenter and view roles for the recharge detail screen. The presenter starts
 * loading in initData and receives the repository's success or failure. The view sets itself up in
 * initView and receives each result with its load status, so it knows whether to replace or append
 * rows.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;

public interface RechargeDetailContract extends IContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 初始化数据
         */
        public abstract void initData();


        public abstract void onRechargeDetailSuccess(RechargeDetailRpc rpc);


        public abstract void onRechargeDetailFail(RxException ex);

    }

    abstract class View extends BaseView {
        /**
         * 初始化界面
         */
        public abstract void initView();


        public abstract void onRechargeDetailSuccess(int loadStatus, RechargeDetailRpc rpc);


        public abstract void onRechargeDetailFail(RxException ex);

    }

}
