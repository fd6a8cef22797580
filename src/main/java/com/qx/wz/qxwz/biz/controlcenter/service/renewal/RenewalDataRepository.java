/*
 * Runs the renewal network requests through RenewalModel and passes the results back to the
 * presenter. Each call applies the shared single-feed transformer and subscribes with a
 * QxSingleObserver, so a result arrives through either onSucceed or onFailed. A successful product
 * reply fills the screen, and a successful rating refreshes the price fields.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.RenewalProductBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.RenewalModel;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class RenewalDataRepository {
    private Context mContext;
    private RenewalModel mModel;
    private RenewalPresenter mPresenter;

    public RenewalDataRepository(RenewalPresenter p, Context ctx) {
        mModel = ModelManager.getModelInstance(RenewalModel.class);
        mPresenter = p;
        mContext = ctx;
    }

    public void getRenewalProductInfo(Map<String,String> map){
        mModel.getRenewalProductInfo(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<RenewalProductBean>(mContext) {
                    @Override
                    public void onSucceed(RenewalProductBean bean) {
                        mPresenter.getProductInfo(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // The presenter is told before the toast, so the main view is hidden even
                        // when the exception is null and no message appears.
                        mPresenter.getProductInfoFailed();
                        if (ObjectUtil.nonNull(e)){
                            AppToast.showToast(e.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests a new price for the map built by the presenter's changePrice; success refreshes the
     * unit price and the amount due.
     */
    public void rating(Map<String,String> map){
        mModel.getRating(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NeedPay>() {
                    @Override
                    public void onSucceed(NeedPay bean) {
                        mPresenter.getRatingSuccess(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // A failed rating only shows the error message; the price fields keep
                        // their previous values.
                        if (ObjectUtil.nonNull(e)){
                            AppToast.showToast(e.getMsg());
                        }
                    }
                });
    }
}
