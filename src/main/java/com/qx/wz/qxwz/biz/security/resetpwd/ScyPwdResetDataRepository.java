/*
 * Sends the change-password request. Each of the three passwords is encrypted with DesUtil and put
 * in a parameter map along with the current token. The map goes to the model's resetPwd call,
 * which runs through the feed transformer. Success calls back into the presenter with true.
 */
package com.qx.wz.qxwz.biz.security.resetpwd;

import android.util.Log;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ScyPwdResetModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.DesUtil;

import java.util.HashMap;
import java.util.Map;

public class ScyPwdResetDataRepository {
    private ScyPwdResetPresenter mPresenter;
    /**
     * The model is fetched from ModelManager once, when the repository is constructed.
     */
    private ScyPwdResetModel mModel = ModelManager.getModelInstance(ScyPwdResetModel.class);

    public ScyPwdResetDataRepository(ScyPwdResetPresenter presenter) {
        mPresenter = presenter;
    }

    public void resetPwd(String oldPwd, String newPwd, String confirmPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", DesUtil.encrypt(oldPwd));
        params.put("pwd", DesUtil.encrypt(newPwd));
        params.put("checkPwd", DesUtil.encrypt(confirmPwd));
        // The token is read when each request is sent, not cached.
        params.put("token", ConfigUtil.getToken());

        mModel.resetPwd(params)
            .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
            .subscribe(new QxSingleObserver<Object>() {
                @Override
                public void onSucceed(Object data) {
                    mPresenter.resetPwdResult(true);
                }

                @Override
                public void onFailed(RxException e) {
                    // Only logs the failure. The presenter is not called, so the form stays open
                    // and the session is untouched.
                    Log.e("ResetPwdDataRepository", "resetPwd Fail: " + e.getMsg());
                }
            });
    }
}
