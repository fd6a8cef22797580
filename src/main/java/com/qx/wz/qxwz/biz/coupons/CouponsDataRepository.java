/*
 * Fetches coupon pages and coupon-page ads through two shared models and reports results to
 * caller-supplied listeners. A coupon request sends its paging values as strings and adds the
 * login token only when the user is logged in. An ad request asks for the "coupon" location and
 * reports successes only.
 */
package com.qx.wz.qxwz.biz.coupons;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AdvertiseRpc;
import com.qx.wz.qxwz.bean.CouponsBean;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AdvertiseModel;
import com.qx.wz.qxwz.model.CouponsModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

public class CouponsDataRepository {

    private CouponsModel mModel;
    private AdvertiseModel mAdsModel;

    public CouponsDataRepository() {
        mModel = ModelManager.getModelInstance(CouponsModel.class);
        mAdsModel = ModelManager.getModelInstance(AdvertiseModel.class);
    }

    /**
     * For example, status 1, page 2 and perPage 10 send {"status":"1","page":"2","perPage":"10"},
     * plus "token" when the user is logged in.
     */
    public void getCouponsList(int status, int page, int perPage, final OnCouponsVerifyListener callback) {
        Map<String, String> map = new HashMap<>();
        map.put("status", "" + status);
        map.put("page", "" + page);
        map.put("perPage", "" + perPage);
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mModel.getCouponsList(map).compose(RxJavaUtil.<CouponsBean>getSingleFeedTransformer()).subscribe(new QxSingleObserver<CouponsBean>() {

            @Override public void onSucceed(final CouponsBean rpc) {
                // A null response is dropped, so the callback is not called at all in that case.
                if (null != callback && rpc != null) {
                    callback.onCouponsVerifyResult(rpc, null);
                }

            }

            @Override public void onFailed(RxException e) {
                // The error message is shown as a toast first, then the callback gets null data
                // together with the exception.
                if (null != e) {
                    AppToast.showToast(e.getMsg());
                    callback.onCouponsVerifyResult(null, e);
                }
            }
        });

    }

    public void getAds(final OnGetAdsListener listener) {
        mAdsModel.getAdvertise(QXHashMap.getTokenHashMap().add("location", "coupon"))
                .compose(RxJavaUtil.<AdvertiseRpc>getSingleFeedTransformer()).subscribe(new QxNLCSingleObserver<AdvertiseRpc>() {

            @Override public void onSucceed(final AdvertiseRpc rpc) {
                if (ObjectUtil.nonNull(listener) && ObjectUtil.nonNull(rpc)) {
                    listener.onGetAdsResult(rpc);
                }
            }

            // Ad failures are ignored and the listener is not called.
            @Override public void onFailed(RxException e) {

            }
        });
    }

    /**
     * data is null whenever e is non-null.
     */
    public interface OnCouponsVerifyListener {
        void onCouponsVerifyResult(CouponsBean data, RxException e);
    }

    public interface OnGetAdsListener {
        void onGetAdsResult(AdvertiseRpc data);
    }
}
