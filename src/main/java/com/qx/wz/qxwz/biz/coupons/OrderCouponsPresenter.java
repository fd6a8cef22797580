/*
 * Presenter whose subscribe step only asks its view to build itself.
 */
package com.qx.wz.qxwz.biz.coupons;

/**
 * description: 订单可用优惠券时选择优惠券的class
 */
public class OrderCouponsPresenter<V extends OrderCouponsView> extends OrderCouponContract.Presenter{
	@Override
	public void subscribe() {
		mMvpView.initView();
	}
}
