/*
 * Pairs the abstract presenter and view for the capacity screen. The presenter receives repository
 * callbacks (product info, its failure, a rating result) and UI actions (time picks, price
 * changes). It also exposes the current buy type, number, service id and total quantity. The view
 * receives preformatted strings to display and reports the buy number the user entered.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.PromotionModel;

import java.util.List;

public interface CapacityContract extends IContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getProductInfo(CapacityProductBean  capacity);
        public abstract void getProductInfoFailed();
        public abstract void getRatingSuccess(NeedPay needPay);

        public abstract void onTimeClick();

        public abstract void changePrice(String num);

        /**
         * In CapacityPresenter, the first argument of this overload is taken as the total
         * quantity, not the number, and the second as the buy type.
         */
        public abstract void changePrice(String num, String type);

        public abstract String getType();

        public abstract String getNum();

        public abstract long getSiId();

        public abstract String getBuyTotalQuantity();
    }

    abstract class View extends BaseView {
        public abstract void initView(Presenter presenter);

        public abstract void updatePriceInfo(String info);//价格信息信息

        public abstract void updateTime(String time);

        public abstract void updateWaitPayAmount(String waitPayAmount);

        public abstract void updateWaitPayPrice(String waitPayPrice);

        public abstract void updateView(CapacityProductBean  capacity);//通过网络获取到 CapacityProductBean
        public abstract void updatePromotion(List<PromotionModel> promotion); //获取优惠信息
        public abstract void updateContact(String contact); //获取联系人

        /**
         * Hides or shows the main content, for example hiding it when loading the product fails.
         */
        public abstract void showMainView(boolean isShow);

        public abstract String getBuyNum();

    }
}
