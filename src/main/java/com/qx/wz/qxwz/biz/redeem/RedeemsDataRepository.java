/*
 * Builds request parameters for redeem tips, a paged redeem list and redeem-location ads, sends
 * them through models from ModelManager, and hands each result to a listener given per call. The
 * list and tips requests add the login token only when signed in, while ads start from a token map
 * helper. Failures are handled differently: tips show a toast only, the list shows a toast and
 * also reports the error to its listener with a null bean, and ad failures are ignored. No
 * listener is stored between calls.
 */
package com.qx.wz.qxwz.biz.redeem;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AdvertiseRpc;
import com.qx.wz.qxwz.bean.RedeemTipsBean;
import com.qx.wz.qxwz.bean.RedeemsBean;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AdvertiseModel;
import com.qx.wz.qxwz.model.RedeemsModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

public class RedeemsDataRepository {

    private RedeemsModel mModel;
    private AdvertiseModel mAdsModel;

    public RedeemsDataRepository() {
        mModel = ModelManager.getModelInstance(RedeemsModel.class);
        mAdsModel = ModelManager.getModelInstance(AdvertiseModel.class);
    }

    public void getRedeemTips(OnGetTipsListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(4));
        if (ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mModel.getRedeemTips(params).compose(RxJavaUtil.<RedeemTipsBean>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<RedeemTipsBean>() {
                    @Override
                    public void onSucceed(RedeemTipsBean bean) {
                        // A null listener or a null bean drops the result, so the caller gets no
                        // callback at all.
                        if (listener != null && bean != null) {
                            listener.onGetTipsResult(bean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (e != null) {
                            // Tip failures never reach the listener; the user only sees the toast.
                            AppToast.showToast(e.getMsg());
                        }
                    }
                });
    }

    public void getRedeemsList(int status, int page, int perPage, OnGetRedeemsListListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Values are sent as decimal strings; for example, status 3, page 2 and perPage 10 become
        // "3", "2" and "10".
        params.put("status", "" + status);
        params.put("page", "" + page);
        params.put("perPage", "" + perPage);
        if (ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mModel.getRedeemsList(params).compose(RxJavaUtil.<RedeemsBean>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<RedeemsBean>() {
                    @Override
                    public void onSucceed(RedeemsBean bean) {
                        if (listener != null && bean != null) {
                            // Success reports a null exception, which is how
                            // RedeemsFragment.updateView tells success from failure.
                            listener.onRedeemsVerifyResult(bean, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (e != null) {
                            // Without a listener no toast is shown either, unlike getRedeemTips,
                            // which toasts regardless.
                            if (listener != null) {
                                AppToast.showToast(e.getMsg());
                                listener.onRedeemsVerifyResult(null, e);
                            }
                        }
                    }
                });
    }

    public void getAds(OnGetAdsListener listener) {
        mAdsModel.getAdvertise(QXHashMap.getTokenHashMap().add("location", "redeem"))
                .compose(RxJavaUtil.<AdvertiseRpc>getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AdvertiseRpc>() {
                    @Override
                    public void onSucceed(AdvertiseRpc bean) {
                        // Both the listener and the ad must be non-null before the callback fires.
                        if (ObjectUtil.nonNull(listener) && ObjectUtil.nonNull(bean)) {
                            listener.onGetAdsResult(bean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * getRedeemsList calls this with exactly one of bean or exception non-null.
     */
    public interface OnGetRedeemsListListener {
        void onRedeemsVerifyResult(RedeemsBean bean, RxException e);
    }

    public interface OnGetTipsListener {
        void onGetTipsResult(RedeemTipsBean bean);
    }

    public interface OnGetAdsListener {
        void onGetAdsResult(AdvertiseRpc bean);
    }
}
