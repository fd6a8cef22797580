/*
 * Fetches the partner referral data for a fixed promotion code and reports the outcome through the
 * presenter's success or failure method. The request map is the token map from QXHashMap plus the
 * promotion code. It passes through the shared single-feed transformer, then the presenter's
 * default lifecycle transformer, before the observer subscribes.
 */
package com.qx.wz.qxwz.biz.distributors.promotion;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerReferralBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.QxPartnerModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class DistributorsPromotionDataRepository {

    private QxPartnerModel mModel;

    public DistributorsPromotionDataRepository() {
        // The model instance is obtained from ModelManager by class rather than constructed here.
        mModel = ModelManager.getModelInstance(QxPartnerModel.class);
    }

    public void getPartnerReferral(Context context, DistributorsPromotionContract.Presenter callback) {
        // callback is dereferenced here for its lifecycle transformer, so it must be non-null on
        // entry; context is only used by the observer.
        mModel.getPartnerReferral(QXHashMap.getTokenHashMap().add("promotionCode","enAmbassador"))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<PartnerReferralBean>(context) {
                    @Override
                    public void onSucceed(PartnerReferralBean result) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getPartnerReferralSuccess(result);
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
