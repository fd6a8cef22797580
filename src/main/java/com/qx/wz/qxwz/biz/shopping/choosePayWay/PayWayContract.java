/*
 * Declares the two halves of the payment-method screen: the view only receives its presenter,
 * while the presenter handles pay clicks, back navigation and the initial order id.
 */
package com.qx.wz.qxwz.biz.shopping.choosePayWay;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface PayWayContract extends IContract{
    abstract class View extends BaseView{
        public abstract void initView(Presenter presenter);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void payClick();
        public abstract void backClick();
        public abstract void doSth(long orderId);
    }
}
