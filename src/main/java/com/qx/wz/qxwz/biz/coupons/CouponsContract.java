/*
 * Declares the coupon screen's MVP roles: the presenter must load ads, and the view is set up with
 * a presenter and receives the ad result.
 */
package com.qx.wz.qxwz.biz.coupons;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.AdvertiseRpc;

interface CouponsContract extends IContract {
    abstract class Presenter extends BasePresenter<CouponsView> {
        public abstract void getAds();
    }

    abstract class View extends BaseView {
        public abstract void initView(Presenter presenter);

        public abstract void onGetAdsResult(AdvertiseRpc advertRpc);

    }
}
