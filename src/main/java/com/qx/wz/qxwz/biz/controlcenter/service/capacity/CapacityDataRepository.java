/*
 * Sends the capacity screen's two requests through CapacityModel and reports results to the
 * presenter. getProduct loads product details and calls back getProductInfo or
 * getProductInfoFailed. rating requests a price quote and calls back getRatingSuccess. Both apply
 * the shared RxJava feed transformer before subscribing.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapacityModel;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class CapacityDataRepository {
    private CapacityModel       mModel;
    private CapacityPresenter  mPresenter;
    private Context mContext;

    public CapacityDataRepository(CapacityPresenter presenter, Context context) {
        mModel = ModelManager.getModelInstance(CapacityModel .class);
        this.mPresenter = presenter;
        this.mContext = context;
    }

    /**
     * On failure the presenter is told first, so the main view hides, and then the error message
     * is toasted if an exception was passed. This observer is given the context, unlike the one in
     * rating.
     */
    public void getProduct(Map<String, String> param) {

        mModel.getGoodsExpandInfo(param)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CapacityProductBean>(mContext) {

                    @Override
                    public void onSucceed(CapacityProductBean capacity) {
                        mPresenter.getProductInfo(capacity);
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        mPresenter.getProductInfoFailed();
                        if (ObjectUtil.nonNull(ex)) {
                            AppToast.showToast(ex.getMsg());
                        }
                    }
                });

    }


    /**
     * A failed quote only shows a toast and never calls the presenter, so the prices shown from
     * the last success stay on screen.
     */
    public void rating(Map<String, String> param) {

        mModel.getRating(param)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NeedPay>() {

                    @Override
                    public void onSucceed(NeedPay needPay) {
                        mPresenter.getRatingSuccess(needPay);
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if (ObjectUtil.nonNull(ex)) {
                            AppToast.showToast(ex.getMsg());
                        }
                    }
                });

    }
}
