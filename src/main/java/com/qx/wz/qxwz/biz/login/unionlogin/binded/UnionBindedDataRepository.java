/*
 * Sends the binding and captcha requests through a shared model, unwraps the replies and reports
 * each outcome to the presenter passed in. A successful bind yields a token, which is stored with
 * the request parameters, followed by a user-info pull before the presenter hears of success.
 * Failures go through a presenter callback; the password path also records an unsuccessful union
 * login with the sensor tracker. Every presenter callback is null-checked, so a null presenter
 * drops the result.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import android.content.Context;

import com.qx.wz.logger.Logger;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.LoginPwdBean;
import com.qx.wz.qxwz.bean.senssor.LoginTypeEnum;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.model.ThirdPartyLoginModel;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class UnionBindedDataRepository {
    /**
     * One model instance, obtained from ModelManager when the repository is built, serves all
     * three requests.
     */
    private final ThirdPartyLoginModel mModel = ModelManager.getModelInstance(ThirdPartyLoginModel.class);

    /**
     * 发送短信验证码
     * @param requestParamMap
     * @param presenter
     */
    public void sendCaptchaForSms(Map<String, String> requestParamMap, final UnionBindedPresenter presenter) {
        // The feed transformer unwraps the response into a CaptchaCodeBean before onSucceed sees
        // it; errors arrive at onFailed as an RxException.
        mModel.sendCaptchaForSms(requestParamMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CaptchaCodeBean>() {
                    @Override
                    public void onSucceed(CaptchaCodeBean captchaCodeBean) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.sendCaptchaForSmsSuccess(captchaCodeBean);
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.sendCaptchaForSmsFail(ex);
                        }
                    }
                });
    }


    private final int PWD_ERROR_CODE = 2300110;
    private final int LOGIN_SUCCESS = 200;

    /**
     * 第三方绑定
     * @param requestParamMap
     * @param callback
     */
    public void thirdPartyBindPwd(Context context, final Map<String, String> requestParamMap,
                                  final UnionBindedPresenter callback) {
        // Unlike the other two calls, no feed transformer is applied here: onSucceed receives the
        // whole Feed and inspects its code itself, so the presenter can be given the server's
        // response on a rejected bind.
        mModel.thirdPartyBindPwd(requestParamMap)
                .subscribe(new QxSingleObserver<Feed<LoginPwdBean>>(context) {
                    @Override
                    public void onSucceed(Feed<LoginPwdBean> feed) {
                        if(ObjectUtil.isNull(feed)){
                            return;
                        }
                        Logger.d("info : " + feed);

                        // Only code 200 counts as success; a 200 with null data does nothing, and
                        // any other code is handed to the presenter with the feed and a null
                        // exception.
                        if(feed.getCode() == LOGIN_SUCCESS){
                            if(ObjectUtil.nonNull(feed.getData())) {
                                doLoginSuccess(feed.getData().getToken(), requestParamMap, callback);
                            }
                        }else {
                            if(ObjectUtil.nonNull(callback)){
                                callback.loginPwdFail(feed, null);
                            }

                            SensorTrackUtil.unionLogin(false);
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        // Request errors take this path instead, reaching the presenter with a
                        // null feed and the exception.
                        loginPwdFail(callback, ex);

                        SensorTrackUtil.unionLogin(false);
                    }
                });
    }

    /**
     * 第三方绑定短信验证码
     * @param requestParamMap
     * @param callback
     */
    public void thirdPartyBindPhoneSms(Context context, final Map<String, String> requestParamMap,
                                       final UnionBindedPresenter callback) {
        mModel.thirdPartyBindPhoneSms(requestParamMap)
                .compose(RxJavaUtil.<Login>getSingleFeedTransformer())
                .compose(callback.<Login>getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<Login>(context) {
                    @Override
                    public void onSucceed(Login login) {
                        if(ObjectUtil.nonNull(login)){
                            doLoginSuccess(login.token, requestParamMap, callback);
                        }
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        // Any failure ends here; the view gets no exception detail, only
                        // loginFail.
                        doLoginFail(callback);
                    }
                });
    }

    /**
     * 登录 通知 页面和 首页
     * @param token
     * @param requestParamMap
     * @param presenter
     */
    private void doLoginSuccess(String token, Map<String, String> requestParamMap, UnionBindedPresenter presenter) {
        //登录成功 发送token请求 个人userInfo信息
        if (StringUtil.isNotBlank(token)) {
            // Reached only for a non-blank token; a blank or null one returns without reporting
            // success or failure to the presenter. The token and parameters are saved before the
            // user-info pull is started.
            LoginUtil.loginSucess(token, requestParamMap);
            LoginUtil.pullUserInfo(LoginTypeEnum.UNIONLOG.getValue(), null);

            if (ObjectUtil.nonNull(presenter)) {
                presenter.loginSuccess();
            }
        }
    }

    /**
     * 登录失败 通知 presenter
     * @param presenter
     */
    private void doLoginFail(UnionBindedPresenter presenter ) {
        // Calls LoginUtil.loginFail before the presenter is told; used by the SMS binding path.
        LoginUtil.loginFail();
        if (ObjectUtil.nonNull(presenter)) {
            presenter.loginFail();
        }
    }

    /**
     * 登录失败 通知 presenter
     * @param presenter
     */
    private void loginPwdFail(UnionBindedPresenter presenter, RxException ex) {
        // Same LoginUtil call as doLoginFail, but the exception is passed on so the view can use
        // its details on the password path.
        LoginUtil.loginFail();
        if (ObjectUtil.nonNull(presenter)) {
            presenter.loginPwdFail(null, ex);
        }
    }
}
