/*
 * Presenter for the application form: it passes itself as the callback for each
 * ApplyDistributorsOpenDataRepository request and relays each success or failure to the attached
 * view. Every relay checks getMvpView first, so a result that arrives while getMvpView yields null
 * is dropped instead of throwing. subscribe always starts the captcha switch request.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ApplyAmbBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

/**
 * 提交信息界面的P
 *
 * @see ApplyDistributorsOpenContract
 */
public class ApplyDistributorsOpenPresenter<V extends ApplyDistributorsOpenContract.View> extends ApplyDistributorsOpenContract.Presenter {
    private ApplyDistributorsOpenDataRepository mModel;

    public ApplyDistributorsOpenPresenter() {
        mModel = new ApplyDistributorsOpenDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
        // This call is outside the view check, so the request goes out even without a view; its
        // result is still only delivered when a view is present.
        getCaptchaSwitcher();
    }

    @Override
    public void getCaptchaSwitcher() {
        mModel.getCaptchaSwitcher(this);
    }

    @Override
    public void getCaptchaSwitcherSuccess(String configValue) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCaptchaSwitcherSuccess(configValue);
        }
    }

    @Override
    public void getCaptchaSwitcherFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCaptchaSwitcherFail(e);
        }
    }

    @Override
    void applyOpenPartner(Map<String, String> params) {
        // Submitting needs the view to supply the observer's context, so with no view the request
        // is not sent at all.
        if (ObjectUtil.nonNull(getMvpView())) {
            mModel.applyOpenPartner(getMvpView().getContext(), params, this);
        }
    }

    @Override
    void applyOpenSuccess(ApplyAmbBean applyAmbBean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().applyOpenSuccess(applyAmbBean);
        }
    }

    @Override
    void applyOpenFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().applyOpenFail(e);
        }
    }

    @Override
    public void getImgVerify() {
        // The image captcha is requested only when a caller invokes getImgVerify; subscribe does
        // not call it.
        mModel.getImgVerify(this);
    }

    @Override
    public void getImgVerifySuccess(Image image) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getImgVerifySuccess(image);
        }
    }

    @Override
    public void getImgVerifyFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getImgVerifyFail(e);
        }
    }
}
