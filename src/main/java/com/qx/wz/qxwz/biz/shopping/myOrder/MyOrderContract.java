/*
 * Declares the view and presenter pair for the order screen. The view is built with a presenter
 * and switches pages by position. The presenter handles a paid-tab request from an intent and
 * receives order list results or an error.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.content.Intent;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public interface MyOrderContract extends IContract {
    abstract class View extends BaseView {

        public abstract void initView(Presenter presenter);
        public abstract void pageShow(int position);
    }

    abstract class Presenter extends BasePresenter<MyOrderContract.View> {

        public abstract void showPaidTabIfRequested(Intent intent);
        public abstract void orderListResult(OrderQueryListRpc listRep, RxException rx);
    }
}
