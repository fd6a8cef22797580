/*
 * Declares the presenter and view base types that RedeemPresenter and RedeemView extend; the view
 * is set up by being handed its presenter.
 */
package com.qx.wz.qxwz.biz.renew;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

interface RedeemContract extends IContract {

    abstract class Presenter extends BasePresenter<RedeemView> {

    }

    abstract class View extends BaseView {
        public abstract void initView(RedeemContract.Presenter presenter);

    }
}
