/*
 * Sends the verification screen's two requests through the shared model: one asks for a code for
 * the account and one checks a code the user entered. Neither request carries an address. Each
 * sends the session token and a receiver kind taken from the target type, and success is reported
 * back to the presenter.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ScySmsVerifyModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class ScySmsVerifyDataRepository {
    private ScySmsVerifyModel mModel;
    private ScySmsVerifyPresenter mPresenter;

    public ScySmsVerifyDataRepository(ScySmsVerifyPresenter presenter) {
        mModel = ModelManager.getModelInstance(ScySmsVerifyModel.class);
        mPresenter = presenter;
    }

    public void getSmsVerifyCode(int type) {
        Map<String, String> params = new HashMap();
        params.put("token", ConfigUtil.getToken());
        // Type 0 sends receiver "phone" and type 1 sends "phone_email", unlike the bind
        // repository's "email"; any other value omits the key.
        if (type == 0) {
            params.put("receiver", "phone");
        } else if (type == 1) {
            params.put("receiver", "phone_email");
        }

        // Success calls the presenter with true; a failure does not reach it.
        mModel.getSmsVerify(params).compose(RxJavaUtil.<Object>getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
            @Override
            public void onSucceed(Object result) {
                mPresenter.getSmsVerifyResult(true);
            }

            @Override
            public void onFailed(RxException error) {
            }
        });
    }

    public void VerifyFromNet(String captcha,int type) {
        Map<String, String> params = new HashMap();
        params.put("captcha", captcha);
        params.put("token", ConfigUtil.getToken());
        if (type == 0) {
            params.put("receiver", "phone");
        } else if (type == 1) {
            params.put("receiver", "phone_email");
        }
        // On success the presenter is told that the code checked out; the response body is not
        // read.
        mModel.VerifyCode(params).compose(RxJavaUtil.<Object>getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
            @Override
            public void onSucceed(Object result) {
                mPresenter.verifyCodeResult(true);
            }

            @Override
            public void onFailed(RxException error) {
            }
        });
    }
}
