/*
 * Sends the reset request. Both passwords go through DesUtil.encrypt into a request map, which is
 * sent through ResetPwdModel. On success the owning presenter gets resetPwdResult(true). Failure
 * is only logged, so neither the presenter nor the view hears of it.
 */
package com.qx.wz.qxwz.biz.login.resetpassword;

import android.util.Log;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ResetPwdModel;
import com.qx.wz.qxwz.util.DesUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdDataRepository {

    private ResetPwdModel mModel;

    /**
     * Kept to report the result back. The presenter builds this repository with itself, so the two
     * hold references to each other.
     */
    private ResetPwdPresenter mPresenter;

    public ResetPwdDataRepository(ResetPwdPresenter presenter) {
        mModel = ModelManager.getModelInstance(ResetPwdModel.class);
        mPresenter = presenter;
    }

    public void resetPwd(String pwd, String checkPwd) {
        Map<String,String> requestData = new HashMap<>();
        // Each value is encrypted before it is put under its key, so the raw text never enters the
        // map.
        requestData.put("pwd", DesUtil.encrypt(pwd));
        requestData.put("checkPwd", DesUtil.encrypt(checkPwd));
        mModel.resetPwd(requestData)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>() {
                    @Override
                    public void onSucceed(Object o) {
                        mPresenter.resetPwdResult(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        Log.e("ResetPwdDataRepository", "resetPwd Fail: " + e.getMsg());
                    }
                });
    }

}
