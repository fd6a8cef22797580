/*
 * Sends the logout request for the current token through MineModel and reports the outcome to the
 * presenter. The response string is ignored; only success or failure is forwarded, as
 * loginOutSuccess or loginOutFail.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.MineModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

/**
 * @ClassName ModifyPwdResultRepository.java
 * @Description 修改密码成功数据中心类
 */
public class ModifyPwdResultRepository {

    /**
     * Fetched from ModelManager rather than constructed, once per repository.
     */
    private MineModel mMineModel;

    public ModifyPwdResultRepository() {
        mMineModel = ModelManager.getModelInstance(MineModel.class);
    }

    /**
     * 登出
     */
    public void loginOut(ModifyPwdResultPresenter callback) {
        // Builds the request from the token map and applies the shared transformer before
        // subscribing; the observer below receives exactly one outcome.
        mMineModel.loginOut(QXHashMap.getTokenHashMap()).compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // A null callback makes the outcome silently dropped; the result text
                        // itself is never read.
                        if (ObjectUtil.nonNull(callback)) {
                            callback.loginOutSuccess();
                        }
                    }
                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.loginOutFail(e);
                        }
                    }
                });
    }
}
