/*
 * Defines the two halves of the third-party account binding screen: a presenter that starts
 * password binding, SMS-code binding and captcha sending, and a view that receives their outcomes.
 * Results flow back through the presenter's success and failure methods, which mirror the view's
 * methods of the same names, so the data layer only talks to the presenter and the presenter
 * forwards to the view.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.LoginPwdBean;

import java.util.Map;

interface UnionBindedContract extends IContract {
    /**
     * Besides starting requests, the presenter exposes the callback methods that the repository
     * invokes when a request finishes.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void thirdPartyBindPwd(Map<String, String> requestParamMap);               // 第三方绑定
        public abstract void thirdPartyBindPhoneSms(Map<String, String> requestParamMap);          // 第三方绑定
        public abstract void sendCaptchaForSms(Map<String, String> requestParamMap);               // 发送短信验证码
        public abstract void sendCaptchaForSmsSuccess(CaptchaCodeBean captchaCodeBean);            // 发送短信验证码 成功
        public abstract void sendCaptchaForSmsFail(RxException ex);                                // 发送短信验证码 失败
        public abstract void loginSuccess();                                                       // 登录成功
        public abstract void loginFail();                                                          // 登录失败
        /**
         * Receives either a non-success response feed with a null exception, or a null feed with
         * the request exception, depending on where the failure happened.
         */
        public abstract void loginPwdFail(Feed<LoginPwdBean> feed, RxException ex);                // 密码登录失败
        public abstract void fetchData();                                                          // 获取数据
    }

    abstract class View extends BaseView {
        public abstract void sendCaptchaForSmsSuccess(CaptchaCodeBean codeBean);                   // 发送短信验证码 成功
        public abstract void sendCaptchaForSmsFail(RxException ex);                                // 发送短信验证码 失败
        public abstract void loginSuccess();                                                       // 登录成功
        public abstract void loginFail();                                                          // 登录失败
        public abstract void loginPwdFail(Feed<LoginPwdBean> feed, RxException ex);
        /**
         * Called by the presenter's subscribe once the view has been attached.
         */
        public abstract void initView();
    }
}
