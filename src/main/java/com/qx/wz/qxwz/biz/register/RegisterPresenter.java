/*
 * Connects the register view to RegisterDataRepository. Requests go out with the view's context
 * and with this presenter as the callback, and each callback is forwarded to the matching view
 * method. Every method first checks mMvpView, so while no view is attached, requests are not sent
 * and results are dropped.
 */
package com.qx.wz.qxwz.biz.register;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class RegisterPresenter<V extends RegisterContract.View> extends RegisterContract.Presenter {

    /**
     * Each presenter owns one repository.
     */
    private RegisterDataRepository mDataCenter = new RegisterDataRepository();

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
        }
    }

    @Override
    public void register(Map<String, String> params) {
        if(ObjectUtil.nonNull(mMvpView)){
            mDataCenter.register(mMvpView.getContext(), params, this);
        }
    }

    @Override
    public void getCaptchaFormNet(Map<String, String> params) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mDataCenter.getCaptchaFormNet(mMvpView.getContext(), params, this);
        }
    }

    @Override
    public void getCaptchaCode(SmsCaptchaRpc smsCaptchaRpc) {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.obtainCaptchaVerify(smsCaptchaRpc);
        }
    }

    @Override
    public void registerSucess() {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.registerSuccess();
        }
    }

    @Override
    public void registerFail(RxException e) {
        // Errors from both the captcha call and the register call arrive here, and the view resets
        // its verification state.
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.resetVerify(e);
        }
    }

}
