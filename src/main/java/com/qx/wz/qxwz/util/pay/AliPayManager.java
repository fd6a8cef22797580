/*
 * Runs the Alipay account-binding flow and unbinding. doAliPayAuth fetches an auth string from the
 * server, and doAliSdkAuthV2 hands it to the SDK's AuthTask on a new thread. The SDK result goes
 * back through mHandler, which checks it and, on success, calls doBindAliPay with the auth code.
 * doBindAliPay announces the new user id as an EventAliPayAuthSuccess on EventBus, and
 * doUnBindAliPay posts EventAliPayUnbind. Failures appear as toasts or as EventAliPayAuthFailure,
 * and each network entry point needs mContext to be an Activity that is not finishing.
 */
package com.qx.wz.qxwz.util.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.alipay.AuthInfo;
import com.qx.wz.qxwz.bean.alipay.AuthResult;
import com.qx.wz.qxwz.bean.alipay.EventAliPayAuthFailure;
import com.qx.wz.qxwz.bean.alipay.EventAliPayAuthSuccess;
import com.qx.wz.qxwz.bean.alipay.EventAliPayUnbind;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AliPayModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPayManager {
    /**
     * Also used to look up strings inside async callbacks, and AuthTask needs it cast to an
     * Activity.
     */
    private Context mContext;

    public AliPayManager(Context context) {
        this.mContext = context;
    }

    /**
     * 获取支付宝授权参数信息，请求参数中 loginName 为 "alipay"
     */
    public void doAliPayAuth(Map<String, String> paramMap) {
        // Returns silently, with no toast and no event, when the context is not a live Activity.
        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }

        // A map that CollectionUtil reports empty is replaced with a fresh one; any other map the
        // caller passes is changed in place by the put below.
        if (CollectionUtil.isEmpty(paramMap)) {
            paramMap = QXHashMap.getTokenHashMap();
        }

        // Overwrites any loginName the caller already set.
        paramMap.put("loginName", "alipay");

        ModelManager.getModelInstance(AliPayModel.class)
                .getAliPayAuthInfo(paramMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthInfo>() {
                    @Override
                    public void onSucceed(AuthInfo authInfo) {
                        // A null or blank auth string in the response ends in doAliSdkAuthV2's
                        // toast rather than in onFailed.
                        doAliSdkAuthV2(authInfo);
                    }

                    @Override
                    public void onFailed(RxException error) {
                        // The server's own message is preferred, and the generic string is shown
                        // only when the server message is missing or blank.
                        if (ObjectUtil.nonNull(error) && StringUtil.isNotBlank(error.getMsg())) {
                            AppToast.showToast(error.getMsg());
                        } else {
                            AppToast.showToast(mContext.getString(R.string.alipay_authInfo_exception));
                        }
                    }
                });
    }

    /**
     * 支付宝登录授权
     */
    public void doAliSdkAuthV2(final AuthInfo authInfo) {
        // The SDK is only started with a non-blank auth string; otherwise the user sees a toast
        // and no event is posted.
        if (ObjectUtil.nonNull(authInfo) && StringUtil.isNotBlank(authInfo.getAuthInfo())) {
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // Checked again on the worker thread because the Activity may have finished
                    // while the server request was in flight.
                    if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                        return;
                    }

                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask((Activity) mContext);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo.getAuthInfo(), true);

                    // authV2 blocks until the user finishes, so its result is handed to mHandler
                    // to be processed on that handler's thread instead of here.
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // Each call starts its own thread, and nothing keeps a reference to cancel it.
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            AppToast.showToast(mContext.getString(R.string.alipay_authInfo_null));
        }
    }

    /**
     * 绑定支付宝账户
     */
    public void doBindAliPay(String authCode) {
        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }

        Map<String, String> paramMap = QXHashMap.getTokenHashMap();
        if (StringUtil.isNotBlank(authCode)) {
            paramMap.put("authCode", authCode);
        }

        ModelManager.getModelInstance(AliPayModel.class)
                .bindAliPay(paramMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {

                    @Override
                    public void onSucceed(String userId) {
                        // The string returned by the server is passed on as the user id of the
                        // bound account.
                        EventBus.getDefault().post(new EventAliPayAuthSuccess(userId));
                    }

                    @Override
                    public void onFailed(RxException error) {
                        if (ObjectUtil.nonNull(error) && StringUtil.isNotBlank(error.getMsg())) {
                            AppToast.showToast(error.getMsg());
                        } else {
                            AppToast.showToast(mContext.getString(R.string.alipay_bind_exception));
                        }
                    }
                });
    }

    /**
     * 解除绑定的支付宝账户
     */
    public void doUnBindAliPay() {
        if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }

        QXHashMap paramMap = QXHashMap.getTokenHashMap();

        ModelManager.getModelInstance(AliPayModel.class)
                .unbindAliPay(paramMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        AppToast.showToast(mContext.getString(R.string.alipay_remove_binded_success));
                        // The unbind event carries the server's response string and a true flag.
                        EventBus.getDefault().post(new EventAliPayUnbind(data, true));
                    }

                    @Override
                    public void onFailed(RxException error) {
                        if (ObjectUtil.nonNull(error) && StringUtil.isNotBlank(error.getMsg())) {
                            AppToast.showToast(error.getMsg());
                        } else {
                            AppToast.showToast(mContext.getString(R.string.alipay_unbind_exception));
                        }
                    }
                });
    }

    /**
     * Message code that marks SDK auth results for mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this manager, and that thread needs a Looper.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // A null result is dropped, with no event or toast.
                    if (ObjectUtil.nonNull(msg.obj)) {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        if (ObjectUtil.nonNull(authResult)) {
                            String resultStatus = authResult.getResultStatus();
                            String resultCode = authResult.getResultCode();
                            // 判断resultStatus 为“9000”且result_code内容为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                                String authCode = authResult.getAuthCode();
                                // Even a successful status with a blank auth code is treated as an
                                // auth failure, so binding is never attempted without a code.
                                if (StringUtil.isNotBlank(authCode)) {
                                    doBindAliPay(authCode);
                                } else {
                                    EventBus.getDefault().post(new EventAliPayAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
                                }
                            } else {
                                // 其他状态值则为授权失败
                                EventBus.getDefault().post(new EventAliPayAuthFailure(mContext.getString(R.string.alipay_auth_failure)));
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

}
