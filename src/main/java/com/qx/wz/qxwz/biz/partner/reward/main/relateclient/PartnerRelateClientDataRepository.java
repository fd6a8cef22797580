/*
 * Fetches related-client data of a given type and reports the outcome to the presenter that was
 * passed in. The request carries the token map with the paging parameters. It passes through a
 * shared single-feed transformer and then the presenter's default lifecycle transformer. Its
 * observer ends in exactly one of fetchDataSuccee or fetchDataFail.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.PartnerRelateClientModel;
import com.qx.wz.qxwz.util.QXHashMap;

public class PartnerRelateClientDataRepository {

    private PartnerRelateClientModel mModel = ModelManager.getModelInstance(PartnerRelateClientModel.class);

    public void fetchData(final PartnerRelateClientContract.Presenter callback, String type) {
        // Page and page size are fixed at 1 and 10, so each call asks only for the first ten
        // entries.
        mModel.getPartnerRelate(type, QXHashMap.getTokenHashMap().add("page", 1).add("perPage", 10)).compose(RxJavaUtil.<RelateClientRpc>getSingleFeedTransformer())
                .compose(callback.<RelateClientRpc>getDefLifecycleTransformer()).subscribe(new QxNLCSingleObserver<RelateClientRpc>() {
            @Override
            public void onSucceed(RelateClientRpc bean) {
                callback.fetchDataSuccee(bean);
            }

            @Override
            public void onFailed(RxException e) {
                callback.fetchDataFail(e);
            }
        });

    }

}
