/*
 * Loads the partner home data through PartnerMainModel and hands each successful result back to
 * the presenter passed in.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.PartnerMainModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class DistributorsMainDataRepository {

    private PartnerMainModel mModel;

    public DistributorsMainDataRepository() {
        mModel = ModelManager.getModelInstance(PartnerMainModel.class);
    }

    public void fetchData(DistributorsMainContract.Presenter presenter) {
        // Sends the map from QXHashMap.getTokenHashMap and applies the shared Single transformer,
        // then the presenter's lifecycle transformer. Success is passed on through
        // fetchDataSuccee, while a failure reaches the empty onFailed and nothing is forwarded to
        // the presenter.
        mModel.getPartnerMain(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<PartnerMainRpc>getSingleFeedTransformer())
                .compose(presenter.<PartnerMainRpc>getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<PartnerMainRpc>() {
                    @Override
                    public void onSucceed(PartnerMainRpc partnerMainRpc) {
                        presenter.fetchDataSuccee(partnerMainRpc);
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
