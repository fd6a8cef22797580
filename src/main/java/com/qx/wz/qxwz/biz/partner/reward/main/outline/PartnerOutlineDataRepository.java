/*
 * Sends the partner outline request with the token map and routes its single result back into the
 * presenter's success or failure callback.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PartnerOutlineModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class PartnerOutlineDataRepository {

    /**
     * Model taken from ModelManager when the repository is built; its getPartnerOutline returns
     * the single-value stream used below.
     */
    private PartnerOutlineModel mModel = ModelManager.getModelInstance(PartnerOutlineModel.class);

    /**
     * 数据请求
     */

    public void fetchData(PartnerOutlineContract.Presenter callback) {
        // The feed transformer runs first and the presenter's lifecycle transformer second. Each
        // call subscribes again, so overlapping refreshes each deliver their own callback.
        mModel
                .getPartnerOutline(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<PartnerOutlineRpc>() {
                    @Override
                    public void onSucceed(PartnerOutlineRpc userServiceCardModel) {
                        callback.fetchDataSuccee(userServiceCardModel);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.fetchDataFail(e);
                    }
                });
    }


}
