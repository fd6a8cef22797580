package com.qx.wz.qxwz.biz.shopping.pay;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AliRpc;
import com.qx.wz.qxwz.bean.BankRpc;
import com.qx.wz.qxwz.bean.eventbus.AllRpc;

import java.util.List;

/**
 * Contract of the older order pay sheet (PayDialogFragment): each request of PayRepository's
 * order-id methods comes back through the matching *Result method, with a null exception on
 * success.
 */
public interface PayDialogContract extends IContract {

    abstract class View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 校验订单是否可以支付
         */
        public abstract void valid(long orderId);

        public abstract void validResult(RxException e);

        /**
         * 所有支付方式
         */
        public abstract void allPay();

        public abstract void allPayResult(List<AllRpc> allRpc, RxException e);

        /**
         * 支付宝支付信息
         */
        public abstract void aliPay(long orderId);

        public abstract void aliResult(AliRpc aliRpc, RxException e);

        /**
         * 银行转账信息
         */
        public abstract void bankPay(long orderId);

        public abstract void bankPayResult(BankRpc bankRpc, RxException e);

        /**
         * 银行转账：发送汇款信息短信
         */
        public abstract void bankPaySms(long orderId);

        public abstract void bankPaySmsResult(RxException e);

        public abstract void realPayClick();

        public abstract void rePayClick();
    }
}
