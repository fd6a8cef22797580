/*
 * Wraps each cashier request and each older order-pay request in a method that returns nothing.
 * Each method builds a parameter map from QXHashMap.getTokenHashMap(), asks a model for a Single,
 * applies RxJavaUtil's single feed transformer and subscribes a QxSingleObserver. The observer's
 * onSucceed or onFailed then forwards the payload or the RxException to one receiver method, and
 * does nothing when that receiver is null. Cashier methods take their PayContract.PayCallback on
 * each call, while the order-id methods use the presenter fixed at construction. The models are
 * fetched once, so several requests can run on one instance and are told apart only by which
 * callback method fires.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AliRpc;
import com.qx.wz.qxwz.bean.BankRpc;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.bean.alipay.ExclusiveAccountRpc;
import com.qx.wz.qxwz.bean.eventbus.AllRpc;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.AliPayInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.CashierInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiPrepayRpc;
import com.qx.wz.qxwz.bean.newcashier.PayTypeRpc;
import com.qx.wz.qxwz.bean.newcashier.PaymentRpc;
import com.qx.wz.qxwz.bean.newcashier.TokenRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.BootAdvertiseModel;
import com.qx.wz.qxwz.model.NewCashierModel;
import com.qx.wz.qxwz.model.PayWayModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

/**
 * 收银台数据层。
 * The cashier requests (token, pay types, pay info, Alipay, transfer, balance, Huabei, cashier
 * texts and banner) go through NewCashierModel and report to a PayContract.PayCallback. The
 * order-id requests of the older pay sheet (valid, allPayWay, ali, bankPay, bankPaySms) go through
 * PayWayModel and report to a PayDialogContract.Presenter. Every request carries the login token
 * when logged in; a null value is sent as "".
 */
public class PayRepository {
    /**
     * CMS key of the banner config; its payDesk list holds the cashier banner.
     */
    private static final String BANNER_CMS = "/v2/api/code/rn-config-banners";

    /**
     * Source of the Singles for every cashier method except the banner, which uses
     * mBootAdvertiseModel.
     */
    private NewCashierModel mCashierModel;
    /**
     * Used only by the five order-id methods, whose results go to mDialogPresenter.
     */
    private PayWayModel mPayWayModel;
    /**
     * Used only by getActivityBanner, which reads the banner config through getAdvertise with a
     * cms parameter.
     */
    private BootAdvertiseModel mBootAdvertiseModel;
    /**
     * Shows the loading dialog while a request of the pay chain runs; may be null.
     */
    private Context mContext;
    /**
     * Receiver of the older order-id requests; null when built for the cashier.
     */
    private PayDialogContract.Presenter mDialogPresenter;

    /**
     * Leaves mDialogPresenter null, so valid, allPayWay, ali, bankPay and bankPaySms report to no
     * one on an instance built here. Cashier results go to the callback passed to each method.
     */
    public PayRepository(PayContract.PayCallback callback, Context context) {
        mContext = context;
        initModels();
    }

    /**
     * Builds an instance for the older pay sheet. The presenter is held for the instance's whole
     * life and receives every order-id result.
     */
    public PayRepository(PayDialogContract.Presenter presenter, Context context) {
        mDialogPresenter = presenter;
        mContext = context;
        initModels();
    }

    /**
     * Run by both constructors, so every model field is set before any request method can use it.
     */
    private void initModels() {
        mCashierModel = ModelManager.getModelInstance(NewCashierModel.class);
        mPayWayModel = ModelManager.getModelInstance(PayWayModel.class);
        mBootAdvertiseModel = ModelManager.getModelInstance(BootAdvertiseModel.class);
    }

    //=============================== 收银台 ===============================

    /**
     * 充值：按金额新建充值流水并获取 payToken
     */
    public void tokenRechargeNew(String amount, String payChannel, final PayContract.PayCallback callback) {
        // amount and payChannel are sent exactly as given, with no parsing or formatting. The
        // TokenRpc handed to the callback carries the payToken that the later cashier calls send.
        mCashierModel.rechareNewToken(QXHashMap.getTokenHashMap()
                .add("amount", amount)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<TokenRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<TokenRpc>(mContext) {
                    @Override
                    public void onSucceed(TokenRpc rpc) {
                        // The callback is checked when the result arrives, so with a null callback
                        // the request still runs but its outcome is dropped.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTokenRechargeNewSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // No retry is made; the caller learns of the failure only through
                        // onTokenRechargeNewFail.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTokenRechargeNewFail(e);
                        }
                    }
                });
    }

    /**
     * 订单：按订单获取 payToken
     */
    public void tokenByOrder(String buId, String buNo, String buType, String payChannel,
                             final PayContract.PayCallback callback) {
        // buId, buNo and buType identify the business document. Unlike valid, buType is sent
        // exactly as the caller gives it, with no case change.
        mCashierModel.getTokenByOrder(QXHashMap.getTokenHashMap()
                .add("buId", buId)
                .add("buNo", buNo)
                .add("buType", buType)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<TokenRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<TokenRpc>(mContext) {
                    @Override
                    public void onSucceed(TokenRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTokenByOrderSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTokenByOrderFail(e);
                        }
                    }
                });
    }

    /**
     * 充值：按已有充值流水号获取 payToken（继续充值）
     */
    public void tokenByRecharge(String buNo, String buType, String payChannel,
                                final PayContract.PayCallback callback) {
        // The same parameters as tokenByOrder but without buId, so an existing recharge is looked
        // up by its number alone.
        mCashierModel.getTokenByRecharge(QXHashMap.getTokenHashMap()
                .add("buNo", buNo)
                .add("buType", buType)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<TokenRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<TokenRpc>(mContext) {
                    @Override
                    public void onSucceed(TokenRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTokenByRechargeSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTokenByRechargeFail(e);
                        }
                    }
                });
    }

    /**
     * 可用的支付方式
     */
    public void payType(String payToken, String payChannel, final PayContract.PayCallback callback) {
        // Takes the payToken produced by one of the token methods above. As in each payToken
        // request here except huabeiInfoList, payChannel is sent alongside it.
        mCashierModel.payType(QXHashMap.getTokenHashMap()
                .add("payToken", payToken)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<List<PayTypeRpc>>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<PayTypeRpc>>(mContext) {
                    @Override
                    public void onSucceed(List<PayTypeRpc> list) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onPayTypeSuccess(list);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onPayTypeFail(e);
                        }
                    }
                });
    }

    /**
     * payToken 对应的待支付业务单
     */
    public void payInfo(String payToken, String payChannel, final PayContract.PayCallback callback) {
        // On success the PaymentRpc is handed on unchanged; its status is one of the strings
        // listed in OrderStatusType.
        mCashierModel.payInfo(QXHashMap.getTokenHashMap()
                .add("payToken", payToken)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<PaymentRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<PaymentRpc>(mContext) {
                    @Override
                    public void onSucceed(PaymentRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onPayInfoSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onPayInfoFail(e);
                        }
                    }
                });
    }

    /**
     * 资金账户余额
     */
    public void accountBalanceInfo(final PayContract.PayCallback callback) {
        // Sends only the base token map, with no payToken or channel, so the result does not
        // depend on the current payment. Its status is compared against the AccountStatus strings.
        mCashierModel.accountBalanceInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<AccountBalanceInfoRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AccountBalanceInfoRpc>(mContext) {
                    @Override
                    public void onSucceed(AccountBalanceInfoRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onAccountBalanceSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onAccountBalanceFail(e);
                        }
                    }
                });
    }

    /**
     * 支付宝支付：获取调起 SDK 的订单串（body）
     */
    public void aliPayInfo(String payToken, String payChannel, final PayContract.PayCallback callback) {
        // The AliPayInfoRpc is handed on unchanged; launching the payment SDK with it is up to the
        // callback.
        mCashierModel.aliPayInfo(QXHashMap.getTokenHashMap()
                .add("payToken", payToken)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<AliPayInfoRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AliPayInfoRpc>(mContext) {
                    @Override
                    public void onSucceed(AliPayInfoRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onAliPayInfoSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onAliPayInfoInfoFail(e);
                        }
                    }
                });
    }

    /**
     * 银行转账：收款账户信息
     */
    public void transferInfoByToken(String payToken, String payChannel, final PayContract.PayCallback callback) {
        // Returns the receiving account for an offline transfer. transferPay below is the separate
        // step that confirms the transfer was made.
        mCashierModel.transferInfoByToken(QXHashMap.getTokenHashMap()
                .add("payToken", payToken)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<ExclusiveAccountRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ExclusiveAccountRpc>(mContext) {
                    @Override
                    public void onSucceed(ExclusiveAccountRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTransferInfoSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTransferInfoFail(e);
                        }
                    }
                });
    }

    /**
     * 银行转账：确认已线下转账
     */
    public void transferPay(String payToken, String payChannel, final PayContract.PayCallback callback) {
        // Uses the untyped transformer and an Object observer because the response body is
        // ignored. Success is reported by onTransferPaySuccess with no argument.
        mCashierModel.transferPay(QXHashMap.getTokenHashMap()
                .add("payToken", payToken)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(mContext) {
                    @Override
                    public void onSucceed(Object data) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTransferPaySuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onTransferPayFail(e);
                        }
                    }
                });
    }

    /**
     * 收银台文案（CMS）
     */
    public void casherInfo(final PayContract.PayCallback callback) {
        // The observer here is built without mContext, unlike the pay-chain requests, so this text
        // load gets no context from the repository.
        mCashierModel.cashierInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<CashierInfoRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CashierInfoRpc>() {
                    @Override
                    public void onSucceed(CashierInfoRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onCasherInfoSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onCasherInfoFail(e);
                        }
                    }
                });
    }

    /**
     * 收银台顶部活动 banner（与启动页广告同一份 CMS 配置）
     */
    public void getActivityBanner(final PayContract.PayCallback callback) {
        // BANNER_CMS is added as the cms parameter, and the observer again gets no mContext. The
        // whole BootAdvertiseRpc goes to the callback, which has to pick out the payDesk list.
        mBootAdvertiseModel.getAdvertise(QXHashMap.getTokenHashMap().add("cms", BANNER_CMS))
                .compose(RxJavaUtil.<BootAdvertiseRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<BootAdvertiseRpc>() {
                    @Override
                    public void onSucceed(BootAdvertiseRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onActivityBannerSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onActivityBannerFail(e);
                        }
                    }
                });
    }

    /**
     * 花呗分期：可选分期列表
     */
    public void huabeiInfoList(String payToken, final PayContract.PayCallback callback) {
        // Sends payToken only, with no payChannel, unlike the other payToken requests in this
        // class.
        mCashierModel.huabeiInfoList(QXHashMap.getTokenHashMap().add("payToken", payToken))
                .compose(RxJavaUtil.<List<HuaBeiInfoRpc>>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<HuaBeiInfoRpc>>(mContext) {
                    @Override
                    public void onSucceed(List<HuaBeiInfoRpc> list) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onHuaBeiInfoListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onHuaBeiInfoListFail(e);
                        }
                    }
                });
    }

    /**
     * 花呗分期：预下单，返回调起 SDK 的订单串
     */
    public void huabeiPrepay(String payToken, String hbConfCode, String payChannel,
                             final PayContract.PayCallback callback) {
        // hbConfCode is the installment option chosen by the caller. It is sent together with
        // payToken and payChannel, and the resulting HuaBeiPrepayRpc is handed on unchanged.
        mCashierModel.huabeiPrepay(QXHashMap.getTokenHashMap()
                .add("payToken", payToken)
                .add("hbConfCode", hbConfCode)
                .add("payChannel", payChannel))
                .compose(RxJavaUtil.<HuaBeiPrepayRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<HuaBeiPrepayRpc>(mContext) {
                    @Override
                    public void onSucceed(HuaBeiPrepayRpc rpc) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onHuaBeiPrePaySuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.onHuaBeiPrepayFail(e);
                        }
                    }
                });
    }

    //=============================== 订单支付（旧） ===============================

    /**
     * 校验订单是否可以支付：成功回调 validResult(null)
     */
    public void valid(long orderId) {
        // OrderType.ORDER.getOrderType() is "ORDER", and toLowerCase turns it into "order", the
        // form this older request sends. The order id goes in as buId.
        mPayWayModel.valid(QXHashMap.getTokenHashMap()
                .add("buId", orderId)
                .add("buType", OrderType.ORDER.getOrderType().toLowerCase()))
                .compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {
                    @Override
                    public void onSucceed(String data) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            // The String body is discarded. A null argument is the only success
                            // signal the presenter receives.
                            mDialogPresenter.validResult(null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            // A non-null RxException here tells the presenter that the order may
                            // not be paid or that the request itself failed.
                            mDialogPresenter.validResult(e);
                        }
                    }
                });
    }

    public void allPayWay() {
        // Takes no order id, so the list does not depend on the order. allPayResult gets either
        // the list with a null exception, or null with the exception.
        mPayWayModel.allPay(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<List<AllRpc>>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<List<AllRpc>>(mContext) {
                    @Override
                    public void onSucceed(List<AllRpc> list) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.allPayResult(list, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.allPayResult(null, e);
                        }
                    }
                });
    }

    public void ali(long orderId) {
        // The id is sent as orderId, not as buId the way valid sends it. aliResult gets either the
        // AliRpc or the exception, with the other argument null.
        mPayWayModel.aliPayInfo(QXHashMap.getTokenHashMap().add("orderId", orderId))
                .compose(RxJavaUtil.<AliRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AliRpc>(mContext) {
                    @Override
                    public void onSucceed(AliRpc rpc) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.aliResult(rpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.aliResult(null, e);
                        }
                    }
                });
    }

    public void bankPay(long orderId) {
        // Uses the same orderId form as ali. The BankRpc or the exception reaches bankPayResult,
        // with the other argument null.
        mPayWayModel.bankPayInfo(QXHashMap.getTokenHashMap().add("orderId", orderId))
                .compose(RxJavaUtil.<BankRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<BankRpc>(mContext) {
                    @Override
                    public void onSucceed(BankRpc rpc) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.bankPayResult(rpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.bankPayResult(null, e);
                        }
                    }
                });
    }

    public void bankPaySms(long orderId) {
        // The String reply is dropped as in valid; bankPaySmsResult(null) means the SMS request
        // succeeded.
        mPayWayModel.bankPaySms(QXHashMap.getTokenHashMap().add("orderId", orderId))
                .compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {
                    @Override
                    public void onSucceed(String data) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.bankPaySmsResult(null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(mDialogPresenter)) {
                            mDialogPresenter.bankPaySmsResult(e);
                        }
                    }
                });
    }
}
