/*
 * Requests the partner's referral data for promotion code "ambassador", adding that code to the
 * token parameters. The result goes to the presenter's success or failure method. The context is
 * handed to QxSingleObserver, and the request passes through the presenter's lifecycle transformer
 * before subscribing.
 */
package com.qx.wz.qxwz.biz.partner.promotion;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.QxPartnerModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class PromotionDataRepository {
    private QxPartnerModel mModel = ModelManager.getModelInstance(QxPartnerModel.class);

    /**
     * method description 获取推广码信息
     *
     * @param context 当前页面
     * @param callback presenter回调
     * @return void
     */
    public void getPartnerReferral(Context context, final PromotionContract.Presenter callback) {
        // The callback must not be null: its lifecycle transformer is read while the chain is
        // built, so a null callback throws before the request is sent.
        mModel.getPartnerReferral(QXHashMap.getTokenHashMap().add("promotionCode", "ambassador"))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<PartnerReferralBean>(context) {
                    @Override
                    public void onSucceed(PartnerReferralBean bean) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getPartnerReferralSuccess(bean);
                        }
                    }
                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getPartnerReferralFail(e);
                        }
                    }
                });
    }

}
