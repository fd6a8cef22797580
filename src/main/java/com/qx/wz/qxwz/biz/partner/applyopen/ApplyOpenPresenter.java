/*
 * Connects the open-partner view to ApplyOpenDataRepository. Request methods call the repository
 * with this presenter as the callback. Each success or failure callback forwards to the view only
 * while one is attached, so responses that arrive after detachView are dropped. subscribe sets up
 * the view and then starts the captcha switch request.
 */
package com.qx.wz.qxwz.biz.partner.applyopen;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class ApplyOpenPresenter<V extends ApplyOpenContract.View> extends ApplyOpenContract.Presenter {

    private ApplyOpenDataRepository mModel;
    public ApplyOpenPresenter(){
        mModel = new ApplyOpenDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().initView();
        }
        getCaptchaSwitcher();
    }

    @Override
    public void getCaptchaSwitcher() {
        mModel.getCaptchaSwitcher(this);
    }

    @Override
    public void getCaptchaSwitcherSuccess(String value) {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().getCaptchaSwitcherSuccess(value);
        }
    }

    @Override
    public void getCaptchaSwitcherFail(RxException e) {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().getCaptchaSwitcherFail(e);
        }
    }

    @Override
    void applyOpenPartner(Map<String, String> map) {
        // Unlike the other requests, this one is not sent at all when no view is attached, because
        // the repository needs the view's context for its observer.
        if (ObjectUtil.nonNull(this.getMvpView())) {
            mModel.applyOpenPartner(this.getMvpView().getContext(),map, this);
        }
    }

    @Override
    void applyOpenSuccess() {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().applyOpenSuccess();
        }
    }

    @Override
    void applyOpenFail(RxException e) {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().applyOpenFail(e);
        }
    }

    @Override
    public void getImgVerify() {
        // The image captcha request is sent even with no view attached; only the forwarding of its
        // result checks for a view.
        mModel.getImgVerify(this);
    }

    @Override
    public void getImgVerifySuccess(Image image) {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().getImgVerifySuccess(image);
        }
    }

    @Override
    public void getImgVerifyFail(RxException e) {
        if (ObjectUtil.nonNull(this.getMvpView())) {
            this.getMvpView().getImgVerifyFail(e);
        }
    }
}
