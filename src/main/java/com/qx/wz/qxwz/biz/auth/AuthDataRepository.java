/*
 * Wraps AuthModel and CompanyChangeModel calls for the auth screen. Each method sends the token
 * map from QXHashMap and runs the single through RxJavaUtil's feed transformer. It then forwards
 * the outcome to the given AuthPresenter. Every forwarded call checks the presenter for null
 * first, so passing null still runs the request and discards the result. getAuthInfo, applyP2C and
 * retryAuth call the same getAuthInfo endpoint and differ in which presenter method receives the
 * AuthData; only getAuthInfo adds a "safe" entry. Depending on the method, failures go to
 * showToast, to cancelChangeAuth(false), or are not forwarded.
 */
package com.qx.wz.qxwz.biz.auth;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AuthModel;
import com.qx.wz.qxwz.model.CompanyChangeModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

/**
 * Description: 实名认证用数据源
 */
class AuthDataRepository {

    /**
     * Both models are fetched once, when the repository is built, and reused for every request.
     */
    private AuthModel       mAuthModel  = ModelManager.getModelInstance(AuthModel.class);
    private CompanyChangeModel mModel = ModelManager.getModelInstance(CompanyChangeModel.class);



    /**
     * Sends userId under "safe" together with the token map. A failure's message is already
     * shown by QxSingleObserver, so the presenter is not told again.
     */
    public void getAuthInfo(String userId, final AuthPresenter callBack) {
        mAuthModel.getAuthInfo(QXHashMap.getTokenHashMap().add("safe",userId))
                .compose(RxJavaUtil.<AuthData>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>() {
                    @Override
                    public void onSucceed(AuthData data) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.handleAuthData(data);
                    }

                    @Override
                    public void onFailed(RxException re) {
                    }
                });
    }

    /**
     * Sends the same request as retryAuth, and only the success callback differs, so a change to
     * the request here affects both flows alike.
     */
    public void applyP2C(final AuthPresenter callBack) {
        mAuthModel.getAuthInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<AuthData>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>() {
                    @Override
                    public void onSucceed(AuthData data) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.applyP2CSuccess(data);
                    }

                    @Override
                    public void onFailed(RxException re) {
                        // Here a failure is forwarded to showToast, unlike getAuthInfo, whose
                        // onFailed is empty.
                        if(ObjectUtil.nonNull(callBack))
                            callBack.showToast(re);
                    }
                });
    }

    public void retryAuth(final AuthPresenter callBack) {
        mAuthModel.getAuthInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.<AuthData>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>() {
                    @Override
                    public void onSucceed(AuthData data) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.retryAuthSuccess(data);
                    }

                    @Override
                    public void onFailed(RxException re) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.showToast(re);
                    }
                });
    }

    /**
     * Success is reported as cancelAuthSuccess with the Boolean the server returned. Errors
     * go to showToast.
     */
    public void cancelAuth(final AuthPresenter callBack) {
        mAuthModel.cancelAuth(QXHashMap.getTokenHashMap()).compose(RxJavaUtil.<Boolean>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Boolean>() {
                    @Override
                    public void onSucceed(Boolean isSubmit) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.cancelAuthSuccess(Boolean.TRUE.equals(isSubmit));
                    }

                    @Override
                    public void onFailed(RxException re) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.showToast(re);
                    }
                });
    }

    /**
     * This call and checkCompanyChange pass a context to QxSingleObserver; the other four build it
     * without one.
     */
    public void cancelChangeAuth(Context context,final AuthPresenter callBack) {
        mAuthModel.cancelChangeAuth(QXHashMap.getTokenHashMap()).compose(RxJavaUtil.<Boolean>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Boolean>(context) {
                    @Override
                    public void onSucceed(Boolean result) {
                        // The Boolean body is ignored: any successful response, whether true,
                        // false or null, reports cancelChangeAuth(true), and a failure reports
                        // false.
                        if(ObjectUtil.nonNull(callBack))
                            callBack.cancelChangeAuth(true);
                    }

                    @Override
                    public void onFailed(RxException re) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.cancelChangeAuth(false);
                    }
                });
    }

    public void checkCompanyChange(Context context, final AuthPresenter callBack) {
        // Uses CompanyChangeModel. The String result is discarded and success is signalled only
        // through checkCompanyChangeSuccess; a failure is not passed to the presenter.
        mModel.checkCompanyChange(QXHashMap.getTokenHashMap()).compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(context) {
                    @Override
                    public void onSucceed(String result) {
                        if(ObjectUtil.nonNull(callBack))
                            callBack.checkCompanyChangeSuccess();
                    }

                    @Override
                    public void onFailed(RxException re) {
                    }
                });
    }
}
