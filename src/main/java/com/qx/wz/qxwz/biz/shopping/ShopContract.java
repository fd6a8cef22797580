/*
 * Declares the contract between the product purchase screen and its presenter. The View side
 * renders values and reports the buy count, and the Presenter side takes user actions and network
 * results. ShopView and ShopPresenter call across it in both directions, and ShopDataRepository
 * feeds its results into the Presenter's success methods.
 */
package com.qx.wz.qxwz.biz.shopping;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.PromotionModel;

import java.util.List;

public interface ShopContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initView(Presenter presenter);

        public abstract void updateView(ProductId productId);

        public abstract void updatePromotion(List<PromotionModel> promotionModelList);

        public abstract String getBuyNum();

        public abstract void updateShopCartNum(int num);

        public abstract void updatePriceInfo(String message);

        public abstract void updateTime(String time);

        public abstract void updateWaitPayPrice(String message);

        public abstract void updateWaitPayAmount(String message);

        public abstract void updateContact(String message);

        public abstract void startShopCartAnimation();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProductInfo(ProductId productId);

        /**
         * The Success methods are callbacks that ShopDataRepository invokes after a request
         * succeeds; they are not user actions.
         */
        public abstract void getCartSuccess(int num);

        public abstract void getRatingSuccess(NeedPay needPay);

        public abstract void addShopCartSuccess();

        public abstract void onTimeClick();

        /**
         * The one-argument form changes the buy count and the two-argument form changes the buy
         * time; values not given are taken from the previous call.
         */
        public abstract void changePrice(String num);

        public abstract void changePrice(String buyTotalQuantity, String type);

        public abstract void goBuy();

        public abstract void addShopCart();

        public abstract void queryShopCart();
    }
}
