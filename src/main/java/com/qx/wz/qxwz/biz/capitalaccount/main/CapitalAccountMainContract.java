/*
 * Declares the two sides of the capital-account screen. The presenter asks for the balance and
 * receives the request's success or failure, which it hands on to the view's methods of the same
 * names. initView sets up static text once the presenter subscribes.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountBalanceBean;

interface CapitalAccountMainContract extends IContract {
    public abstract class View extends BaseView {
        public abstract void initView();
        public abstract void getCapitalAccountBalanceSuccee(AccountBalanceBean accountBalanceBean);
        public abstract void getCapitalAccountBalanceFail(RxException re);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getCapitalAccountBalance();
        public abstract void getCapitalAccountBalanceSuccee(AccountBalanceBean accountBalance);
        public abstract void getCapitalAccountBalanceFail(RxException re);
    }
}
