/*
 * Fetches one page of recharge details through RechargeModel and reports the outcome to the
 * presenter. Each request starts from the token map that QXHashMap supplies and adds the recharge
 * number, page and page size as strings. The reply comes back through onRechargeDetailSuccess or
 * onRechargeDetailFail.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.RechargeModel;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;

/**
 * @功能: 充值明细仓库
 */

public class RechargeDetailRepository {
    private RechargeModel mModel;

    public RechargeDetailRepository() {
        mModel = ModelManager.getModelInstance(RechargeModel.class);
    }


    /**
     * Returns after subscribing. The result reaches the presenter only through its two callbacks,
     * and the request is composed with the presenter's lifecycle transformer.
     */
    public void getRechargeDetailList(String rechargeNo, int page, int count, RechargeDetailPresenter callback) {
        HashMap queryMap = QXHashMap.getTokenHashMap();
        queryMap.put("rechargeNo", rechargeNo);
        // Numbers go into the map as strings, so page 2 with a size of 10 becomes "2" and "10".
        queryMap.put("page", String.valueOf(page));
        queryMap.put("itemsPerPage", String.valueOf(count));
        //@formatter:off
        mModel.getRechargeDetaillist(queryMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<RechargeDetailRpc>() {
                    @Override
                    public void onSucceed(RechargeDetailRpc rpc) {
                        callback.onRechargeDetailSuccess(rpc);
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        callback.onRechargeDetailFail(ex);
                    }
                });
        //@formatter:on
    }
}
