/*
 * Requests the partner main summary with the token parameters and hands a successful result back
 * to a presenter callback.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.PartnerMainModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class PartnerMainDataRepository {
    private PartnerMainModel mModel;

    public PartnerMainDataRepository(){
        // The model comes from ModelManager rather than being constructed here.
        mModel = ModelManager.getModelInstance(PartnerMainModel.class);
    }

    public void fetchData(final PartnerMainContract.Presenter callback){

        // The first transformer applies the shared single-request handling. The second, supplied
        // by the presenter, ties the request to the presenter's lifecycle. Only a success is
        // forwarded, to fetchDataSuccee.
        mModel.getPartnerMain(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<PartnerMainRpc>getSingleFeedTransformer())
                .compose(callback.<PartnerMainRpc>getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<PartnerMainRpc>() {
                    @Override
                    public void onSucceed(PartnerMainRpc result) {
                        callback.fetchDataSuccee(result);
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });

    }
}
