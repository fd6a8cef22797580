/*
 * Runs a cashier screen for order payment and account recharge. It first obtains a pay token, then
 * loads the supported pay methods, selects a default, and fetches order details plus data specific
 * to that method. On confirm it checks the order and dispatches to a balance-password dialog, the
 * Alipay SDK, a bank transfer or a HuaBei installment prepay, and reports each result to the view
 * and to analytics. State is shared across the callback chain: mPayToken must be set before any
 * request after the token phase, and mCurrentPayCode, set only in queryPayData, is read by
 * checkOrderStatus, realPay and sensorTrack.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.base.QxwzBaseReactActivity;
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
import com.qx.wz.qxwz.util.SensorTrackUtil;

import java.util.List;
import java.util.Map;

/**
 * 描述：订单、充值支付  presenter
 */

public class PayPresenter extends PayContract.Presenter implements PayContract.PayCallback {
    /**
     * Value of Message.what that tags Alipay results posted to mHandler; the handler ignores any
     * other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private long mOrderId;          //订单id
    private String mBuType;         //业务类型
    private String mAmount;         //金额
    private String mBuNo;           // 订单号
    /**
     * Stays null until the first pay-method list arrives or the user picks a method.
     */
    private String mCurrentPayCode; //当前选中支付方式
    private Context mContext;
    /**
     * Built with this presenter as the callback target for every request; setmDataCenter can
     * replace it.
     */
    private PayRepository mDataCenter;
    /**
     * Either passed in or filled by one of the three token callbacks; every request after the
     * token phase sends it.
     */
    private String mPayToken;
    private CashierInfoRpc mCashierInfoRpc;
    private BootAdvertiseRpc mBootAdvertiseRpc;
    private PaymentRpc mPaymentRpc;
    private List<PayTypeRpc> mAllPayList;       //所有支持的支付方式列表
    private AccountBalanceInfoRpc mAccountBalanceInfoRpc;

    /**
     * Only stores state; no request is sent until subscribe runs.
     */
    public PayPresenter(Context context, long orderId, String buNo, String amount, String buType, String payToken) {
        this.mContext = context;
        mDataCenter = new PayRepository(this, mContext);
        this.mOrderId = orderId;
        this.mBuNo = buNo;
        this.mAmount = amount;
        this.mBuType = buType;
        this.mPayToken = payToken;
    }

    @Override
    public void subscribe() {
        // The view is initialised before any request. The token chain, the cashier info and the
        // banner requests run independently, so their callbacks can arrive in any order.
        mMvpView.initView();
        getPayToken();
        casherInfo();
        activityBanner();
    }

    /**
     * 获取Token，先获取token，再获取支付信息
     */
    private void getPayToken() {
        // ORDER gets a token from the order id. PREPAY reuses a token it already has, else uses
        // buNo, else asks for a new token from the amount. Any other buType goes straight to
        // payType with the token it was given. Example: PREPAY with an empty token and buNo "R1"
        // takes tokenByRecharge.
        if (OrderType.ORDER.getOrderType().equals(mBuType)) {
            tokenByOrder();

        } else if (OrderType.PREPAY.getOrderType().equals(mBuType)) {
            //账户充值
            if (!TextUtils.isEmpty(mPayToken)) {
                //已经有payToken,先获取订单信息
                payType();

            } else if (!TextUtils.isEmpty(mBuNo)) {
                //已经有buNo,先获取订单信息
                tokenByRecharge();

            } else {
                //重新获取payToken
                rechargeNewToken();

            }
        } else {
            payType();
        }
    }

    /**
     * 按照充值流水 获取token
     */
    @Override
    public void rechargeNewToken() {
        // Only the amount and channel identify this recharge; the server issues the token.
        mDataCenter.tokenRechargeNew(mAmount, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onTokenRechargeNewSuccess(TokenRpc rpc) {
        // A null response ends the chain quietly, so no pay methods are ever loaded.
        if (rpc == null) {
            return;
        }

        // Stored before payType because payType reads mPayToken.
        mPayToken = rpc.getToken();
        payType();
    }

    @Override
    public void onTokenRechargeNewFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }

    /**
     * 订单id获取token
     */
    @Override
    public void tokenByOrder() {
        // The numeric order id is sent as a string together with buNo and buType.
        mDataCenter.tokenByOrder(String.valueOf(mOrderId), mBuNo, mBuType, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onTokenByOrderSuccess(TokenRpc rpc) {
        if (rpc == null) {
            return;
        }

        // Same continuation as the recharge path: keep the token, then load pay methods.
        mPayToken = rpc.getToken();
        payType();
    }

    @Override
    public void onTokenByOrderFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }

    /**
     * 充值流水号 获取token
     */
    @Override
    public void tokenByRecharge() {
        mDataCenter.tokenByRecharge(mBuNo, mBuType, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onTokenByRechargeSuccess(TokenRpc rpc) {
        if (rpc == null) {
            return;
        }
        mPayToken = rpc.getToken();
        payType();
    }

    @Override
    public void onTokenByRechargeFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }

    //========================================================================
    //==================获取所有的支付方式=======================
    @Override
    public void payType() {
        // The response arrives in onPayTypeSuccess or onPayTypeFail.
        mDataCenter.payType(mPayToken, PayChannel.ANDROID.getPayChannel(), this);
    }


    @Override
    public void onPayTypeSuccess(List<PayTypeRpc> info) {
        // The list is kept for getCurrentRpc and the view. The default-method request is fired
        // before the view redraws, and an empty list still reaches the view.
        mAllPayList = info;
        requestFirstData(info);
        mMvpView.updateChoosePayWayView(mAllPayList);

    }

    @Override
    public void onPayTypeFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }

    /**
     * 请求默认支付方式的数据
     */
    public void requestFirstData(List<PayTypeRpc> allPayList) {
        // With no methods nothing is selected, so mCurrentPayCode keeps its previous value.
        if (allPayList == null || allPayList.size() == 0) {
            return;
        }

        // The first entry flagged as default wins, otherwise the first entry. Example: [A,
        // B(default), C] gives B; with no flag it gives A.
        PayTypeRpc rpc = getDefaultPay(allPayList);
        if (rpc == null) {
            rpc = allPayList.get(0);
        }
        queryPayData(rpc.getPaymentMethodCode());
    }

    private void queryPayData(String payCode) {
        // An empty code leaves the earlier selection in place.
        if (TextUtils.isEmpty(payCode)) {
            AppToast.showToast("获取支付方式信息异常");
            return;
        }
        // Set before any request so that later callbacks and confirmPay see the new method. Order
        // info is fetched again on every selection. Only balance, bank and HuaBei need extra data
        // now; Alipay fetches its order string at confirm time.
        mCurrentPayCode = payCode;
        payInfo();
        if (payCode.equals(PayCode.BALANCE_PAY.getPayCode())) {
            accountBalanceInfo();

        } else if (payCode.equals(PayCode.BANK_PAY.getPayCode())) {
            transferInfo();

        } else if (payCode.equals(PayCode.HUABEI_INSTALLMENT.getPayCode())) {
            //花呗分期
            huabeiInfoList();
        }
    }

    /**
     * 根据payToken 获取订单信息
     */
    @Override
    public void payInfo() {
        mDataCenter.payInfo(mPayToken, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onPayInfoSuccess(PaymentRpc rpc) {
        // The server's buType, buNo and buId replace the values from the constructor, so later
        // analytics and getters use the server's order. buId is parsed as a long.
        mPaymentRpc = rpc;
        mBuType = rpc.getBuType();
        mBuNo = rpc.getBuNo();
        mOrderId = Long.parseLong(rpc.getBuId());
        mMvpView.updatePayInfoView(rpc);
    }

    @Override
    public void onPayInfoFail(RxException e) {
        // The view drops stale order details before the error toast is shown.
        mMvpView.clearOldPayInfo();
        AppToast.showToast(e.getMsg());
    }

    @Override
    public void accountBalanceInfo() {
        mDataCenter.accountBalanceInfo(this);
    }

    @Override
    public void onAccountBalanceSuccess(AccountBalanceInfoRpc rpc) {
        // Cached for the frozen-account check in checkOrderStatus and for the password dialog's
        // arguments.
        this.mAccountBalanceInfoRpc = rpc;
        mMvpView.updateAccountBalanceView(rpc);
    }

    @Override
    public void onAccountBalanceFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }


    //================================= 支付宝支付 =============================
    @Override
    public void aliPayInfo() {
        mDataCenter.aliPayInfo(mPayToken, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onAliPayInfoSuccess(AliPayInfoRpc rpc) {
        // The signed order string goes to the SDK; aliSdkPay ignores an empty body.
        aliSdkPay(rpc.getBody());
    }

    @Override
    public void onAliPayInfoInfoFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }

    //===========转账支付
    @Override
    public void transferInfo() {
        mDataCenter.transferInfoByToken(mPayToken, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onTransferInfoSuccess(ExclusiveAccountRpc rpc) {
        // Without a response the bank details view is left unchanged.
        if (rpc == null) {
            return;
        }
        mMvpView.updateBankInfoView(rpc);
    }

    @Override
    public void onTransferInfoFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }


    //线下转账支付
    @Override
    public void transferPay() {
        // Bank transfer needs no SDK step; the server call itself is the payment.
        mDataCenter.transferPay(mPayToken, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onTransferPaySuccess() {
        //告知用户支付成功
        mMvpView.showPaySuccessView();
        // Success and failure both report to analytics with the current method's name.
        sensorTrack();
    }

    @Override
    public void onTransferPayFail(RxException e) {
        mMvpView.showPayFailView();
        sensorTrack();
    }


    /**
     * 校验订单状态并开启支付
     */
    @Override
    public void confirmPay() {
        // Payment starts only if every check in checkOrderStatus passes; each failure shows its
        // own toast.
        if (checkOrderStatus()) {
            realPay();
        }
    }

    /**
     * 订单是否可以支付
     *
     * @return
     */
    private boolean checkOrderStatus() {
        // A missing order or empty status is treated as illegal. PAID and ILLEGAL are rejected,
        // and any other status passes.
        if (mPaymentRpc == null || TextUtils.isEmpty(mPaymentRpc.getStatus())) {
            AppToast.showToast(mContext.getString(R.string.order_info_illegal));
            return false;
        }

        if (OrderStatusType.PAID.getValue().equals(mPaymentRpc.getStatus())) {
            AppToast.showToast(mContext.getString(R.string.order_info_has_pay));
            return false;

        }

        if (OrderStatusType.ILLEGAL.getValue().equals(mPaymentRpc.getStatus())) {
            AppToast.showToast(mContext.getString(R.string.order_info_illegal));
            return false;

        }

        // Balance payment also needs the balance info loaded and an account that is not FROZEN.
        // Other methods skip this.
        if (mCurrentPayCode.equals(PayCode.BALANCE_PAY.getPayCode())) {
            if (mAccountBalanceInfoRpc == null) {
                AppToast.showToast(mContext.getString(R.string.account_info_illegal));
                return false;
            }
            if (mAccountBalanceInfoRpc.getStatus().equals(AccountStatus.FROZEN.getValue())) {
                AppToast.showToast(mContext.getString(R.string.balance_account_tips));
                return false;
            }
        }

        return true;
    }


    /**
     * UI层 重试 调用
     */
    @Override
    public void rePay() {
        // Retrying repeats the selection for the current method, which fetches order info again,
        // and then the pay info view returns.
        sendPayService(mCurrentPayCode);
        mMvpView.showPayInfoView();
    }


    /**
     * 获取收银台信息
     */
    @Override
    public void casherInfo() {
        // Cashier info does not depend on the token, so subscribe can request it in parallel.
        mDataCenter.casherInfo(this);
    }

    /**
     * 获取收银台  activityBanner
     */
    @Override
    public void activityBanner() {
        mDataCenter.getActivityBanner(this);
    }

    /**
     * 获取花呗分期列表
     */
    @Override
    public void huabeiInfoList() {
        mDataCenter.huabeiInfoList(mPayToken, this);
    }

    /**
     * 花呗分期 预下单
     */
    @Override
    public void huabeiPrePay() {
        // The installment option comes from the view. Without one no request is sent; otherwise
        // its conf code is sent with the token.
        HuaBeiInfoRpc rpc = mMvpView.getChoosedHuabei();
        if (rpc == null) {
            AppToast.showToast(mContext.getString(R.string.huabei_info_illegal));
            return;
        }

        mDataCenter.huabeiPrepay(mPayToken, rpc.getHbConfCode(), PayChannel.ANDROID.getPayChannel(), this);
    }


    // =================================  end  =====================================


    //==========================收银台
    @Override
    public void onCasherInfoSuccess(CashierInfoRpc rpc) {
        // Kept for getmCashierInfoRpc as well as passed to the view.
        mCashierInfoRpc = rpc;
        mMvpView.onCashierInfoSuccess(rpc);
    }

    @Override
    public void onCasherInfoFail(RxException e) {
        mMvpView.onCasherInfoFail(e);
    }

    @Override
    public void onActivityBannerSuccess(BootAdvertiseRpc rpc) {
        // The banner is only stored; the view reads it through getmBootAdvertiseRpc.
        mBootAdvertiseRpc = rpc;
    }

    @Override
    public void onActivityBannerFail(RxException e) {
        mMvpView.onActivityBannerFail(e);
    }

    //===========花呗分期
    @Override
    public void onHuaBeiInfoListSuccess(List<HuaBeiInfoRpc> rpc) {
        mMvpView.onHuaBeiInfoListSuccess(rpc);
    }

    @Override
    public void onHuaBeiInfoListFail(RxException e) {
        // A fixed message is shown here instead of the server's message.
        AppToast.showToast(mContext.getString(R.string.huabei_info_illegal));
    }


    @Override
    public void onHuaBeiPrePaySuccess(HuaBeiPrepayRpc rpc) {
        // The prepay body goes through the same SDK path as plain Alipay, so the result appears in
        // mHandler.
        aliSdkPay(rpc.getBody());
    }

    /**
     * 预置接口调用失败  提示用户
     */
    @Override
    public void onHuaBeiPrepayFail(RxException e) {
        AppToast.showToast(e.getMsg());
    }


//=========================================================================
//====================================  支付宝支付 ==========================

    Handler mHandler = new Handler() {
        // The Handler is built without an explicit Looper, so it binds to the thread that creates
        // the presenter. The view calls below run on that thread rather than on the payment
        // thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status "9000" counts as success. Every other status, including an
                    // empty one, shows the failure view.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // If the screen is gone or finishing, the result is dropped without a view
                        // update or analytics.
                        if (mContext == null ||
                                !(mContext instanceof Activity) ||
                                ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mMvpView.showPaySuccessView();
                        sensorTrack();

                    } else {
                        if (mContext == null ||
                                !(mContext instanceof Activity) ||
                                ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        mMvpView.showPayFailView();
                        sensorTrack();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 真正调用支付
     */
    public void realPay() {
        // Dispatches on the selected method. Balance opens the password dialog, Alipay first
        // fetches the order string, bank pays directly, HuaBei prepays. An unknown code does
        // nothing.
        if (mCurrentPayCode.equals(PayCode.BALANCE_PAY.getPayCode())) {
            showABalanceVerifyFragment();

        } else if (mCurrentPayCode.equals(PayCode.ALIPAY_PAY.getPayCode())) {
            //支付宝支付
            aliPayInfo();

        } else if (mCurrentPayCode.equals(PayCode.BANK_PAY.getPayCode())) {
            transferPay();

        } else if (mCurrentPayCode.equals(PayCode.HUABEI_INSTALLMENT.getPayCode())) {
            //花呗分期
            huabeiPrePay();
        }
    }

    /**
     * 展示输入密码的弹出窗
     */
    public void showABalanceVerifyFragment() {
        // The dialog reports through this listener. On failure only analytics is recorded, and no
        // failure view is shown.
        BalancePayVerifyFragment verifyDialog = new BalancePayVerifyFragment();
        /**
         * 回调支付结果
         */
        BalancePayVerifyPresenter.BalancePaySuccessListener listener = new BalancePayVerifyPresenter.BalancePaySuccessListener() {
            @Override
            public void onBalancePaySuccess() {
                mMvpView.showPaySuccessView();
                sensorTrack();

            }

            @Override
            public void onBalancePayFail() {
                sensorTrack();

            }
        };
        verifyDialog.setmBalancePayListener(listener);

        // The dialog gets the token and the cached balance info under these keys.
        Bundle bundle = new Bundle();
        bundle.putString("payToken", mPayToken);
        bundle.putSerializable("ACCOUNT_BALANCE_INFO", mAccountBalanceInfoRpc);
        verifyDialog.setArguments(bundle);
        if (mContext == null) {
            return;
        }

        // Shown only through the support fragment manager of either base activity type; any other
        // Context shows nothing.
        if (mContext instanceof QxwzBaseActivity) {
            verifyDialog.show(((QxwzBaseActivity) mContext).getSupportFragmentManager(), BalancePayVerifyFragment.class.getName());
        }
        if (mContext instanceof QxwzBaseReactActivity) {
            verifyDialog.show(((QxwzBaseReactActivity) mContext).getSupportFragmentManager(), BalancePayVerifyFragment.class.getName());
        }
    }

    /**
     * 展示所有支付列表
     */
    public void showAllPayWay() {
        // Picking a method runs the same selection path as the default choice, so order and method
        // data are fetched again.
        ChoosePaymentDialogFragment dialog = new ChoosePaymentDialogFragment();
        dialog.setmChoosePayCallback(new AllPayAdapter.ChoosePayCallback() {
            @Override
            public void onChoose(PayTypeRpc rpc) {
                sendPayService(rpc.getPaymentMethodCode());
            }
        });
        Bundle bundle = new Bundle();
        // An empty string is passed instead of null when nothing is selected yet.
        bundle.putString("PAY_CODE", TextUtils.isEmpty(mCurrentPayCode) ? "" : mCurrentPayCode);
        bundle.putString("payToken", mPayToken);
        dialog.setArguments(bundle);
        if (mContext == null) {
            return;
        }

        if (mContext instanceof QxwzBaseActivity) {
            dialog.show(((QxwzBaseActivity) mContext).getSupportFragmentManager(), ChoosePaymentDialogFragment.class.getName());
        }
        if (mContext instanceof QxwzBaseReactActivity) {
            dialog.show(((QxwzBaseReactActivity) mContext).getSupportFragmentManager(), ChoosePaymentDialogFragment.class.getName());
        }
    }


    /**
     * 开启支付请求
     */
    private void sendPayService(String payCode) {
        // Runs the same selection logic; actual payment still needs confirmPay.
        queryPayData(payCode);
    }


    /**
     * 支付宝app支付
     */
    private void aliSdkPay(final String orderInfo) {
        // Without an order string the SDK is not started and the view gets no result.
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }

        final Runnable payRunnable = () -> {
            // mContext is used as an Activity; a finishing Activity cancels the call before the
            // SDK starts.
            if (mContext == null || (((Activity) mContext)).isFinishing()) {
                return;
            }
            PayTask alipay = new PayTask((Activity) mContext);
            // payV2 blocks until the user leaves the Alipay flow, which is why it runs on its own
            // thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The result map returns to the handler's thread inside a message tagged SDK_PAY_FLAG.
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Every payment attempt starts a new thread.
        payThread.start();
    }


    //====================================================================


    public void setmDataCenter(PayRepository mDataCenter) {
        this.mDataCenter = mDataCenter;
    }

    /**
     * 获取当前选取支付方式
     *
     * @return
     */
    public String getmCurrentPayCode() {
        return mCurrentPayCode;
    }

    /**
     * 获取所有支付方式
     *
     * @return
     */
    public List<PayTypeRpc> getmAllPayList() {
        return mAllPayList;
    }

    /**
     * 获取当前支付方式rpc
     *
     * @return
     */
    public PayTypeRpc getCurrentRpc() {
        // Linear search of the loaded list by code. It returns null for an empty list, no
        // selection, or no matching entry.
        if (mAllPayList == null || mAllPayList.size() == 0) {
            return null;
        }

        if (TextUtils.isEmpty(mCurrentPayCode)) {
            return null;
        }

        for (PayTypeRpc rpc : mAllPayList) {
            if (rpc.getPaymentMethodCode().equals(mCurrentPayCode)) {
                return rpc;
            }
        }
        return null;
    }

    /**
     * 获取默认支付方式
     *
     * @return
     */
    private PayTypeRpc getDefaultPay(List<PayTypeRpc> allPayList) {
        // Returns the first flagged entry; null lets requestFirstData fall back to the first item.
        for (PayTypeRpc rpc : allPayList) {
            if (rpc.isDefaultSelected()) {
                return rpc;
            }
        }
        return null;
    }

    public String getmBuType() {
        return mBuType;
    }

    public CashierInfoRpc getmCashierInfoRpc() {
        return mCashierInfoRpc;
    }

    public BootAdvertiseRpc getmBootAdvertiseRpc() {
        return mBootAdvertiseRpc;
    }

    public PaymentRpc getmPaymentRpc() {
        return mPaymentRpc;
    }

    public long getmOrderId() {
        return mOrderId;
    }

    /**
     * 订单号
     *
     * @return
     */
    public String getmBuNo() {
        return mBuNo;
    }


    /**
     * 支付结果埋点
     */
    private void sensorTrack() {

        String orderId = null;
        try {
            // Converts the long order id, possibly replaced by onPayInfoSuccess, to text for the
            // event.
            orderId = String.valueOf(mOrderId);
        } catch (Exception e) {
        }

        String name = null;
        // Only balance, Alipay and bank have a name; HuaBei and any other code send a null name.
        if (mCurrentPayCode.equals(PayCode.BALANCE_PAY.getPayCode())) {
            name = "余额支付";
        } else if (mCurrentPayCode.equals(PayCode.ALIPAY_PAY.getPayCode())) {
            name = "支付宝";
        } else if (mCurrentPayCode.equals(PayCode.BANK_PAY.getPayCode())) {
            name = "银行转账";
        }

        Log.e("AAA", "  sensor track order pay");
        // Sends the order number, id, business type and the amount due from the last loaded order
        // info.
        SensorTrackUtil.trackWebOrderPayAll(mBuNo, orderId, mBuType, mPaymentRpc.getNeedPay(), name);

    }


}
