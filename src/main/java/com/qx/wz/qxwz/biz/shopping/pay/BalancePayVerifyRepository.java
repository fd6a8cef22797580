/*
 * Wraps the six cashier requests the balance payment check uses: account center info, verification
 * config, image captcha, SMS captcha, facc token and the balance payment itself. Each method
 * builds a string parameter map and calls the matching NewCashierModel request. It passes the
 * request through RxJavaUtil.getSingleFeedTransformer() and subscribes a QxSingleObserver that
 * forwards the result or the RxException to the given presenter's matching success or fail
 * callback. No call order is enforced here, so a caller that needs the facc token before paying
 * must sequence the calls itself.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.newcashier.FaccTokenRpc;
import com.qx.wz.qxwz.bean.newcashier.ImgCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.MineDataRpc;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.VerifyConfigRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.NewCashierModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;
import java.util.Map;

public class BalancePayVerifyRepository {

    /**
     * Obtained once from ModelManager in the constructor and shared by every request method.
     */
    private NewCashierModel mModel;

    /**
     * Handed to the observers of every request except balancePay, which uses the no-argument
     * QxSingleObserver constructor.
     */
    private Context mContext;

    public BalancePayVerifyRepository() {
        this.mModel = ModelManager.getModelInstance(NewCashierModel.class);
    }

    /**
     * Sends only the token map. The presenter is captured final so the later asynchronous
     * callbacks can reach it, and a null presenter means the outcome is simply dropped.
     */
    public void centerInfo(final BalancePayVerifyContract.Presenter presenter) {
        mModel.centerInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<MineDataRpc>(mContext) {

                    @Override
                    public void onSucceed(MineDataRpc rpc) {
                        if (presenter != null) {
                            presenter.onCenterInfoSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (presenter != null) {
                            presenter.onCenterInfoFail(e);
                        }
                    }
                });
    }

    /**
     * Fetches which verification the payment needs; the view compares the returned config value
     * with ConfigValue.IMAGE and ConfigValue.SMART to pick the panel shown.
     */
    public void verifyConfig(final BalancePayVerifyContract.Presenter presenter) {
        mModel.verifyConfig(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<VerifyConfigRpc>(mContext) {

                    @Override
                    public void onSucceed(VerifyConfigRpc rpc) {

                        if (presenter != null) {
                            presenter.onVerifyConfigSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (presenter != null) {
                            presenter.onVerifyConfigFail(e);
                        }
                    }
                });

    }

    public void imgCaptcha(String captchaType, final BalancePayVerifyContract.Presenter presenter) {

        HashMap<String, String> hashMap = QXHashMap.getTokenHashMap();
        // The captcha type is added to a fresh token map, so the request carries the token
        // parameters plus one type entry.
        hashMap.put("type", captchaType);

        mModel.imgCaptcha(hashMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ImgCaptchaRpc>(mContext) {

                    @Override
                    public void onSucceed(ImgCaptchaRpc rpc) {

                        if (presenter != null) {
                            presenter.onImgCaptchaSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (presenter != null) {
                            presenter.onImgCaptchaFail(e);
                        }
                    }
                });

    }

    /**
     * Unlike the other requests, the caller supplies the whole parameter map, and it reaches the
     * model unchanged.
     */
    public void smsCaptcha(HashMap<String, String> params, final BalancePayVerifyContract.Presenter presenter) {

        mModel.smsCaptcha(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<SmsCaptchaRpc>(mContext) {

                    @Override
                    public void onSucceed(SmsCaptchaRpc rpc) {

                        if (presenter != null) {
                            presenter.onSmsCaptchaSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (presenter != null) {
                            presenter.onSmsCaptchaFail(e);
                        }
                    }
                });

    }

    public void faccToken(String payToken, String payChannel, final BalancePayVerifyContract.Presenter presenter) {
        // A fresh map is built instead of the token map, so the token entry is added only when
        // ConfigUtil.isLogin() is true; a logged-out request carries just payToken and payChannel.
        Map<String, String> map = new HashMap<>();
        map.put("payToken", payToken);
        map.put("payChannel", payChannel);
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }

        mModel.faccToken(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<FaccTokenRpc>(mContext) {

                    @Override
                    public void onSucceed(FaccTokenRpc rpc) {
                        if (presenter != null) {
                            presenter.onFaccTokenSuccess(rpc);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (presenter != null) {
                            presenter.onFaccTokenFail(e);
                        }
                    }
                });

    }

    /**
     * Submits the payment with the facc token, SMS captcha and captcha token; the token entry
     * follows the same login rule as faccToken.
     */
    public void balancePay(String faccToken, String smsCaptcha, String captchaToken, final BalancePayVerifyContract.Presenter presenter) {
        Map<String, String> map = new HashMap<>();
        map.put("faccToken", faccToken);
        map.put("smsCaptcha", smsCaptcha);
        map.put("captchaToken", captchaToken);
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        // The response body is not read: any success is reported through the argument-less
        // onBalancePaySuccess, while a failure passes on the RxException whose code the view maps
        // to messages.
        mModel.faccBalancePay(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Feed>() {

                    @Override
                    public void onSucceed(Feed feed) {
                        if (presenter != null) {
                            presenter.onBalancePaySuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (presenter != null) {
                            presenter.onBalancePayFail(e);
                        }
                    }
                });

    }

}
