/*
 * Links the user's account to Alipay in steps: it fetches a signed auth string from the server,
 * runs the Alipay SDK authorization on a worker thread, passes the SDK result back through a
 * Handler, and then sends the returned auth code to the server. The chain runs doAliPayAuth, then
 * doAliSdkAuthV2, then the handler, then doAuthAliPay, and each step checks that the stored
 * Context is a live Activity. Outcomes settle the React Native Promise passed to the constructor.
 * From the SDK step onward they are also posted on EventBus as success or failure events.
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
import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.alipay.AuthInfo;
import com.qx.wz.qxwz.bean.alipay.AuthResult;
import com.qx.wz.qxwz.bean.auth.EventFtAuthFailure;
import com.qx.wz.qxwz.bean.auth.EventFtAuthSuccess;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AliPayModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPayAuthManager {

    /**
     * Error codes passed as the first argument to Promise.reject so the JavaScript side can tell
     * which step failed.
     */
    private static final String ALIPAY_AUTH_CODE_NULL = "alipay_auth_code_null";

    private static final String ALIPAY_AUTH_CODE_FAILURE = "alipay_auth_code_failure";

    private static final String ACTIVITY_DOES_NOT_EXIST = "activity_does_not_exist";

    private static final String RESULT_SUCCESS = "result_success";

    private Context mContext;

    /**
     * May be null; every resolve and reject call is guarded by a null check.
     */
    private Promise mPromise;

    /**
     * The message.what value the worker thread uses to hand the SDK result to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;

    public AliPayAuthManager(Context context, Promise promise) {
        this.mContext = context;
        this.mPromise = promise;
    }

    /**
     * 支付宝授权
     */
    public void doAliPayAuth(Map<String, String> authParams) {
        // The SDK needs a running Activity, so a non-Activity or finishing context rejects right
        // away with ACTIVITY_DOES_NOT_EXIST.
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            if (CollectionUtil.isEmpty(authParams)) {
                // With no caller params, the request falls back to the token map; either way
                // "loginName" is then added to that map.
                authParams = QXHashMap.getTokenHashMap();
            }
            authParams.put("loginName", "alipay");
            ModelManager.getModelInstance(AliPayModel.class)
                    .getAliPayAuthInfo(authParams)
                    .compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<AuthInfo>() {

                @Override
                public void onSucceed(AuthInfo authInfo) {
                    // A successful server reply carries the signed auth string that the SDK step
                    // needs.
                    doAliSdkAuthV2(authInfo);
                }

                @Override
                public void onFailed(RxException e) {
                    if (ObjectUtil.nonNull(mPromise)) {
                        mPromise.reject(ALIPAY_AUTH_CODE_FAILURE, getStr(R.string.alipay_auth_failure));
                    }
                }
            });
        } else {
            if (ObjectUtil.nonNull(mPromise)) {
                mPromise.reject(ACTIVITY_DOES_NOT_EXIST, ACTIVITY_DOES_NOT_EXIST);
            }
        }
    }

    public void doAliSdkAuthV2(final AuthInfo authInfo) {
        // A missing or blank auth string stops here with only a toast.
        if (!ObjectUtil.nonNull(authInfo) || !StringUtil.isNotBlank(authInfo.getAuthInfo())) {
            AppToast.showToast(mContext.getString(R.string.alipay_authInfo_null));
            return;
        }
        // The SDK call runs on a new thread and its result is posted back through mHandler rather
        // than handled here.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // The Activity is checked again because it may have finished while the server
                // request was in flight.
                if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask((Activity) mContext);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo.getAuthInfo(), true);

                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    // Sends the SDK result map to the handler's thread, where the result is parsed
                    // and the next step starts.
                    mHandler.sendMessage(msg);
                } else {
                    if (ObjectUtil.nonNull(mPromise)) {
                        mPromise.reject(ACTIVITY_DOES_NOT_EXIST, ACTIVITY_DOES_NOT_EXIST);
                    }
                }

            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * this manager, and handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {

                    if (!ObjectUtil.nonNull(msg.obj)) {
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    if (!ObjectUtil.nonNull(authResult)) {
                        break;
                    }

                    // Success needs both resultStatus "9000" and result code "200"; for example,
                    // "9000" with any other code is still treated as a failure.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 用授权码完成账户授权
                        String authCode = authResult.getAuthCode();
                        // Even after SDK success, a blank auth code is rejected with
                        // ALIPAY_AUTH_CODE_NULL instead of being sent to the server.
                        if (StringUtil.isNotBlank(authCode)) {
                            doAuthAliPay(authCode);
                        } else {
                            if (ObjectUtil.nonNull(mPromise)) {
                                mPromise.reject(ALIPAY_AUTH_CODE_NULL,
                                        mContext.getString(R.string.alipay_auth_failure));
                            }
                            EventBus.getDefault().post(new EventFtAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (ObjectUtil.nonNull(mPromise)) {
                            mPromise.reject(ALIPAY_AUTH_CODE_FAILURE,
                                    mContext.getString(R.string.alipay_auth_failure));
                        }
                        EventBus.getDefault().post(new EventFtAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    public void doAuthAliPay(String authCode) {
        // Returns silently when there is no live Activity, leaving the promise unsettled.
        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) return;

        Map<String, String> authParams = QXHashMap.getTokenHashMap();
        // A blank code is left out, so the request carries only the token params.
        if (StringUtil.isNotBlank(authCode)) {
            authParams.put("authCode", authCode);
        }
        ModelManager.getModelInstance(AliPayModel.class).authAliPay(authParams)
                .compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<String>() {
            @Override
            public void onSucceed(final String response) {
                AppToast.showToast(mContext.getString(R.string.account_auth_alipay_success));
                if (ObjectUtil.nonNull(mPromise)) {
                    mPromise.resolve(RESULT_SUCCESS);
                }
                // The server's raw response string goes out with the success event after the
                // promise resolves.
                EventBus.getDefault().post(new EventFtAuthSuccess(response));
            }

            @Override
            public void onFailed(RxException e) {
                if (ObjectUtil.nonNull(mPromise)) {
                    mPromise.reject(ALIPAY_AUTH_CODE_FAILURE, getStr(R.string.alipay_auth_failure));
                }
                EventBus.getDefault().post(new EventFtAuthFailure(getStr(R.string.alipay_auth_failure)));
            }

        });

    }

    /**
     * Returns an empty string when there is no Context, so failure messages never throw.
     */
    public String getStr(@StringRes final int id) {
        if (ObjectUtil.nonNull(mContext)) {
            return mContext.getString(id);
        }
        return "";
    }

}
