/*
 * Runs Alipay's V2 authorization for one JavaScript call and settles that call's promise with the
 * outcome. A doAliSdkAuthV2 overload starts a worker thread that calls AuthTask.authV2, which
 * returns its result map synchronously. The map is posted to mHandler, whose handleMessage checks
 * the status and either resolves the promise with the auth code or reports H_ALIPAY_AUTH_EFAILED.
 * The promise is the state shared between the call and the callback, and it is set to null after
 * each report.
 */
package com.qx.wz.qxwz.hybird.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.alipay.sdk.app.AuthTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.alipay.AuthInfo;
import com.qx.wz.qxwz.bean.alipay.AuthResult;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class AliPaySdkManager {
    /**
     * Value of Message.what that marks a result from the auth thread; handleMessage ignores any
     * other value.
     */
    private static final int SDK_AUTH_FLAG = 1;

    private static final String ALIPAY_AUTH_CODE_FAILURE = "alipay_auth_code_failure";

    private Context mContext;
    /**
     * Promise of the pending call. It is replaced by setPromise and set to null once a result is
     * reported.
     */
    private Promise mPromise;

    /**
     * The context must be an Activity, since both overloads cast it when building the AuthTask.
     */
    public AliPaySdkManager(Context context, Promise promise) {
        this.mContext = context;
        this.mPromise = promise;
    }

    public void setPromise(Promise promise) {
        this.mPromise = promise;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the manager, and handleMessage runs there rather than on the auth thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // A null result map is dropped without touching the promise.
                    if (ObjectUtil.nonNull(msg.obj)) {
                        //使用JSON获取数据较麻烦不如使用Map来获取数据
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        if (ObjectUtil.nonNull(authResult)) {
                            String resultStatus = authResult.getResultStatus();

                            // 判断resultStatus 为“9000”且“result_code”为“200”则代表授权成功
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                //获取授权码
                                String authCode = authResult.getAuthCode();
                                // Success needs status 9000, result code 200 and a non-blank auth
                                // code. JavaScript then receives the map {authCode: ...} wrapped
                                // by Result.success.
                                if (StringUtil.isNotBlank(authCode) && ObjectUtil.nonNull(mPromise)) {
                                    mPromise.resolve(Result.success(transferAuthResult(authCode)));
                                    mPromise = null;
                                } else {
                                    // Status and code matched but no auth code came back, so the
                                    // call fails with the 9000 status as its message.
                                    HybirdCodeEnum.notifyStatusAndMessage(mPromise,
                                            HybirdCodeEnum.H_ALIPAY_AUTH_EFAILED, resultStatus);
                                    mPromise = null;
                                }
                            } else {
                                // 其他状态值则为授权失败
                                HybirdCodeEnum.notifyStatusAndMessage(mPromise,
                                        HybirdCodeEnum.H_ALIPAY_AUTH_EFAILED, resultStatus);
                                mPromise = null;
                            }
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝v2版本授权
     */
    public void doAliSdkAuthV2(final String authInfoStr) {
        // A blank string only shows a toast. No thread starts, and mPromise is left as it is.
        if (StringUtil.isNotBlank(authInfoStr)) {
            final Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask((Activity) mContext);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfoStr, true);

                    // Hands the map to mHandler so the promise is settled on the handler's thread,
                    // not the worker thread.
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            AppToast.showToast(mContext.getString(R.string.alipay_authInfo_null));
        }
    }

    /**
     * Same flow as the String overload, but reads the string from authInfo. A null object or a
     * blank string shows the same toast.
     */
    public void doAliSdkAuthV2(AuthInfo authInfo) {
        if (ObjectUtil.nonNull(authInfo) && StringUtil.isNotBlank(authInfo.getAuthInfo())) {
            final Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask((Activity) mContext);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo.getAuthInfo(), true);

                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            AppToast.showToast(mContext.getString(R.string.alipay_authInfo_null));
        }
    }

    /**
     * Returns an empty string instead of failing when no context is held.
     */
    public String getStr(@StringRes int resId) {

        return ObjectUtil.nonNull(mContext) ? mContext.getString(resId) : "";
    }

    /**
     * Builds the success payload, which has the single key authCode.
     */
    private WritableMap transferAuthResult(String authCode) {
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putString("authCode", authCode);

        return writableMap;
    }
}
