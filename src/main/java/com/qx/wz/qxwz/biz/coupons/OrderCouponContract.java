/*
 * MVP contract for the order coupon screen: the view exposes initView, and the presenter is a
 * BasePresenter typed to that view.
 */
package com.qx.wz.qxwz.biz.coupons;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

interface OrderCouponContract extends IContract {
    abstract class View extends BaseView{

        public abstract void initView();
    }
    abstract class  Presenter extends BasePresenter<View>{

    }
}
