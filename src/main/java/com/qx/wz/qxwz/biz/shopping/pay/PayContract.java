/*
 * Groups the three roles of the payment screen. View holds the screen hooks, and Presenter holds
 * the actions for cashier info, payment types, Huabei installments, account balance, bank
 * transfer, Alipay details and payment itself. PayCallback pairs each data request with a success
 * method and a failure method. Presenter is typed on this contract's View through BasePresenter,
 * and several View hooks take the same result types that PayCallback delivers, such as the Huabei
 * list, the Huabei prepay response, the activity banner and the cashier info.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.BalancePayBean;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.bean.alipay.ExclusiveAccountRpc;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.AliPayInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.CashierInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiPrepayRpc;
import com.qx.wz.qxwz.bean.newcashier.PayTypeRpc;
import com.qx.wz.qxwz.bean.newcashier.PaymentRpc;
import com.qx.wz.qxwz.bean.newcashier.TokenRpc;

import java.util.List;

public interface PayContract extends IContract {

    /**
     * Screen side of the contract; failures reach it as RxException, so an implementation can read
     * the error when it shows it.
     */
    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void clearOldPayInfo();

        /**
         * Huabei results arrive as two success/failure pairs, one for the installment list and one
         * for the prepay response.
         */
        public abstract void onHuaBeiInfoListSuccess(List<HuaBeiInfoRpc> huaBeiInfoRpcList);

        public abstract void onHuaBeiInfoListFail(RxException e);

        public abstract void onHuaBeiPrePaySuccess(HuaBeiPrepayRpc huaBeiPrepayRpc);

        public abstract void onHuaBeiPrepayFail(RxException e);

        public abstract void onActivityBannerFail(RxException e);

        public abstract void onActivityBannerSuccess(BootAdvertiseRpc bootAdvertiseRpc);

        /**
         * The failure hook is named onCasherInfoFail and the success hook onCashierInfoSuccess, so
         * overriding code must match each name exactly.
         */
        public abstract void onCasherInfoFail(RxException e);

        public abstract void onCashierInfoSuccess(CashierInfoRpc cashierInfoRpc);

        /**
         * 更新银行转账账号信息view
         *
         * @param payInfoRpc
         */
        public abstract void updateBankInfoView(ExclusiveAccountRpc payInfoRpc);

        /**
         * 更新账户余额支付
         *
         * @param accountBalanceInfo
         */
        public abstract void updateAccountBalanceView(AccountBalanceInfoRpc accountBalanceInfo);

        /**
         * 获取选中的花呗分期数据
         *
         * @return
         */
        public abstract HuaBeiInfoRpc getChoosedHuabei();

        /**
         * Takes the same PaymentRpc type that PayCallback.onPayInfoSuccess delivers.
         */
        public abstract void updatePayInfoView(PaymentRpc paymentRpc);

        /**
         * 更新可选支付方式view
         *
         * @param payTypeList
         */
        public abstract void updateChoosePayWayView(List<PayTypeRpc> payTypeList);

        /**
         * 显示支付中的view
         */
        public abstract void showInPayingView();

        /**
         * Together with showInPayingView and showPayInfoView, these are the hooks that switch the
         * page between its paying, success, failure and info states.
         */
        public abstract void showPaySuccessView();

        public abstract void showPayFailView();

        public abstract void showPayInfoView();

        /**
         * 显示余额支付弹框
         */
        public abstract void showBalanceAlertDialog(BalancePayBean balancePayBean);
    }

    /**
     * Action side of the contract; none of its methods take arguments, so each must draw any
     * token, pay code or chosen item it needs from state it already holds or from the view.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void casherInfo();

        public abstract void payInfo();

        public abstract void huabeiInfoList();

        public abstract void huabeiPrePay();

        /**
         * 活动广告
         */
        public abstract void activityBanner();

        /**
         * 账户余额支付
         */
        public abstract void accountBalanceInfo();

        /**
         * 重新支付
         */
        public abstract void rePay();

        /**
         * 确认支付方法
         */
        public abstract void confirmPay();

        /**
         * 银行转账
         */
        public abstract void transferInfo();

        /**
         * 支付宝收款
         */
        public abstract void aliPayInfo();

        /**
         * 支付方式
         */
        public abstract void payType();

        /**
         * 充值新的token
         */
        public abstract void rechargeNewToken();

        /**
         * 充值
         */
        public abstract void tokenByRecharge();

        /**
         * 订单
         */
        public abstract void tokenByOrder();

        /**
         * 银行转账
         */
        public abstract void transferPay();
    }

    /**
     * Receives the results of the data requests; each request has a success method that carries
     * its parsed result and a failure method that carries an RxException.
     */
    interface PayCallback {
        void onCasherInfoSuccess(CashierInfoRpc cashierInfoRpc);

        void onCasherInfoFail(RxException e);

        void onPayInfoSuccess(PaymentRpc paymentRpc);

        void onPayInfoFail(RxException e);

        /**
         * The only success method without an argument: a transfer payment reports completion
         * without any result object.
         */
        void onTransferPaySuccess();

        void onTransferPayFail(RxException e);

        void onTransferInfoSuccess(ExclusiveAccountRpc exclusiveAccountRpc);

        void onTransferInfoFail(RxException throwable);

        void onAliPayInfoSuccess(AliPayInfoRpc aliPayInfoRpc);

        /**
         * Named onAliPayInfoInfoFail while its success pair is onAliPayInfoSuccess, so overriding
         * code must match each name exactly.
         */
        void onAliPayInfoInfoFail(RxException throwable);

        void onPayTypeSuccess(List<PayTypeRpc> payTypeList);

        void onPayTypeFail(RxException throwable);

        void onTokenRechargeNewSuccess(TokenRpc token);

        void onTokenRechargeNewFail(RxException throwable);

        void onTokenByRechargeSuccess(TokenRpc token);

        void onTokenByRechargeFail(RxException throwable);

        void onTokenByOrderSuccess(TokenRpc token);

        void onTokenByOrderFail(RxException throwable);

        /**
         * Receives the same BootAdvertiseRpc type that View.onActivityBannerSuccess takes.
         */
        void onActivityBannerSuccess(BootAdvertiseRpc battleBootAdvertiseRpc);

        void onActivityBannerFail(RxException e);

        void onHuaBeiInfoListSuccess(List<HuaBeiInfoRpc> huaBeiInfoList);

        void onHuaBeiInfoListFail(RxException throwable);

        void onHuaBeiPrePaySuccess(HuaBeiPrepayRpc huaBeiPrepayRpc);

        void onHuaBeiPrepayFail(RxException throwable);

        /**
         * The balance result has the same type as the argument of View.updateAccountBalanceView.
         */
        void onAccountBalanceSuccess(AccountBalanceInfoRpc data);

        void onAccountBalanceFail(RxException throwable);
    }
}
