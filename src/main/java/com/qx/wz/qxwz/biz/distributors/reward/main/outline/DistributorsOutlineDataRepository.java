/*
 * Loads the partner outline over the network and reports the result to the presenter it is given.
 * Each fetchData call sends one request built from the token map. It passes the result to the
 * presenter's success or failure method.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PartnerOutlineModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class DistributorsOutlineDataRepository {
    private PartnerOutlineModel mModel;

    public DistributorsOutlineDataRepository() {
        mModel = ModelManager.getModelInstance(PartnerOutlineModel.class);
    }

    public void fetchData(DistributorsOutlineContract.Presenter callback) {
        // The request passes through the shared single transformer and then through the
        // presenter's lifecycle transformer before it is subscribed. The observer forwards success
        // to fetchDataSuccee and failure to fetchDataFail.
        mModel.getPartnerOutline(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<PartnerOutlineRpc>() {

                    @Override
                    public void onSucceed(PartnerOutlineRpc result) {
                        callback.fetchDataSuccee(result);
                    }

                    @Override
                    public void onFailed(RxException exception) {
                        callback.fetchDataFail(exception);
                    }
                });
    }
}
