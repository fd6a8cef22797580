/*
 * Passes calls between the repository and the attached view. Each method checks getMvpView()
 * first, so calls made while no view is attached are dropped silently, including results that come
 * back after the view is gone.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AccountBalanceBean;
import com.qx.wz.utils.ObjectUtil;

public class CapitalAccountMainPresenter<V extends CapitalAccountMainContract.View> extends CapitalAccountMainContract.Presenter {

    private CapitalAccountMainDataRepository mModel = new CapitalAccountMainDataRepository();

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

    @Override
    public void getCapitalAccountBalance() {
        if (ObjectUtil.nonNull(getMvpView())) {
            // Passes itself so the repository can call back into getCapitalAccountBalanceSuccee or
            // getCapitalAccountBalanceFail.
            mModel.getCapitalAccountBalance(getMvpView().getContext(), this);
        }
    }

    @Override
    public void getCapitalAccountBalanceSuccee(AccountBalanceBean accountBalanceBean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCapitalAccountBalanceSuccee(accountBalanceBean);
        }
    }

    @Override
    public void getCapitalAccountBalanceFail(RxException re) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCapitalAccountBalanceFail(re);
        }
    }

}
