/*
 * Sends the verification screen's two network calls and forwards their outcomes to the presenter.
 * getVerifyCodeFromNet asks for a code and reports success or failure, while VerifyFromNet submits
 * the typed code. Both build a string map as the request parameters and pass the model's call
 * through a shared transformer before subscribing.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.FindPasswordVerifyModel;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordVerifyDataRepository{

    private FindPasswordVerifyModel mModel;
    /**
     * Set from the constructor; every result callback is routed through this presenter.
     */
    private FindPasswordVerifyPresenter mPresenter;

    public FindPasswordVerifyDataRepository(FindPasswordVerifyPresenter presenter){
        mModel = ModelManager.getModelInstance(FindPasswordVerifyModel.class);
        mPresenter = presenter;
    }

    public void VerifyFromNet(String name,String code) {
        final Map<String, String> params = new HashMap<>();
        // The first argument is sent as the "receiver" field; the view passes its current channel
        // type here.
        params.put("receiver", name);
        params.put("verifyCode", code);
        // Only onSucceed reaches the presenter, as verifyCodeResult(true), which leads the view to
        // open the reset-password screen.
        mModel.VerifyCode(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>() {
                    @Override
                    public void onSucceed(Object response) {
                        mPresenter.verifyCodeResult(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }
                });
    }

    public void getVerifyCodeFromNet(final String name){
        final Map<String, String> params = new HashMap<>();
        params.put("receiver", name);
        mModel.getVerifyCode(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>() {
                    @Override
                    public void onSucceed(Object response) {
                        mPresenter.getVerifySuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.getVerifyFail(e);
                    }
                });
    }
}
