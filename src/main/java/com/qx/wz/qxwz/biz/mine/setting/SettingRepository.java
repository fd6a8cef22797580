/*
 * Performs the settings screen's two network calls, loading personal-center data and logging out,
 * through a MineModel obtained from ModelManager. Each request passes through RxJavaUtil's
 * single-feed transformer and is subscribed with a QxSingleObserver. Its onSucceed or onFailed
 * forwards the result to the matching SettingPresenter callback.
 */
package com.qx.wz.qxwz.biz.mine.setting;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.MineModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingRepository {
    private MineModel mMineModel;

    public SettingRepository() {
        mMineModel = ModelManager.getModelInstance(MineModel.class);
    }

    public void queryMineData(SettingPresenter callBack) {
        // The token is added only for a logged-in user, so a guest's request carries an empty
        // parameter map.
        Map<String, String> map=new HashMap<>();
        if(ConfigUtil.isLogin()){
            map.put("token",ConfigUtil.getToken());
        }
        mMineModel.getMineData(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<MineData>() {
                    @Override
                    public void onSucceed(MineData mineData) {
                        // A null callback drops the result instead of throwing.
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.queryMineDataSuccess(mineData);
                        }
                    }

                    @Override
                    public void onFailed(RxException rxException) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.queryMineDataFailure(rxException);
                        }
                    }
                });
    }

    public void loginOut(SettingPresenter callback) {
        // Logout sends the token map from QXHashMap. The returned string body is never read; only
        // success versus failure matters.
        mMineModel.loginOut(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String  object) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.loginOutSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException rxException) {
                        // Even on failure the presenter still clears the session, so the user is
                        // logged out locally whatever the server answers.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.loginOutFail(rxException);
                        }
                    }
                });
    }
}
