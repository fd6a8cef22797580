/*
 * Performs the order detail and order cancel network calls for OrderDetailPresenter. Each method
 * builds a string parameter map with the order id and token. It runs the model's Single through
 * RxJavaUtil's shared transformer and subscribes with a QxSingleObserver. Each outcome is routed
 * back to the presenter's matching callback, with the result on success or the exception on
 * failure and null in the other argument.
 */
package com.qx.wz.qxwz.biz.shopping.orderdetail;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.DetailRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.OrderDetailModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailRepository {
    private OrderDetailModel mModel;

    private OrderDetailPresenter mPresenter;

    private Context mContext;

    public OrderDetailRepository(OrderDetailPresenter presenter, Context context) {
        // The model instance comes from ModelManager rather than being constructed here.
        mModel = ModelManager.getModelInstance(OrderDetailModel.class);
        mPresenter = presenter;
        mContext = context;
    }

    public void detail(long orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        // The token is added only for a logged-in user, so a guest request carries just the order
        // id.
        if(ConfigUtil.isLogin()) {
            params.put("token",ConfigUtil.getToken());
        }
        mModel.detail(params).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<DetailRpc>(mContext) {
            @Override
            public void onSucceed(DetailRpc result) {
                // The null checks guard against a presenter that was never supplied.
                if (mPresenter != null) {
                    mPresenter.detail(result, null);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if (mPresenter != null) {
                    mPresenter.detail(null, e);
                }
            }
        });
    }

    public void orderCancel(long orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        // Unlike detail, the cancel request always includes the token, whether or not the user is
        // logged in.
        params.put("token",ConfigUtil.getToken());
        mModel.orderCancel(params).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<String>(mContext) {
            @Override
            public void onSucceed(String result) {
                if (mPresenter != null) {
                    mPresenter.onCancelResultChanged(result, null);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if (mPresenter != null) {
                    mPresenter.onCancelResultChanged(null, e);
                }
            }
        });
    }
}
