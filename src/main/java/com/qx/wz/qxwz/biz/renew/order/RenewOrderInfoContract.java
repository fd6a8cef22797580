/*
 * Declares the two sides of the renewal order screen as nested abstract classes. The Presenter
 * side covers the settlement query, the callbacks the data repository reports to, user actions
 * such as agreement and confirmation, and coupon and redeem updates. The View side covers
 * rendering the goods list, price breakdown, amount due, messages and redeem label. Presenter is
 * typed on the nested View.
 */
package com.qx.wz.qxwz.biz.renew.order;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderCreateRpc;
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.bean.PriceBean;

import java.util.List;

public interface RenewOrderInfoContract extends IContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void queryOrderInfo();
        /**
         * The repository calls this with either a result or an exception, passing null for the
         * other.
         */
        public abstract void settlementResult(RenewRpc rpc, RxException e);
        public abstract void orderCreateResult(OrderCreateRpc rpc, RxException e);
        public abstract void qxAgreementClick(boolean isAgree);
        public abstract void orderSureClick();
        public abstract void firmOrder();
        public abstract void redeemClick();
        /**
         * Coupon and redeem updates arrive from the redeem screen's result.
         */
        public abstract void updateCouponId(final String couponId);
        public abstract void updateRedeemNo(final String redeemNo);
    }

    abstract class View extends BaseView{
        public abstract void initView(Presenter presenter);
        public abstract void updateInfoList(List<RenewRpc.OrderGoodsInfoListBean> infoList);
        /**
         * pay is the amount due, passed alongside the breakdown list.
         */
        public abstract void updatePriceList(List<PriceBean> priceList, PriceBean pay);
        public abstract void updatePriceDesc(final String priceDesc);
        public abstract void updatePrice(final String price);
        public abstract void showAgreeToast(final String toast);
        public abstract void updateRedeemInfo(final String redeemInfo);
    }
}
