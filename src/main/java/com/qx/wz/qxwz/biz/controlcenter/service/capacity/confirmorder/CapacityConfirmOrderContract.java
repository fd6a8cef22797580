/*
 * Defines the view and presenter roles of the order confirmation page as abstract classes within
 * one contract. The presenter receives each network result as a pair of bean and RxException, and
 * it drives the view through the update methods.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.CapacitySettlementBean;
import com.qx.wz.qxwz.bean.CreatCapacityOrderBean;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;

import java.util.List;

/**
 *
 * 【描述】：扩容流程订单确认页面契约类
 */
public interface CapacityConfirmOrderContract extends IContract {
    abstract class View extends BaseView {

        /**
         * Receives the presenter this view works with.
         */
        public abstract void initView(Presenter presenter);

        public abstract void updateNoticeTips(String tips);

        public abstract void updatePromotionList(List<CouponsApplyInfo> couponsApplyInfoList);

        public abstract void updatePriceList(List<PriceBean> list, PriceBean needPay);

        public abstract void updateInfoList(List<CapacitySettlementBean.OrderGoodsInfoListBean> list);

        public abstract void updatePriceDesc(String infoDesc);

        public abstract void updatePrice(String price);

        public abstract void showAgreeToast(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The repository calls these with the bean and a null exception on success, or with a null
         * bean and the exception on failure; info follows the same rule.
         */
        public abstract void settlementResult(CapacitySettlementBean settlementRpc, RxException e);

        public abstract void newPurchaseResult(CreatCapacityOrderBean newPurChaseRpc, RxException e);

        public abstract void promotionCountClick();

        public abstract void orderSureClick();

        public abstract void qxAgreementClick(boolean isChecked);

        public abstract void info(InfoRpc infoRpc, RxException e);

        public abstract void updateCouponId(String couponId);
    }
}
