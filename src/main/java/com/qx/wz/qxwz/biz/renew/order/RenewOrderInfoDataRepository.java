/*
 * Runs the two network calls for the renewal order screen through RenewOrderInfoModel. settlement
 * prices an order and newPurchase creates it. Each call adds the login token when logged in and
 * applies RxJavaUtil's single transformer. Each then reports back to the presenter with exactly
 * one of result or exception non-null.
 */
package com.qx.wz.qxwz.biz.renew.order;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.OrderCreateRpc;
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.RenewOrderInfoModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.Map;

public class RenewOrderInfoDataRepository {
    private RenewOrderInfoModel mModel;
    protected Context mContext;
    protected RenewOrderInfoPresenter mPresenter;

    public RenewOrderInfoDataRepository(RenewOrderInfoPresenter presenter, Context context) {
        // The model is obtained from ModelManager by its class rather than constructed here.
        mModel = ModelManager.getModelInstance(RenewOrderInfoModel.class);
        this.mPresenter = presenter;
        this.mContext = context;
    }

    public void settlement(final Map<String, String> map) {
        if(ConfigUtil.isLogin()) {
            // The token is written into the caller's map, so that map holds it after the call.
            map.put("token", ConfigUtil.getToken());
        }
        mModel.settlement(map).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<RenewRpc>(mContext) {
            @Override
            public void onSucceed(final RenewRpc rpc) {
                // If mPresenter is null the result is dropped.
                if(mPresenter != null) {
                    mPresenter.settlementResult(rpc, null);
                }
            }

            @Override
            public void onFailed(final RxException e) {
                if(mPresenter != null) {
                    mPresenter.settlementResult(null, e);
                }
            }
        });
    }

    /**
     * Values are Objects here because the presenter puts numeric id and quantity into the order
     * map.
     */
    public void newPurchase(final Map<String, Object> map) {
        if(ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mModel.newPurchase(map).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<OrderCreateRpc>(mContext) {
            @Override
            public void onSucceed(final OrderCreateRpc orderCreateRpc) {
                if(mPresenter != null) {
                    mPresenter.orderCreateResult(orderCreateRpc, null);
                }
            }

            @Override
            public void onFailed(final RxException e) {
                if(mPresenter != null) {
                    mPresenter.orderCreateResult(null, e);
                }
            }
        });
    }
}
