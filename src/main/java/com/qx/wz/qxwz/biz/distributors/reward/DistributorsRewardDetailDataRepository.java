/*
 * Fetches one year's partner reward breakdown from QxPartnerModel and reports the outcome to the
 * presenter passed in. The request parameters start from QXHashMap.getTokenHashMap with the year
 * added as a string. The Single goes through a shared transformer and then the presenter's
 * lifecycle transformer before a QxSingleObserver maps the result to getPartnerRewardSuccess or
 * getPartnerRewardFail.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.QxPartnerModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

/**
 * @Description: 分销商奖励仓库类
 */
public class DistributorsRewardDetailDataRepository {

    private QxPartnerModel mModel;

    /**
     * 构造函数
     */
    public DistributorsRewardDetailDataRepository() {
        mModel = ModelManager.getModelInstance(QxPartnerModel.class);
    }

    /**
     * 获取合伙人收益明细
     * @param context
     * @param year
     * @param callback
     */
    public void getPartnerReward(Context context, int year, final DistributorsRewardDetailContract.Presenter callback){
        HashMap map = QXHashMap.getTokenHashMap();
        // The year is sent as text; for example, 2021 becomes "2021".
        map.put("year", "" + year);
        // callback's lifecycle transformer is taken while the chain is built, so callback must be
        // non-null when the request is made.
        mModel.getPartnerReward(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<PartnerRewardBean>(context) {
                    @Override
                    public void onSucceed(PartnerRewardBean data) {
                        if (ObjectUtil.nonNull(callback)){
                            callback.getPartnerRewardSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException error) {
                        if (ObjectUtil.nonNull(callback)){
                            callback.getPartnerRewardFail(error);
                        }
                    }
                });
    }
}
