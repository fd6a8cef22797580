/*
 * Loads the first page of related-client data for an account status and reports the outcome back
 * to the presenter. The model is obtained from ModelManager once, at construction. Each fetchData
 * call applies the shared single transformer and the presenter's lifecycle transformer, then
 * routes success to fetchDataSuccee and failure to fetchDataFail.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.PartnerRelateClientModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class DistributorsRelateClientDataRepository {

    private PartnerRelateClientModel mModel;

    public DistributorsRelateClientDataRepository(){
        mModel = ModelManager.getModelInstance(PartnerRelateClientModel.class);
    }

    public void fetchData(final DistributorsRelateClientContract.Presenter presenter, String accountStatus){
        // The parameter map carries the token plus a fixed page 1 and perPage 10, so at most the
        // first ten entries are requested.
        mModel.getPartnerRelate(accountStatus, QXHashMap.getTokenHashMap().add("page", 1).add("perPage", 10))
                .compose(RxJavaUtil.<RelateClientRpc>getSingleFeedTransformer())
                .compose(presenter.getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<RelateClientRpc>(){
                    @Override
                    public void onSucceed(RelateClientRpc data) {
                        presenter.fetchDataSuccee(data);
                    }

                    @Override
                    public void onFailed(RxException cause) {
                        presenter.fetchDataFail(cause);
                    }
                });
    }
}
