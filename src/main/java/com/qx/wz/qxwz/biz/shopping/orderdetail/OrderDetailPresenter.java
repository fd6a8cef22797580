/*
 * Drives the order detail screen. queryDetail stores the order id and asks the repository for the
 * order, whose callback detail fans the response out to the view, section by section. When the
 * order has only a remaining-seconds count, a one-second countdown timer re-renders the pay time.
 * Pay goes through PayManager, whose outcome returns through the PayListener methods, and cancel
 * goes through the repository. Both reuse the stored order id, so queryDetail must run first. A
 * successful pay or cancel, or either of two specific error codes, sets a flag the activity reads
 * when closing.
 */
package com.qx.wz.qxwz.biz.shopping.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ConsigneeBeen;
import com.qx.wz.qxwz.bean.DetailRpc;
import com.qx.wz.qxwz.bean.OrderPriceBeen;
import com.qx.wz.qxwz.biz.shopping.logisticsdetail.LogisticsDetailActivity;
import com.qx.wz.qxwz.biz.shopping.pay.PayDialogFragment;
import com.qx.wz.qxwz.biz.shopping.pay.PayManager;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.TimeUtil;
import com.qx.wz.view.countdownview.CustomCountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements PayListener so PayManager can report back through onResultChanged and onValidFail.
 */
public class OrderDetailPresenter<V extends OrderDetailContract.View> extends OrderDetailContract.Presenter implements PayDialogFragment.PayListener {
    /**
     * Status codes compared against getStatus in showPay; only UNPAY can lead to a visible pay
     * button.
     */
    private final int UNPAY = 1;
    private final int ALREADYPAY = 2;
    private final int ALREADYPAYSERVER = 3;
    private final int CANCELBYSYS = 4;
    private final int CANCELBYEMPLOYEES = 5;
    private final int CANCELBYMINE = 6;

    private long mOrderId;

    private OrderDetailRepository mDataCenter;

    private Context mContext;

    private CustomCountDownTimer mCustomCountDownTimer;

    /**
     * Starts false, and the shown code only ever sets it to true; the activity turns it into a
     * result when closing.
     */
    private boolean isDataChanged;

    public OrderDetailPresenter(Context context) {
        mContext = context;
        // The repository keeps this presenter as its callback target.
        mDataCenter = new OrderDetailRepository(this, mContext);
    }

    @Override
    public void subscribe() {
        // Requires attachView first, since mMvpView is dereferenced directly.
        mMvpView.initView(this);
    }

    @Override
    public void queryDetail(long orderId) {
        mOrderId = orderId;
        mDataCenter.detail(orderId);
    }

    @Override
    public void detail(DetailRpc detailRpc, RxException e) {
        // On failure or a null body nothing is redrawn, so the screen keeps whatever it last
        // showed.
        if (e == null && detailRpc != null) {
            mMvpView.updateOrderNo(detailRpc.getOrderNo());
            mMvpView.updatePayWay(detailRpc.getStatusStr());
            mMvpView.updateOrderTime(detailRpc.getCreateTime());
            // Runs before the other sections and may start the countdown timer.
            payTimeUpdate(detailRpc);
            mMvpView.updateOrders(detailRpc.getOrderGoodsInfoList());
            consigneeInfoUpdate(detailRpc);
            expressInfoUpdate(detailRpc);
            bankInfoUpdate(detailRpc);
            batchPayInfoUpdate(detailRpc);
            orderPriceUpdate(detailRpc);
            showPay(detailRpc);
        }
    }

    private void expressInfoUpdate(DetailRpc detailRpc) {
        if (detailRpc == null) {
            return;
        }
        // Express details appear only when the order both allows express display and contains
        // hardware.
        if (detailRpc.isShowExpress() && detailRpc.isHaveHardware()) {
            mMvpView.updateExpressInfo(detailRpc.getExpressList());
        }
    }

    private void consigneeInfoUpdate(DetailRpc detailRpc) {
        // An empty consignee skips the whole block, so mobile and address are not shown either.
        if (detailRpc == null || TextUtils.isEmpty(detailRpc.getConsignee())) {
            return;
        }
        String consignee = detailRpc.getConsignee();
        String consigneeMobile = detailRpc.getConsigneeMobile();
        String consigneeAddress = detailRpc.getAddress();

        ConsigneeBeen consigneeBeen = new ConsigneeBeen();
        consigneeBeen.setConsignee(consignee);
        consigneeBeen.setConsigneeMobile(consigneeMobile);
        consigneeBeen.setAddress(consigneeAddress);
        mMvpView.updateConsigneeInfo(consigneeBeen);
    }

    /**
     * Relies on detail having already checked detailRpc for null; the same holds for the batch and
     * price updates below.
     */
    private void bankInfoUpdate(DetailRpc detailRpc) {
        DetailRpc.BankPayInfo bankPayInfo = detailRpc.getBankPayInfo();
        if (bankPayInfo != null) {
            mMvpView.updateBankInfo(bankPayInfo);
        }
    }

    private void batchPayInfoUpdate(DetailRpc detailRpc) {
        if (detailRpc.isPaymentBatch()) {
            mMvpView.updateBatchPayInfo(detailRpc.getBatchPayInfo());
        }
    }

    private void orderPriceUpdate(DetailRpc detailRpc) {
        OrderPriceBeen priceBeens = new OrderPriceBeen();
        priceBeens.setPayInfoListBeanList(detailRpc.getOrderPayInfoList());
        priceBeens.setNeedPayBean(detailRpc.getNeedPay());
        priceBeens.setFreightPayAmount(detailRpc.getFreightPayAmount());
        // Freight display follows the same flag as express display.
        priceBeens.setShowFreight(detailRpc.isShowExpress());
        mMvpView.updatePrice(priceBeens);
    }

    @Override
    public void productClick(String productUrl) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", productUrl);
        mContext.startActivity(intent);
    }

    @Override
    public void bankInfoClick(String bankUrl) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", bankUrl);
        mContext.startActivity(intent);
    }

    @Override
    public void expressClick(String no) {
        Intent intent = new Intent(mContext, LogisticsDetailActivity.class);
        intent.putExtra("LOGISTICS_NO", no);
        mContext.startActivity(intent);
    }

    @Override
    public void payClick() {
        // Requires mContext to be a BaseActivity; the result arrives later through onResultChanged
        // or onValidFail.
        PayManager.getInstance().checkOrderValid(mOrderId, (BaseActivity) mContext, this);
    }

    @Override
    public void cancel() {
        mDataCenter.orderCancel(mOrderId);
    }

    @Override
    public void onCancelResultChanged(String message, RxException e) {
        // On success the old timer is stopped before the new query, so a stale countdown cannot
        // overwrite the refreshed pay time.
        if (e != null) {
            dealOrderException(e);
        } else {
            stopCountDown();
            queryDetail(mOrderId);
            isDataChanged = true;
        }
    }

    /**
     * Picks the first available of cancel time, pay time, deadline text, or a positive
     * remaining-seconds count, and falls back to "--". Only the remaining-seconds branch uses the
     * order colour, starts the timer and asks the view to show the countdown area. For example,
     * remainSeconds 90 becomes 90000 ms and formats as 0 days, 0 hours, 1 minute, 30 seconds, then
     * ticks every 1000 ms.
     */
    private void payTimeUpdate(DetailRpc detailRpc) {
        int color = mContext.getResources().getColor(R.color.big);
        String title;
        String payTime;
        boolean isShow = false;
        if (!TextUtils.isEmpty(detailRpc.getCancelTime())) {
            title = mContext.getString(R.string.order_cancel_time);
            payTime = detailRpc.getCancelTime();
        } else if (!TextUtils.isEmpty(detailRpc.getPayTime())) {
            title = mContext.getString(R.string.order_pay_time);
            payTime = detailRpc.getPayTime();
        } else if (!TextUtils.isEmpty(detailRpc.getPayDeadLineTime())) {
            title = mContext.getString(R.string.order_last_time);
            payTime = detailRpc.getPayDeadLineTime();
        } else if (detailRpc.getRemainSeconds() > 0) {
            title = mContext.getString(R.string.order_last_time);
            long seconds = detailRpc.getRemainSeconds();
            payTime = formatTime(seconds * 1000);
            color = mContext.getResources().getColor(R.color.order);
            startCountDown(seconds * 1000, 1000);
            isShow = true;
        } else {
            title = mContext.getString(R.string.order_last_time);
            payTime = "--";
        }
        mMvpView.showRight(isShow);
        mMvpView.updatePayValidTime(title);
        mMvpView.updatePayTime(payTime, color);
    }

    /**
     * Safe to call repeatedly; the null check makes a second call a no-op, and the activity calls
     * it on destroy.
     */
    public void stopCountDown() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
    }

    /**
     * Any running timer is stopped first, so at most one countdown updates the view.
     */
    private void startCountDown(long millisInFuture, long countDownInterval) {
        stopCountDown();
        mCustomCountDownTimer = new CustomCountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMvpView.updatePayTime(formatTime(millisUntilFinished), mContext.getResources().getColor(R.color.order));
            }

            @Override
            public void onFinish() {
            }
        };
        mCustomCountDownTimer.start();
    }

    /**
     * Returns the milliseconds between deadLine and the current time, both converted from text by
     * TimeUtil.getTimeMillis.
     */
    private long parseTimeExpend(String deadLine) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String curData = sDateFormat.format(new Date());
        return TimeUtil.getTimeMillis(deadLine) - TimeUtil.getTimeMillis(curData);
    }

    /**
     * Zero or negative yields the pay-ended string. Otherwise the value is split into days, hours,
     * minutes and seconds; for example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
     */
    private String formatTime(long expend) {
        if (expend <= 0) {
            return mContext.getString(R.string.pay_time_end);
        } else {
            StringBuilder sb = new StringBuilder();
            int days = (int) (expend / (1000 * 60 * 60 * 24));
            int hours = (int) (expend % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            int minute = (int) (expend % (1000 * 60 * 60) / (1000 * 60));
            int second = (int) (expend % (1000 * 60) / 1000);
            sb.append(TimeUtil.formatNum(days)).append("天").append(TimeUtil.formatNum(hours)).append("小时")
                    .append(TimeUtil.formatNum(minute)).append("分").append(TimeUtil.formatNum(second)).append("秒");
            return sb.toString();
        }
    }

    private void showPay(DetailRpc detailRpc) {
        // Every status except UNPAY, including values not listed, hides the pay button; for UNPAY
        // the order's own isShowPay flag decides.
        switch (detailRpc.getStatus()) {
            case UNPAY:
                if (detailRpc.isShowPay()) {
                    mMvpView.showPayButton(detailRpc);
                } else {
                    mMvpView.unShowPayButton();
                }
                break;
            case CANCELBYSYS:
            case CANCELBYEMPLOYEES:
            case CANCELBYMINE:
            default:
                mMvpView.unShowPayButton();
                break;
        }
    }

    @Override
    public void onResultChanged(int result, Object data) {
        // Only result 0 counts: it stores 1 under the session key WHEREFROM, which the activity
        // compares when closing, and marks the data changed. Other results are ignored.
        if (result == 0) {
            SessionUtil.setInt("WHEREFROM", 1);
            isDataChanged = true;
        }
    }

    @Override
    public void onValidFail(RxException e) {
        dealOrderException(e);
    }

    private void dealOrderException(RxException e) {
        // Only these two codes trigger a delayed refresh and mark the data changed; any other
        // error is ignored here.
        if (e.getCode() == 300007 || e.getCode() == 300006) {
            refreshDelay();
            isDataChanged = true;
        }
    }

    private void refreshDelay() {
        // The Handler binds to the calling thread's looper, so this must run on a looper thread.
        // After 3000 ms it stops the timer and calls the repository directly, keeping the stored
        // order id.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopCountDown();
                mDataCenter.detail(mOrderId);
            }
        }, 3 * 1000);
    }

    public boolean isDataChanged() {
        return isDataChanged;
    }
}
