/*
 * Declares the view and presenter contract for the order detail screen. The presenter pushes each
 * section of a fetched order into the View methods, including pay time, goods, price, consignee,
 * bank, batch-pay and express info. The Presenter methods are called in two ways: by the screen
 * for queries and clicks, and by the repository's network callbacks through detail and
 * onCancelResultChanged.
 */
package com.qx.wz.qxwz.biz.shopping.orderdetail;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ConsigneeBeen;
import com.qx.wz.qxwz.bean.DetailRpc;
import com.qx.wz.qxwz.bean.OrderPriceBeen;

import java.util.List;

public interface OrderDetailContract extends IContract {

    /**
     * The renderer side; the presenter calls these only after attachView has supplied an instance.
     */
    abstract class View extends BaseView {

        public abstract void initView(Presenter presenter);

        public abstract void updatePayValidTime(String status);

        /**
         * 判断是否显示倒计时
         * @param isShow
         */
        public abstract void showRight(boolean isShow);

        /**
         * Called once with the initial pay-time text and then again on every countdown tick with
         * the remaining time.
         */
        public abstract void updatePayTime(String time, int color);

        /**
         * Receives the whole order, so the view can read what it needs to start payment.
         */
        public abstract void showPayButton(DetailRpc detailRpc);

        public abstract void unShowPayButton();

        public abstract void updateOrderNo(String no);

        public abstract void updateOrderTime(String time);

        public abstract void updatePayWay(String payWay);

        public abstract void updateOrders(List<DetailRpc.OrderGoodsInfoListBean> orderGoodsInfoList);

        public abstract void updatePrice(OrderPriceBeen priceBeens);

        public abstract void updateConsigneeInfo(ConsigneeBeen consigneeBeen);

        public abstract void updateBankInfo(DetailRpc.BankPayInfo bankInfo);

        public abstract void updateBatchPayInfo(DetailRpc.BatchPayInfo batchPayInfo);

        public abstract void hidePayTimeLL();

        public abstract void showPayTimeLL();

        public abstract void updateExpressInfo(List<DetailRpc.ExpressInfo> express);
    }

    /**
     * The logic side, also the callback target for the repository's asynchronous results.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void queryDetail(long orderId);

        /**
         * Receives either a result with a null exception or a null result with the failure.
         */
        public abstract void detail(DetailRpc detailRpc, RxException e);

        public abstract void productClick(String url);

        public abstract void bankInfoClick(String url);

        public abstract void expressClick(String no);

        public abstract void payClick();

        public abstract void cancel();

        /**
         * Same pattern as detail: either a message or an exception is non-null.
         */
        public abstract void onCancelResultChanged(String message, RxException e);
    }
}
