/*
 * Defines the two halves of the order screen's view–presenter pair. The presenter starts requests
 * (settlement, purchase, info) and receives each result through a callback that carries either
 * data or an exception. It then pushes the values into the view's update methods. The view is
 * given the presenter in initView so it can route clicks back as promotionCountClick,
 * qxAgreementClick and orderSureClick.
 */
package com.qx.wz.qxwz.biz.shopping.order;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;

import java.util.List;

public interface OrderInfoContract extends IContract {

    abstract class View extends BaseView {

        /**
         * Called on each subscribe with the presenter that user actions should be sent to.
         */
        public abstract void initView(Presenter presenter);

        /**
         * 更新商品列表
         */
        public abstract void updateInfoList(List<SettlementRpc.OrderGoodsInfoListBean> list);

        /**
         * 更新价格
         */
        public abstract void updatePriceList(List<PriceBean> list, PriceBean needPayBean);

        /**
         * 更新价格
         */
        public abstract void updatePriceDesc(String desc);

        /**
         * 更新价格
         */
        public abstract void updatePrice(String price);

        /**
         * 更新优惠列表
         */
        public abstract void updatePromotionList(List<CouponsApplyInfo> list);

        /**
         * 更新提示
         */
        public abstract void updateTip(String tip);

        /**
         * 显示必须同意提示
         */
        public abstract void showAgreeToast();

        /**
         * 启动支付方式选择模块
         */
        public abstract void startPayWayActivity(long orderId);

        /**
         * 显示信息弹窗
         */
        public abstract void showInfoRpcDialog(InfoRpc infoRpc);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void queryOrderInfo(String merchantCodes);

        /**
         * Each result callback receives the data with a null exception on success, or null data
         * with an exception on failure.
         */
        public abstract void settlementResult(SettlementRpc settlementRpc, RxException e);

        public abstract void newPurchaseResult(NewPurchaseRpc newPurchaseRpc, RxException e);

        public abstract void promotionCountClick();

        public abstract void info(InfoRpc infoRpc, RxException e);

        public abstract void qxAgreementClick(boolean isCheck);

        public abstract void orderSureClick();

        /**
         * The coupon id is stored here and sent later when the order is placed.
         */
        public abstract void updateCouponId(String couponId);

        public abstract void updateMerchantCode(String merchantCode);

        /**
         * Places the order for the given merchant code, using the coupon id stored at that time.
         */
        public abstract void firmOrder(String merchantCode);
    }

}
