/*
 * Lists the user's unpaid orders and shows a live payment countdown for each one. When list data
 * arrives, prepareRefreshList starts one CustomCountDownTimer per order that has remaining
 * seconds, keyed by order id in mCountDownTimerMap. refreshItem then binds each row's time text
 * and hangs a tick listener on that order's timer. A timer is cancelled and dropped when its order
 * is cancelled, its data changes, a pay result arrives or the fragment is destroyed. The pay and
 * cancel buttons carry the order id in their view tag.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.qx.wz.qxwz.biz.shopping.pay.PayDialogFragment;
import com.qx.wz.qxwz.biz.shopping.pay.PayManager;
import com.qx.wz.qxwz.util.TimeTransformUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.view.countdownview.CustomCountDownTimer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WaitPayFragment extends OrderFagment implements PayDialogFragment.PayListener {

    /**
     * Maps an order id to its running timer, so reloading the list never restarts a countdown that
     * is already running for that order.
     */
    private HashMap<Long, CustomCountDownTimer> mCountDownTimerMap;

    @Override
    protected void initChildView() {
        super.initChildView();

        // The map is created here, not at its declaration. prepareRefreshList, refreshItem and
        // cancelAllTimer all read it, so initChildView must run before any of them.
        mCountDownTimerMap = new HashMap<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void prepareGetData() {
        // Picks the unpaid status as the order filter this fragment loads.
        mStatus = UNPAY;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.order_pay:
                // The tag holds the order id as a boxed Long that the cast unboxes. A tag of any
                // other type would throw ClassCastException.
                long payOrderId = (long) v.getTag();
                // Checks that the order is still valid before paying, with this fragment as the
                // listener. A failed check arrives in onValidFail below.
                PayManager.getInstance().checkOrderValid(payOrderId, getActivity(), WaitPayFragment.this);
                break;
            case R.id.order_cancel:
                final long cancelOrderId = (long) v.getTag();
                // The cancel request is sent only from afterDilog, that is, once the dialog's
                // listener fires, not when the button is clicked.
                DialogUtil.dialog("\u60a8\u786e\u5b9a\u8981\u53d6\u6d88\u8ba2\u5355\u5417", getContext(), new DialogListener() {
                    @Override
                    public void afterDilog() {
                        myOrderDataRepository.orderCancel(cancelOrderId);
                    }
                });
                break;
        }
    }

    @Override
    protected void prepareRefreshList(List<OrderQueryListRpc.OrderListBean> orderListBeans) {
        super.prepareRefreshList(orderListBeans);

        // Only orders with remaining seconds above zero get a timer, and only if none exists yet
        // for that id. For example, remainSeconds 125 gives a 125000 ms timer that ticks every
        // 1000 ms.
        for (OrderQueryListRpc.OrderListBean orderListBean : orderListBeans) {
            if (orderListBean.getRemainSeconds() > 0) {
                CustomCountDownTimer timerDown = mCountDownTimerMap.get(orderListBean.getOrderId());
                if (timerDown == null) {
                    // onTick and onFinish are empty here. Row text is updated through the
                    // TimeTickListener that refreshItem attaches.
                    CustomCountDownTimer countDownTimer = new CustomCountDownTimer(orderListBean.getRemainSeconds() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    // The map stores the value that start() returns, under the order id.
                    timerDown = countDownTimer.start();
                    mCountDownTimerMap.put(orderListBean.getOrderId(), timerDown);
                }
            }
        }

        // Drops every tick listener after new data arrives, so callbacks bound to rows from before
        // the refresh stop writing. Rows bound afterwards attach fresh listeners.
        resetTimeTickListener();
    }

    @Override
    protected void refreshItem(final ViewHolder viewHolder, final OrderQueryListRpc.OrderListBean bean) {
        super.refreshItem(viewHolder, bean);

        // The tag records which order this recycled holder shows now. Countdown callbacks compare
        // against it and skip the write once the holder shows another order.
        viewHolder.payTimeTv.setTag(bean.getOrderId());
        // Resets the colour to grey on every bind, because a recycled holder may still carry the
        // highlight colour from a countdown row.
        viewHolder.payTimeTv.setTextColor(getResources().getColor(R.color.color_999999));
        // The branches are checked in order: cancel time, then pay time, then fixed deadline, then
        // live countdown, then "--". An order with both a cancel time and a pay time shows the
        // cancel time.
        if (!TextUtils.isEmpty(bean.getCancelTime())) {
            viewHolder.payDescTimeTv.setText(getString(R.string.order_cancel_time));
            viewHolder.payTimeTv.setText(bean.getCancelTime());
        } else if (!TextUtils.isEmpty(bean.getPayTime())) {
            viewHolder.payDescTimeTv.setText(getString(R.string.order_pay_time));
            viewHolder.payTimeTv.setText(bean.getPayTime());
        } else if (!TextUtils.isEmpty(bean.getPayDeadLineTime())) {
            viewHolder.payDescTimeTv.setText(getString(R.string.order_last_time));
            viewHolder.payTimeTv.setText(bean.getPayDeadLineTime());
        } else if (bean.getRemainSeconds() > 0) {
            viewHolder.payDescTimeTv.setText(getString(R.string.order_last_time));
            viewHolder.payTimeTv.setTextColor(getResources().getColor(R.color.order));
            CustomCountDownTimer customCountDownTimer = mCountDownTimerMap.get(bean.getOrderId());
            // With no timer, or a timer at zero, the row shows the expired text and returns before
            // any listener is attached.
            if (customCountDownTimer == null || customCountDownTimer.getCurrentMillisTime() <= 0) {
                viewHolder.payTimeTv.setText(getString(R.string.pay_time_end));
                return;
            }
            // Writes the current value at once instead of waiting for the next tick. For example,
            // 125000 ms left gives 125 seconds to formatTime.
            if ((long) viewHolder.payTimeTv.getTag() == bean.getOrderId()) {
                viewHolder.payTimeTv.setText(TimeTransformUtil.formatTime(customCountDownTimer.getCurrentMillisTime() / 1000));
            }
            // The listener left on the holder that showed this order before is dropped, so every
            // bind attaches one to this holder. It captures this holder, so the tag check keeps it
            // from writing into a holder rebound to another order.
            customCountDownTimer.setmTimeTickListener(null);
            if (customCountDownTimer.getmTimeTickListener() == null) {
                customCountDownTimer.setmTimeTickListener(new CustomCountDownTimer.TimeTickListener() {
                    @Override
                    public void onTimeTick(long millisUntilFinished) {
                        if ((long) viewHolder.payTimeTv.getTag() == bean.getOrderId()) {
                            viewHolder.payTimeTv.setText(TimeTransformUtil.formatTime(millisUntilFinished / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if ((long) viewHolder.payTimeTv.getTag() == bean.getOrderId()) {
                            viewHolder.payTimeTv.setText(getString(R.string.pay_time_end));
                        }
                    }
                });
            }
        } else {
            viewHolder.payDescTimeTv.setText(getString(R.string.order_last_time));
            viewHolder.payTimeTv.setText("--");
        }
    }

    /**
     * Removes each timer's listener, cancels the timer, then empties the map, so a later list load
     * creates new timers from fresh remaining seconds.
     */
    public void cancelAllTimer() {
        for (Map.Entry<Long, CustomCountDownTimer> item : mCountDownTimerMap.entrySet()) {
            CustomCountDownTimer timer = item.getValue();
            if (timer.getmTimeTickListener() != null) {
                timer.setmTimeTickListener(null);
            }
            timer.cancel();
        }
        mCountDownTimerMap.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every countdown when the fragment is destroyed.
        cancelAllTimer();
    }

    @Override
    protected void onCanCelResult(String msg, RxException exception) {
        super.onCanCelResult(msg, exception);

        // An error refreshes the list only for the codes handled in dealOrderException. A success
        // reloads the data through initData.
        if (exception != null) {
            dealOrderException(exception);
        } else {
            initData();
        }
    }

    @Override
    protected void onCancelSuccessed(long orderId) {
        super.onCancelSuccessed(orderId);
        // The cancelled order leaves the unpaid list, so its timer is stopped and forgotten.
        removeCountDownTimer(orderId);
    }

    @Override
    protected void onListDataChanged(long orderId) {
        super.onListDataChanged(orderId);
        removeCountDownTimer(orderId);
    }

    @Override
    public void onResultChanged(int what, Object obj) {
        // Only what == 0 is handled. If obj is a Long, that order's timer is dropped. initData
        // reloads in either case.
        if (what == 0) {
            if (obj != null && obj instanceof Long) {
                long orderId = (long) obj;
                removeCountDownTimer(orderId);
            }
            initData();
        }
    }

    /**
     * Does nothing when the id has no timer.
     */
    private void removeCountDownTimer(long orderId) {
        CustomCountDownTimer customCountDownTimer = mCountDownTimerMap.get(orderId);
        if (customCountDownTimer != null) {
            customCountDownTimer.cancel();
            mCountDownTimerMap.remove(orderId);
        }
    }

    /**
     * Removes listeners only. The timers keep running, so their countdown state survives, and the
     * next bind reattaches a listener.
     */
    private void resetTimeTickListener() {
        for (Map.Entry<Long, CustomCountDownTimer> item : mCountDownTimerMap.entrySet()) {
            CustomCountDownTimer timer = item.getValue();
            if (timer.getmTimeTickListener() != null) {
                timer.setmTimeTickListener(null);
            }
        }
    }

    @Override
    public void onValidFail(RxException e) {
        dealOrderException(e);
    }

    private void dealOrderException(RxException exception) {
        // Only these two codes trigger a delayed refresh. Any other code is ignored here.
        if (exception.getCode() == 300007 || exception.getCode() == 300006) {
            refreshListDelay();
        }
    }

    private void refreshListDelay() {
        // The no-argument Handler posts to the current thread's Looper. After 3000 ms it refreshes
        // the list and clears the listeners left from the old rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
                resetTimeTickListener();
            }
        }, 3000);
    }
}
