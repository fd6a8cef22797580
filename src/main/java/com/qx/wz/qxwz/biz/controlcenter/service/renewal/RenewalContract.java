/*
 * Declares the contract between the renewal screen's view and presenter. The view receives
 * ready-formatted strings and promotion lists to display, and reports the buy count the user
 * entered. The presenter receives both the repository's results (product info, its failure, the
 * rating) and the user's actions (time pick, price change, pay), and exposes the current
 * selection.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.RenewalProductBean;

import java.util.List;

public interface RenewalContract extends IContract {
    abstract class View extends BaseView {


        public abstract void initView(RenewalContract.Presenter presenter);

        public abstract void updateView(RenewalProductBean bean);

        public abstract void updateContact(String msg);

        public abstract void updatePriceInfo(String msg);

        public abstract void updateTime(String msg);

        public abstract void updateWaitPayPrice(String msg);

        public abstract void updateWaitPayAmount(String msg);

        public abstract void updatePromotion(List<PromotionModel> msg);

        public abstract String getBuyNum();

        public abstract void showMainView(boolean show);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProductInfo(RenewalProductBean bean);
        public abstract void getProductInfoFailed();

        public abstract void getRatingSuccess(NeedPay bean);

        public abstract void onTimeClick();
        /**
         * The one-argument form takes the buy count. The two-argument form takes the total
         * quantity and buy type. Each form keeps the stored values for whatever it does not pass.
         */
        public abstract void changePrice(String buyNum);
        public abstract void changePrice(String buyTotalQuantity,String type);
        public abstract long getSiId();
        public abstract String getType();
        public abstract String getNum();
        public abstract String getBuyTotalQuantity();
        public abstract void onPayClick();
    }
}
