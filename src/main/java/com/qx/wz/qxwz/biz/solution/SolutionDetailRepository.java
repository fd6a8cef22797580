/*
 * Requests one page of recharge details and hands the outcome to a presenter.
 * getRechargeDetailList builds a parameter map that carries the token, then adds the recharge
 * number, page and page size as strings. It runs the model's call through the feed transformer and
 * the presenter's lifecycle transformer. Success and failure go to the presenter's matching
 * callback.
 */
package com.qx.wz.qxwz.biz.solution;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailPresenter;
import com.qx.wz.qxwz.model.RechargeModel;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;

public class SolutionDetailRepository {

    private RechargeModel mModel;

    public SolutionDetailRepository() {
        // The model instance comes from ModelManager, keyed by its class.
        mModel = ModelManager.getModelInstance(RechargeModel.class);
    }

    public void getRechargeDetailList(String rechargeNo, int curPage, int itemsPerPage, final RechargeDetailPresenter callBack) {
        HashMap params = QXHashMap.getTokenHashMap();
        params.put("rechargeNo", rechargeNo);
        // Numbers are sent as strings, so page 2 becomes "2".
        params.put("page", String.valueOf(curPage));
        params.put("itemsPerPage", String.valueOf(itemsPerPage));
        // The lifecycle transformer ties the request to the presenter's lifecycle before the
        // observer subscribes.
        mModel.getRechargeDetaillist(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callBack.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<RechargeDetailRpc>() {
                    @Override
                    public void onSucceed(RechargeDetailRpc rechargeDetailRpc) {
                        callBack.onRechargeDetailSuccess(rechargeDetailRpc);
                    }

                    @Override
                    public void onFailed(RxException rxException) {
                        callBack.onRechargeDetailFail(rxException);
                    }
                });

    }
}
