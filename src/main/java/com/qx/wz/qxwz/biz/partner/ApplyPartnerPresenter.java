/*
 * Mediates between the partner-application view and ApplyPartnerDataRepository. Request methods
 * pass this presenter to the repository, which calls the handle methods back when results arrive.
 * Handlers that reach the view mostly check getMvpView() first. subscribe initialises the view and
 * loads auth info, and a failed email-code or personal-auth request fetches a new image captcha.
 */
package com.qx.wz.qxwz.biz.partner;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

/**
 * 类描述: 挂靠主界面逻辑处理
 */
public class ApplyPartnerPresenter<V extends ApplyPartnerContract.View> extends ApplyPartnerContract.Presenter {

    /**
     * This context, set in the constructor, is used for the email-code, personal-auth and
     * auth-info requests. The captcha request takes the view's context instead.
     */
    private Context                      mContext;

    private ApplyPartnerDataRepository   mRepository;


    public ApplyPartnerPresenter(Context context) {
        mContext = context;
        mRepository = new ApplyPartnerDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
            mRepository.getAuthInfo(mContext, this);
        }
    }

    @Override
    public void getUseList() {
        mRepository.getServiceUseList(this);
    }

    @Override
    public void handleServiceUseList(ServiceUse use) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().handleServiceUseList(use);
        }
    }

    @Override
    public void handleAuthInfo(AuthData data) {
        // A null AuthData is dropped, so initAuthView is only reached with real data.
        if (ObjectUtil.nonNull(data) && ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initAuthView(data);
        }
    }

    @Override
    public void getImgVerify() {
        if (ObjectUtil.nonNull(getMvpView())) {
            mRepository.getImgVerify(getMvpView().getContext(), this);
        }
    }

    @Override
    public void handleImgVerify(Image data) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().setImgVerify(data);
        }
    }

    @Override
    public void handleImgVerifyFailure(RxException e) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().handleImgVerifyFailure(e);
        }
    }

    @Override
    public void getEmailVerify(String mail,String picCaptchaCode) {
        mRepository.getSmsVerify(mContext,mail,picCaptchaCode,this);
    }

    @Override
    public void handleEmailVerify(boolean success) {
        // A failed email-code request asks for a new captcha image before the view learns the
        // result.
        if(!success){
            getImgVerify();
            mMvpView.handleEmailVerify(false);
        } else if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().handleEmailVerify(true);
        }
    }

    @Override
    public void applyPersonAuth(Map<String, String> map) {
        mRepository.applyPersonAuth(mContext,map, this);
    }

    @Override
    public void handlePersonAuth(boolean success) {
        // Success needs no work here, because the repository follows it with an auth-info reload
        // that updates the view.
        if(!success){
            getImgVerify();
        }

    }
}
