/*
 * Fetches the user's security info for ScySettingPresenter. The request carries the current token
 * from ConfigUtil and goes through ScySettingModel and RxJavaUtil's single transformer. A
 * successful MineData is handed to the presenter's handleScyInfoResult.
 */
package com.qx.wz.qxwz.biz.security;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ScySettingModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class ScySettingDataRepository {
    private ScySettingModel mModel;
    private ScySettingPresenter mPresenter;

    public ScySettingDataRepository(ScySettingPresenter presenter) {
        mModel = ModelManager.getModelInstance(ScySettingModel.class);
        mPresenter = presenter;
    }

    public void getSycInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ConfigUtil.getToken());
        mModel.getSycInfo(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<MineData>() {

            @Override
            public void onSucceed(MineData mineData) {
                mPresenter.handleScyInfoResult(mineData);
            }

            // Failures end here: the presenter gets no callback, so the view keeps whatever it
            // last showed.
            @Override
            public void onFailed(RxException e) {

            }
        });
    }
}
