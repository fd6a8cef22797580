/*
 * Declares the redeem screen's MVP pair: the view receives tips, ad results and the presenter for
 * setup, while the presenter, bound to RedeemsView, starts the tips and ad requests.
 */
package com.qx.wz.qxwz.biz.redeem;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.AdvertiseRpc;
import com.qx.wz.qxwz.bean.RedeemTipsBean;

interface RedeemsContract extends IContract {

    abstract class View extends BaseView {
        public abstract void onGetTipsResult(RedeemTipsBean bean);
        public abstract void onGetAdsResult(AdvertiseRpc bean);
        public abstract void initView(Presenter presenter);
    }

    abstract class Presenter extends BasePresenter<RedeemsView> {
        public abstract void getRedeemTips();
        public abstract void getAds();
    }
}
