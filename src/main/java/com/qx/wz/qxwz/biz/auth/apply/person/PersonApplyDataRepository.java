/*
 * Performs the network calls behind the personal authentication screen and hands each outcome back
 * to a presenter. Every request carries the current token, goes through PersonApplyModel and is
 * composed with RxJavaUtil's single feed transformer. An observer then calls a presenter method
 * from onSucceed or onFailed. Service-use and captcha-image failures only show the error message
 * as a toast, while verify-code and submit failures reach the presenter as false. A successful
 * submission chains a second request for the authentication result.
 */
package com.qx.wz.qxwz.biz.auth.apply.person;

import android.content.Context;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PersonApplyModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;
import java.util.Map;

public class PersonApplyDataRepository {
    private PersonApplyModel mModel;
    private PersonApplyPresenter mPresenter;

    PersonApplyDataRepository(PersonApplyPresenter presenter) {
        this.mPresenter = presenter;
        this.mModel = ModelManager.getModelInstance(PersonApplyModel.class);
    }

    /**
     * 获取服务用途
     */
    public void getServiceUseList() {
        String token = ConfigUtil.getToken();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        // Success passes the ServiceUse bean to the presenter, which forwards it to the view.
        // Failure shows only a toast, so the view gets no callback.
        mModel.getServiceUseList(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ServiceUse>() {
                    @Override
                    public void onSucceed(ServiceUse bean) {
                        mPresenter.handleServiceUseList(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        AppToast.showToast(e.getMsg());
                    }
                });
    }

    /**
     * 获取图片验证码
     */
    public void getImgVerify() {
        String token = ConfigUtil.getToken();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        // A fresh captcha image reaches the view through handleImgVerify. The presenter also calls
        // this after each failed code request and each failed submission, so the image is reloaded
        // then.
        mModel.getImgVerify(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Image>() {
                    @Override
                    public void onSucceed(Image bean) {
                        mPresenter.handleImgVerify(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        AppToast.showToast(e.getMsg());
                    }
                });
    }

    /**
     * 获取邮箱验证码
     */
    public void getSmsVerify(Context context, String email, String picCaptchaCode) {
        String token = ConfigUtil.getToken();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("email", email);
        map.put("picCaptchaCode", picCaptchaCode);

        // The email and phone requests share mModel.getSmsVerify and differ only in their key: the
        // address goes under email and the number under mobile. Both also send the token and the
        // typed image captcha code.
        mModel.getSmsVerify(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object bean) {
                        // The response body is ignored. Only success or failure reaches the
                        // presenter, which acts only on failure.
                        mPresenter.handleEmailVerify(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.handleEmailVerify(false);
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    public void getPhoneVerify(Context context, String phone, String picCaptchaCode) {
        String token = ConfigUtil.getToken();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mobile", phone);
        map.put("picCaptchaCode", picCaptchaCode);

        mModel.getSmsVerify(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object bean) {
                        mPresenter.handleEmailVerify(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.handleEmailVerify(false);
                    }
                });
    }


    /**
     * Fetches the authentication outcome after a submission. It runs only from the success path of
     * applyPersonAuth.
     */
    private void applyPersonAuthResult() {
        mModel.getPersonAuthResult()
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AuthResultRpc>() {
                    @Override
                    public void onSucceed(AuthResultRpc bean) {
                        mPresenter.handlePersonAuthResult(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // For error code 3000060 a fixed toast is shown first. Every failure then
                        // still calls handlePersonAuthResult with null, so the result screen opens
                        // without a bean.
                        if (e.getCode() == 3000060) {
                            AppToast.showToast("此身份证已被其他示例账号认证，请联系客服");
                        }
                        mPresenter.handlePersonAuthResult(null);
                    }
                });
    }

    /**
     * 个人认证:提交认证申请
     */
    public void applyPersonAuth(Context context, Map<String, String> requestParams) {
        // An empty parameter map sends nothing and triggers no presenter callback.
        if (CollectionUtil.isEmpty(requestParams)) return;
        mModel.applyPersonAuth(requestParams)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object bean) {
                        // handlePersonAuth(true) runs before the result request. The presenter's
                        // in-progress flag is therefore cleared, and the submission tracked, even
                        // if the result fetch later fails.
                        mPresenter.handlePersonAuth(true);
                        applyPersonAuthResult();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.handlePersonAuth(false);
                    }
                });
    }

    /**
     * The result goes to the presenter passed as an argument, not to mPresenter, and is used to
     * fill the view with existing authentication data.
     */
    public void getAuthInfo(Context context, PersonApplyPresenter presenter) {
        mModel.getAuthInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>(context) {
                    @Override
                    public void onSucceed(AuthData bean) {
                        presenter.handleAuthInfo(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
