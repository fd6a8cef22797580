/*
 * Sends the reset-password request for ResetPwdPresenter and reports the outcome back to it. Both
 * passwords are encrypted with DesUtil before going into the request map. The observer turns
 * success into resetPwdResult(true), and any failure into a logged message plus
 * resetPwdResult(false).
 */
package com.qx.wz.qxwz.biz.login;

import android.util.Log;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ResetPwdModel;
import com.qx.wz.utils.DesUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdDataRepository {
    private ResetPwdModel mModel;
    private ResetPwdPresenter mPresenter;

    public ResetPwdDataRepository(ResetPwdPresenter presenter) {
        mModel = ModelManager.getModelInstance(ResetPwdModel.class);
        mPresenter = presenter;
    }

    public void resetPwd(String newPwd, String pwdConfirm) {
        Map<String, String> params = new HashMap<>();
        // Both values are encrypted separately under the keys "pwd" and "checkPwd"; the plain text
        // never goes into the map.
        params.put("pwd", DesUtil.encrypt(newPwd));
        params.put("checkPwd", DesUtil.encrypt(pwdConfirm));

        mModel.resetPwd(params).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(
                new QxSingleObserver<Object>() {
                    @Override
                    public void onSucceed(Object object) {
                        mPresenter.resetPwdResult(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        Log.e("ResetPwdDataRepository", "resetPwd Fail: " + e.getMsg());
                        mPresenter.resetPwdResult(false);
                    }
                });
    }
}
