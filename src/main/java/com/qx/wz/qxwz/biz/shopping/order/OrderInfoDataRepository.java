/*
 * Wraps OrderInfoModel's settlement, purchase and info requests. Each request runs through the
 * shared single transformer and is observed by a QxSingleObserver built with the caller's Context.
 * Every outcome is sent back to the presenter as (data, null) on success or (null, e) on failure.
 * Settlement adds the login token only when logged in, while purchase and info always start from
 * the token map.
 */
package com.qx.wz.qxwz.biz.shopping.order;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.OrderInfoModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class OrderInfoDataRepository{

    private OrderInfoModel mModel;

    public OrderInfoDataRepository () {
        // The model instance comes from ModelManager and not from a direct construction.
        mModel = ModelManager.getModelInstance(OrderInfoModel.class);
    }

    /**
     * Writes the token into the caller's map, so the map passed in is changed. When not logged in,
     * the request goes out without a token.
     */
    public void settlement(Context context, Map<String,String> map, final OrderInfoContract.Presenter callback) {
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mModel.settlement(map)
                .compose(RxJavaUtil.<SettlementRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<SettlementRpc>(context) {
                    @Override
                    public void onSucceed(SettlementRpc data) {
                        callback.settlementResult(data, null);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.settlementResult(null, e);
                    }
                });
    }

    /**
     * A blank merchant code or coupon number is left out of the request. For example, couponNo ""
     * sends only the token and the merchantCode.
     */
    public void newPurchase(Context context, String merchantCode, String couponNo, final OrderInfoContract.Presenter callback) {
        QXHashMap map = QXHashMap.getTokenHashMap();
        if (StringUtil.isNotBlank(merchantCode)) {
            map.add("merchantCode", merchantCode);
        }
        if (StringUtil.isNotBlank(couponNo)) {
            map.add("couponNo", couponNo);
        }
        mModel.newPurchase(map)
                .compose(RxJavaUtil.<NewPurchaseRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NewPurchaseRpc>(context) {
                    @Override
                    public void onSucceed(NewPurchaseRpc data) {
                        callback.newPurchaseResult(data, null);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.newPurchaseResult(null, e);
                    }
                });
    }

    /**
     * infoType is sent under the key "type". The result reaches the presenter's info() callback.
     */
    public void info(Context context, int infoType, final OrderInfoContract.Presenter callback) {
        mModel.info(QXHashMap.getTokenHashMap().add("type", infoType))
                .compose(RxJavaUtil.<InfoRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<InfoRpc>(context) {
                    @Override
                    public void onSucceed(InfoRpc data) {
                        callback.info(data, null);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.info(null, e);
                    }
                });
    }
}
