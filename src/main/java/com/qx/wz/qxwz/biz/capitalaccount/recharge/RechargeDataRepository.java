/*
 * Loads the user's profile data on behalf of RechargePresenter. The constructor takes shared model
 * instances from ModelManager. getMineData sends the token map to the mine model. It applies the
 * single-request transformer and then the presenter's lifecycle transformer, so the request is
 * tied to the presenter's lifecycle. The outcome goes back to the presenter's success or fail
 * method.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapitalAccountModel;
import com.qx.wz.qxwz.model.MineModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class RechargeDataRepository {

    private CapitalAccountModel mModel;
    private MineModel mMineModel;


    public RechargeDataRepository() {
        mModel = ModelManager.getModelInstance(CapitalAccountModel.class);
        mMineModel = ModelManager.getModelInstance(MineModel.class);
    }

    public void getMineData(Context context, final RechargePresenter callback) {
        // The request parameters come only from the token map, so nothing specific to the recharge
        // screen is sent.
        mMineModel.getMineData(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<MineData>(context) {

                    @Override
                    public void onSucceed(MineData data) {
                        // The callback is checked here as well, although it was already
                        // dereferenced when building the lifecycle transformer above.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getMineDataSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getMineDataFail(e);
                        }
                    }
                });
    }
}
