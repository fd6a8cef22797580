/*
 * Declares the view and presenter roles for the account list screen. The view is set up with its
 * presenter and can switch to a page index; the presenter receives order query results and loads
 * the default NTRIP config from an intent.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.content.Intent;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public interface MyAccountListContract extends IContract {

    abstract class View extends BaseView {
        /**
         * 初始化view
         * @param presenter
         */
        public abstract void initView(Presenter presenter);

        public abstract void pageShow(int pos);
    }


    /**
     * Typed on View, so the presenter's mMvpView is this abstract view.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void orderListResult(OrderQueryListRpc mOrderQueryListRpc, RxException e);

        public abstract void loadDefaultNtripConfig(Intent intent);

    }
}
