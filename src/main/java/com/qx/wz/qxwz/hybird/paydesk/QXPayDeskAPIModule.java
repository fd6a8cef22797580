/*
 * Bridges two payment flows to JavaScript. pay reads optional fields from a map, falling back to
 * false or empty strings, and asks PayDeskManager to open the pay desk screen; it settles the
 * promise only on its error paths. aliPay stores the current activity and promise in fields, then
 * runs the blocking Alipay PayTask on a new thread that prepares its own Looper. The result goes
 * to a PayHandler on that looper, which resolves the stored promise with isSuccess and quits the
 * looper so the thread can end.
 */
package com.qx.wz.qxwz.hybird.paydesk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.biz.shopping.pay.PayResult;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class QXPayDeskAPIModule extends ReactContextBaseJavaModule {

    /**
     * The ReactApplicationContext rather than an activity; this is the context PayDeskManager
     * starts the screen from.
     */
    private Context mContext;

    public QXPayDeskAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }


    @ReactMethod
    public void pay(ReadableMap payMap,Promise promise){
        // Checked before payMap, so a missing activity is reported even when the map is also null.
        Activity activity = getCurrentActivity();
        if(activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        if (ObjectUtil.isNull(payMap)) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_MAP_NULL);
            return;
        }
        try {
            // A key absent from payMap leaves false or an empty string; a value of the wrong type
            // makes the getter throw, which the catch below reports as H_DO_EXCEPTION.
            boolean isPopView = false;

            String buType = "";
            String buId = "";
            String buNo = "";
            String amount = "";
            String payToken = "";

            if(payMap.hasKey("isPopView")){
                isPopView = payMap.getBoolean("isPopView");
            }
            if(payMap.hasKey("buId")){
                buId = payMap.getString("buId");
            }
            if(payMap.hasKey("buType")){
                buType = payMap.getString("buType");
            }
            if(payMap.hasKey("buNo")){
                buNo = payMap.getString("buNo");
            }
            if(payMap.hasKey("amount")){
                amount = payMap.getString("amount");
            }
            if(payMap.hasKey("payToken")){
                payToken = payMap.getString("payToken");
            }

            getBuId(buId);
            Logger.d("isPopView "+isPopView+"  buId " +buId + "  buType " + buType
                    + "  buNo "+ buNo + "  amount " +amount + "  payToken  "+payToken);
            PayDeskManager.getInstance().showReactPayDesk(mContext,buType,buId,buNo,amount,payToken);
        }catch (Exception e){
            // Failures from reading the map, logging or starting the activity all end here and are
            // reported with the exception attached.
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_DO_EXCEPTION,e);
        }
    }


    /**
     * Parses buId as a long, giving 0 for null, empty, non-numeric or out-of-range text; for
     * example "42" yields 42 and "abc" yields 0.
     */
    private long getBuId(String buId){
        long id = 0;
        try {
            id = Long.parseLong(buId);
        }catch (Exception e){
        }
        return id;
    }

    /**
     * Shared between aliPay, the pay thread and PayHandler: aliPay sets the activity and promise
     * before the thread starts, and the handler reads them when the result arrives.
     */
    private Activity mCurrentActivity;
    /**
     * The message code PayHandler switches on; any other what value skips the result handling.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Promise mPromise;
    /**
     * 调用支付宝
     */
    @ReactMethod
    public void aliPay(String orderInfo, Promise promise){
        Activity currentActivity = getCurrentActivity();
        if(currentActivity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        // An empty or null order is not rejected: it resolves with isSuccess false, the same shape
        // a failed payment produces.
        if (TextUtils.isEmpty(orderInfo)){
            WritableMap map = Arguments.createMap();
            map.putBoolean("isSuccess", false);
            promise.resolve(Result.success( map));
            return;
        }
        // Stored before aliSdkPay starts the thread because the worker and the handler read these
        // fields, not parameters.
        mCurrentActivity = currentActivity;
        mPromise = promise;
        aliSdkPay(currentActivity,orderInfo);
    }

    private void aliSdkPay(final Activity activity,String orderInfo){
        // An empty order starts no thread.
        if (!TextUtils.isEmpty(orderInfo)){
            Runnable payRunnable = () -> {
                // activity 仍存活时才发起支付
                if (activity != null && !activity.isFinishing()){
                    // payV2 blocks until the Alipay flow returns, which is why it runs on this new
                    // thread rather than the bridge thread; its result map is what the handler
                    // receives.
                    PayTask alipay = new PayTask(activity);
                    Map<String,String> result = alipay.payV2(orderInfo,true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // A plain thread has no looper; prepare gives it one so the PayHandler created
                    // next binds to it, and loop then blocks here dispatching the message until
                    // handleMessage quits.
                    Looper.prepare();
                    PayHandler payHandler = new PayHandler();
                    payHandler.sendMessage(msg);
                    Looper.loop();
                } else {
                    // When the activity is gone before paying, the stored promise gets the error
                    // and no looper is started, so the thread ends at once.
                    HybirdCodeEnum.notifyStatusAndMessage(mPromise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
                }
            };
            Thread thread = new Thread(payRunnable);
            thread.start();
        }
    }

    /**
     * Runs on the pay thread's looper. The promise is resolved only while the activity captured in
     * aliPay is still alive; otherwise it is settled with H_ACTIVITY_DOES_NOT_EXIST.
     */
    private class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw result map, and only its resultStatus decides the
                    // branch: "9000" counts as success, anything else, including null, does not.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // While the activity is alive both branches resolve and never reject. JavaScript
                    // tells the outcomes apart by isSuccess.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (mCurrentActivity != null && mCurrentActivity instanceof Activity && !mCurrentActivity.isFinishing()){
                            WritableMap map = Arguments.createMap();
                            map.putBoolean("isSuccess", true);
                            mPromise.resolve(Result.success( map));
                        } else {
                            HybirdCodeEnum.notifyStatusAndMessage(mPromise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
                        }
                    } else {
                        // resultStatus 非9000则视为支付未成功
                        if (mCurrentActivity != null && mCurrentActivity instanceof Activity && !mCurrentActivity.isFinishing()){
                            WritableMap map = Arguments.createMap();
                            map.putBoolean("isSuccess", false);
                            mPromise.resolve(Result.success( map));
                        } else {
                            HybirdCodeEnum.notifyStatusAndMessage(mPromise,HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Quitting ends Looper.loop on the pay thread so it can finish; this runs for every
            // message, including unknown what values.
            getLooper().quit();
        }
    }

    @NonNull
    @Override
    public String getName() {
        // The name JavaScript uses to look this module up in NativeModules; the JS side must use
        // the same string.
        return "QXPayDeskAPIModule";
    }
}
