/*
 * Declares the MVP pair for the verification screen. The View side receives results: captcha sent
 * or failed, binding checked, auth info loaded or failed. The Presenter side starts requests and
 * also takes the matching success and failure callbacks, which it passes on to the view. So each
 * request has a start method on the presenter plus a success and a fail method on both sides, and
 * adding a request means adding all of them.
 */
package com.qx.wz.qxwz.biz.mine.accountverification;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;

import java.util.Map;

/**
 * 校验手机校验存在与否Contrcate
 */
interface AccountVerificationContract extends IContract {
    abstract class View extends com.qx.wz.mvp.BaseView {

        /**
         * The presenter calls this from subscribe, once a view is attached and before it requests
         * auth info.
         */
        public abstract void initView();
        /**
         * 发方校验码成功之后的回调
         *
         * @param captchaCodeBean
         */
        public abstract void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean);

        /**
         * 发方校验码失败之后的回调
         *
         * @param rxException
         */
        public abstract void sendCaptchaForSmsFail(RxException rxException);

        /**
         * 绑定验证成功
         */
        public abstract void bindCheckAccountSuccess();

        /**
         * 绑定失败
         *
         * @param exception
         */
        public abstract void bindCheckAccountFail(RxException exception);

        /**
         * 获取账号权限信息
         * @param data
         */
        public abstract void getAuthInfoSuccess(AuthData data);
        /**
         * Receives the failure of the auth info request started through the presenter's
         * getAuthInfo.
         */
        public abstract void getAuthInfoFail(RxException e);
    }

    /**
     * Typed on the contract's View, so getMvpView() in implementations returns that View and its
     * callbacks can be called directly.
     */
    abstract class Presenter extends com.qx.wz.mvp.BasePresenter<AccountVerificationContract.View> {

        /**
         * 获取验证码
         *
         * @param map
         */
        public abstract void sendCaptchaForSms(Map<String, String> map);

        /**
         * 获取验证码的成功回调
         *
         * @param captchaCodeBean
         */
        public abstract void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean);

        /**
         * 获取验证码的失败回调
         *
         * @param rxException
         */
        public abstract void sendCaptchaForSmsFail(RxException rxException);

        /**
         * 绑定验证成功
         */
        public abstract void bindCheckAccountSuccess();

        /**
         * 绑定验证码失败
         *
         * @param exception
         */
        public abstract void bindCheckAccountFail(RxException exception);

        /**
         * Starts the auth info lookup with the given request parameters; its outcome comes back
         * through getAuthInfoSuccess or getAuthInfoFail below.
         */
        public abstract void getAuthInfo(Map<String, String> map);
        public abstract void getAuthInfoSuccess(AuthData data);
        public abstract void getAuthInfoFail(RxException e);

    }

}
