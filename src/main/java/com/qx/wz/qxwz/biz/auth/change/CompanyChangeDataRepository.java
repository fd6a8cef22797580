/*
 * Wraps the company change network calls of CompanyChangeModel and reports each outcome to the
 * presenter. Every call builds its parameters from the token map, or the multipart token map for
 * uploads, applies the shared single-feed transformer and subscribes with an observer. That
 * observer's onSucceed and onFailed forward to the given presenter only when it is non-null. Which
 * outcomes reach the presenter differs per call, as noted on each method. A successful modify
 * chains a private auth result query.
 */
package com.qx.wz.qxwz.biz.auth.change;

import android.content.Context;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.CaptchaSwitcherBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;
import com.qx.wz.qxwz.bean.Upload;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CompanyChangeModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.QXMultipartMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

import okhttp3.MultipartBody;

public class CompanyChangeDataRepository {


    /**
     * Obtained from ModelManager when the repository is constructed; every request below goes
     * through it.
     */
    private CompanyChangeModel mModel = ModelManager.getModelInstance(CompanyChangeModel.class);

    public CompanyChangeDataRepository() {
    }

    /**
     * Passes the account's auth data to updateDefalutCompanyInfo. On failure, the presenter hears
     * nothing.
     */
    public void getAuthInfo(CompanyChangePresenter callBack){
        mModel.getAuthInfo(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AuthData>() {
                    @Override
                    public void onSucceed(AuthData data) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.updateDefalutCompanyInfo(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
    public void checkCompanyChange(Context context, CompanyChangePresenter callBack) {
        mModel.checkCompanyChange(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(context) {
                    @Override
                    public void onSucceed(String data) {
                        if (ObjectUtil.nonNull(callBack)) {

                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }


    /**
     * Requests a captcha image tagged with type companyModify. A non-null Image goes to
     * handleImgVerify, and a failure only shows the error message as a toast.
     */
    public void getImgVerify(CompanyChangePresenter callBack) {
        mModel.getImgVerify(QXHashMap.getTokenHashMap().add("type", "companyModify"))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Image>() {
                    @Override
                    public void onSucceed(Image data) {
                        if (ObjectUtil.nonNull(callBack) && data != null) {
                            callBack.handleImgVerify(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (e != null) {
                            AppToast.showToast(e.getMsg());
                        }
                    }
                });
    }

    public void sendVerifyCodeRequest(Context context,Map<String ,String> params,CompanyChangePresenter callBack){
        // A null or empty map is replaced by the bare token map, so the request still carries the
        // token. A non-empty map is sent as given, without the token added.
        params = CollectionUtil.isEmpty(params) ? QXHashMap.getTokenHashMap() : params;
        mModel.sendVerifyCodeRequest(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<SmsCaptchaBean>(context) {
                    @Override
                    public void onSucceed(SmsCaptchaBean data) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.handleMobileOrEmailVerify(true,data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Failure reports false with a null bean, but only when the exception
                        // object is non-null.
                        if (e != null) {
                            if (ObjectUtil.nonNull(callBack)) {
                                callBack.handleMobileOrEmailVerify(false,null);

                            }
                        }
                    }
        });
    }

    //查询企业认证结果
    private void applyCompanyAuthResult(CompanyChangePresenter callBack) {

        // Both outcomes report code 1. On failure, the result passed on is null.
        mModel.getCompanyAuthResult(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AuthResultRpc>() {
                    @Override
                    public void onSucceed(AuthResultRpc data) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.handleCompanyAuthResult(1, data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.handleCompanyAuthResult(1, null);
                        }
                    }
                });
    }

    public void modifyCompanyInfo(Context context,Map<String ,String> params,CompanyChangePresenter callBack){
        params = CollectionUtil.isEmpty(params) ? QXHashMap.getTokenHashMap() : params;
        mModel.modifyCompanyInfo(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object data) {
                        // The auth result query is started before the success flag is reported.
                        // Its result reaches the presenter as a separate handleCompanyAuthResult
                        // call, not as part of modifyCompanyInfoResult.
                        applyCompanyAuthResult(callBack);
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.modifyCompanyInfoResult(true);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.modifyCompanyInfoResult(false);

                        }
                    }
                });
    }

    /**
     * Uploads the auth image part with the multipart token map. A non-null Upload's URL goes to
     * handleUploadResult, where the presenter stores it. A failed upload reports nothing, so the
     * stored URL keeps its previous value.
     */
    public void uploadAuthImg(Context context, MultipartBody.Part part,CompanyChangePresenter callBack){
        mModel.uploadAuthImg(QXMultipartMap.getTokenHashMap(),part)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Upload>(context) {
                    @Override
                    public void onSucceed(Upload data) {
                        if (data != null && ObjectUtil.nonNull(callBack)) {
                            callBack.handleUploadResult(data.getUrl());

                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }

                });
    }

    /**
     * Fetches the captcha switch config. A non-null bean sends its config value to
     * getCaptchaSwitcherSuccess. A null bean is treated as a failure with a null exception, so the
     * fail handler receives null as well as real exceptions.
     */
    public void getCaptchaSwitcher(CompanyChangePresenter callBack) {
        mModel.getCaptchaSwitcher(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CaptchaSwitcherBean>() {
                    @Override
                    public void onSucceed(CaptchaSwitcherBean data) {
                        if (ObjectUtil.nonNull(callBack)) {
                            if (ObjectUtil.nonNull(data)) {
                                callBack.getCaptchaSwitcherSuccess(data.getConfigValue());
                            } else {
                                callBack.getCaptchaSwitcherFail(null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getCaptchaSwitcherFail(e);
                        }
                    }
                });
    }

    /**
     * Uses the same upload endpoint and token map as uploadAuthImg, but reports the URL to
     * uploadIdCardImgSuccess, so the presenter keeps it apart from the auth image URL. Failures
     * are not reported.
     */
    public void uploadIdCardImg(Context context, MultipartBody.Part part, CompanyChangePresenter mPresenter) {
        mModel.uploadAuthImg(QXMultipartMap.getTokenHashMap(),part)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver< Upload>(context) {
                    @Override
                    public void onSucceed(Upload data) {
                        if (data != null && ObjectUtil.nonNull(mPresenter)) {
                            mPresenter.uploadIdCardImgSuccess(data.getUrl());

                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }

                });

    }
}
