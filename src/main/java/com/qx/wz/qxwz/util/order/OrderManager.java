/*
 * Sends the request that confirms an order's goods as received, and builds that request's
 * parameters. getConfirmParams fills the map from QXHashMap.getTokenHashMap() with the non-blank
 * order, logistics and package numbers, and a caller can pass that map to orderConfirmGoods.
 * orderConfirmGoods runs the model call through the shared single-feed transformer, and the held
 * Context serves both as its guard and as the observer's context.
 */
package com.qx.wz.qxwz.util.order;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.common.view.ConfirmGoodsTextView;
import com.qx.wz.qxwz.model.OrderDetailModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class OrderManager {
    private Context mContext;

    public OrderManager(Context context) {
        this.mContext = context;
    }

    /**
     * 确认收货
     */
    public void orderConfirmGoods(Map<String, String> paramMap, final ConfirmGoodsTextView.OnConfirmClickListener listener) {
        // Without a context the request is never sent, and the listener is never called.
        if (ObjectUtil.isNull(mContext)) {
            return;
        }

        ModelManager.getModelInstance(OrderDetailModel.class)
                .confirmGoods(paramMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {

                    @Override
                    public void onSucceed(String data) {
                        if (ObjectUtil.nonNull(listener)) {
                            listener.onConfirmSuccess();
                        }
                    }

                    // Failures are swallowed here, so the listener gets no callback of any kind
                    // when confirmation fails.
                    @Override
                    public void onFailed(RxException error) {

                    }
                });
    }

    /**
     * 获取确认收货时的参数
     * 表单元素：orderNo、packageNo、logisticsNo
     */
    public static Map<String, String> getConfirmParams(String orderNo, String logisticsNo, String packageNo) {
        Map<String, String> paramsMap = QXHashMap.getTokenHashMap();
        // Blank values are left out rather than sent empty: getConfirmParams("A1", null, " ") adds
        // only orderNo to the base map.
        if (StringUtil.isNotBlank(orderNo)) {
            paramsMap.put("orderNo", orderNo);
        }

        if (StringUtil.isNotBlank(logisticsNo)) {
            paramsMap.put("logisticsNo", logisticsNo);
        }

        if (StringUtil.isNotBlank(packageNo)) {
            paramsMap.put("packageNo", packageNo);
        }

        return paramsMap;
    }

}
