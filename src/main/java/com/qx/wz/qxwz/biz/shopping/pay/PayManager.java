/*
 * A single shared entry point for starting payments. Two checkOrderValid variants first ask the
 * server to validate an order. On success, the first opens a PayFragment and the second opens a
 * PayDialogFragment that reports back to a listener. The other show methods open a PayFragment at
 * once for recharge or token payment. Each builds an argument Bundle with the keys PayFragment
 * reads, and the keys left out arrive there as 0 or null.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PayWayModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付管理类
 *
 * @fileName com.qx.wz.qxwz.biz.shopping.pay.PayManager.java
 */
public class PayManager {

    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class, and
     * JVM class initialisation makes that creation thread-safe.
     */
    private static class InstanceFactory {
        private static PayManager instance = new PayManager();
    }

    private PayManager() {
    }

    public static PayManager getInstance() {
        return InstanceFactory.instance;
    }


    /**
     * @param buType     订单类型
     * @description 检测订单是否有效
     */
    public void checkOrderValid(long buId,String buNo,String buType,FragmentActivity activity) {
        // buType must be non-null, since equals is called on it. A value equal to the ORDER type
        // string is sent in lower case, and any other value is sent unchanged.
        PayWayModel model = ModelManager.getModelInstance(PayWayModel.class);
        Map<String, String> map = new HashMap<>();
        map.put("buId", String.valueOf(buId));
        if (buType.equals(OrderType.ORDER.getOrderType())) {
            map.put("buType", buType.toLowerCase());
        }else {
            map.put("buType", buType);
        }

        // The token is added only for a logged-in user. Otherwise the request carries just buId
        // and buType.
        if (ConfigUtil.isLogin())
            map.put("token", ConfigUtil.getToken());

        // A successful validation opens the PayFragment with the same id, number and type.
        // onFailed below is empty, so this method itself takes no action on failure.
        model.valid(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(activity) {
                    @Override
                    public void onSucceed(String response) {
                        showOrderPayFragment(buId,buNo,buType,activity);
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }
                });
    }

    /**
     * 订单支付（支付方式页、订单详情、待支付列表）：校验订单后打开订单支付弹框 PayDialogFragment，
     * 支付结果回调 listener.onResultChanged，校验失败回调 listener.onValidFail。
     */
    public void checkOrderValid(long orderId, FragmentActivity activity, PayDialogFragment.PayListener listener) {
        PayWayModel model = ModelManager.getModelInstance(PayWayModel.class);
        Map<String, String> map = new HashMap<>();
        map.put("buId", String.valueOf(orderId));
        // This variant always validates as an ORDER, sent in lower case.
        map.put("buType", OrderType.ORDER.getOrderType().toLowerCase());
        if (ConfigUtil.isLogin())
            map.put("token", ConfigUtil.getToken());

        model.valid(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(activity) {
                    @Override
                    public void onSucceed(String response) {
                        showOrderPayDialog(orderId, activity, listener);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // A null listener is allowed; the failure is then dropped here.
                        if (listener != null) {
                            listener.onValidFail(e);
                        }
                    }
                });
    }

    private void showOrderPayDialog(long orderId, FragmentActivity activity, PayDialogFragment.PayListener listener) {
        // The dialog is silently skipped if the activity is gone, finishing, or has saved its
        // state. Showing a fragment after state is saved would throw IllegalStateException.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        PayDialogFragment fragment = new PayDialogFragment();
        Bundle bundle = new Bundle();
        // Only the order id is passed as an argument; the result listener is set directly on the
        // fragment.
        bundle.putLong("ORDER_ID", orderId);
        fragment.setArguments(bundle);
        fragment.setmListener(listener);
        fragment.show(activity.getFragmentManager(), PayDialogFragment.class.getName());
    }

    /**
     * Passes id, business number and type. The amount and pay token stay absent, so PayFragment
     * reads them as null.
     */
    private void showOrderPayFragment(long buId,String buNo,String buType,FragmentActivity activity){
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        final PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", buId);
        bundle.putString("buno", buNo);
        bundle.putString("butype", buType);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), PayFragment.class.getName());
    }

    /**
     * Opens the payment dialog at once, with no server check, to continue a recharge by business
     * number. ORDER_ID is not set, so PayFragment reads it as 0.
     */
    public void showRechargeContinueFragment(String buNo,String buType,FragmentActivity activity){
        final PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("buno", buNo);
        bundle.putString("butype", buType);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), PayFragment.class.getName());
    }

    /**
     * Starts a new recharge from an amount and type alone, with no order id or business number.
     */
    public void showRechargeNewFragment(String amount,String buType,FragmentActivity activity) {
        final PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("butype", buType);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), PayFragment.class.getName());
    }


    /**
     * Pays with a pay token and type only. This public overload differs from the private one by
     * taking no id or business number.
     */
    public void showOrderPayFragment(String payToken,String buType,FragmentActivity activity) {
        final PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paytoken", payToken);
        bundle.putString("butype", buType);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), PayFragment.class.getName());
    }


}
