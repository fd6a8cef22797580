/*
 * Sends the company-authentication screen's network requests and hands each outcome back to
 * CompanyApplyPresenter. Each public method builds a parameter map, mostly just the session token
 * from ConfigUtil. It calls a Single on CompanyApplyModel or AuthModel, applies RxJavaUtil's feed
 * transformer, and subscribes with an observer whose callbacks forward to the presenter.
 * Submission is chained: a successful apply call starts a follow-up query for the auth result.
 * That result, or null if the query fails, is what makes the presenter open the result screen.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.content.Context;

import com.qx.wz.base.AppToast;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.bean.Upload;
import com.qx.wz.qxwz.biz.auth.AuthConstant;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AuthModel;
import com.qx.wz.qxwz.model.CompanyApplyModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.QXMultipartMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class CompanyApplyDataRepository {

    /**
     * Receives every callback except getAuthInfo's, which reports to the presenter passed to that
     * method.
     */
    private final CompanyApplyPresenter mPresenter;
    /**
     * Serves the service-use list, both captchas, both image uploads and both auth submissions;
     * mAuthModel is used only by getAuthInfo.
     */
    private CompanyApplyModel mModel;
    private AuthModel mAuthModel;

    public CompanyApplyDataRepository(CompanyApplyPresenter mPresenter) {
        this.mAuthModel = ModelManager.getModelInstance(AuthModel.class);
        this.mPresenter = mPresenter;
        mModel = ModelManager.getModelInstance(CompanyApplyModel.class);
    }


    /**
     * Fetches the service-use options. On failure the server message is toasted and the presenter
     * is not called, so the view keeps whatever list it had.
     */
    public void getServiceUseList() {
        Map<String, String> params = new HashMap<>();
        String token = ConfigUtil.getToken();
        params.put("token", token);
        mModel.getServiceUseList(params)
                .compose(RxJavaUtil.<ServiceUse>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ServiceUse>() {
                    @Override
                    public void onSucceed(ServiceUse serviceUse) {
                        mPresenter.handleServiceUseList(serviceUse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (e != null) {
                            AppToast.showToast(e.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests a new image captcha. The presenter calls this again after a failed email or auth
     * submission, so the user gets a new picture.
     */
    public void getImgVerify() {
        Map<String, String> params = new HashMap<>();
        String token = ConfigUtil.getToken();
        params.put("token", token);
        mModel.getImgVerify(params)
                .compose(RxJavaUtil.<Image>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Image>() {
                    @Override
                    public void onSucceed(Image image) {
                        // A null body is dropped, leaving the current captcha on screen.
                        if (null != image) {
                            mPresenter.handleImgVerify(image);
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

    /**
     * Asks the server to send a verification code to the email, gated by the image captcha the
     * user typed. This observer is given the context, unlike the result queries.
     */
    public void getSmsVerify(Context context, String email, String picCaptchaCode) {
        Map<String, String> params = new HashMap<>();
        String token = ConfigUtil.getToken();
        params.put("token", token);
        params.put("email", email);
        params.put("picCaptchaCode", picCaptchaCode);
        mModel.getSmsVerify(params)
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object obj) {
                        // The presenter acts only on false, so success is silent from here on.
                        mPresenter.handleEmailVerify(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // A null exception reports nothing, so the presenter neither refreshes the
                        // captcha nor tells the view.
                        if (e != null) {
                            mPresenter.handleEmailVerify(false);
                        }
                    }
                });
    }

    /**
     * Queries the personal-to-company result after a successful submission and reports it as type
     * 2, so the result screen knows which flow it came from.
     */
    private void applyP2CAuthResult() {
        mModel.getP2CAuthResult()
                .compose(RxJavaUtil.<AuthResultRpc>getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AuthResultRpc>() {
                    @Override
                    public void onSucceed(AuthResultRpc authResultRpc) {
                        mPresenter.handleCompanyAuthResult(2, authResultRpc);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Failure still reports, with a null result, so the result screen opens
                        // either way, just without the result extra.
                        mPresenter.handleCompanyAuthResult(2, null);
                    }
                });
    }

    /**
     * Submits the mapped form for the personal-to-company flow. On success the result query is
     * started before handleCompanyAuth(true) clears the presenter's in-flight flag; the failure
     * path clears it too.
     */
    private void applyP2CAuth(Context context, Map<String, String> params) {

        mModel.applyP2CAuth(params)
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object obj) {
                        applyP2CAuthResult();
                        mPresenter.handleCompanyAuth(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Only error code 3000060 gets the fixed toast; any other failure just
                        // reports false, which refreshes the image captcha.
                        if (e.getCode() == 3000060) {
                            AppToast.showToast("此身份证已被其他千寻账号认证，请联系客服");
                        }
                        mPresenter.handleCompanyAuth(false);
                    }
                });
    }

    /**
     * Works like applyP2CAuthResult but reports type 1, the plain company flow.
     */
    private void applyCompanyAuthResult() {
        mModel.getCompanyAuthResult()
                .compose(RxJavaUtil.<AuthResultRpc>getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AuthResultRpc>() {
                    @Override
                    public void onSucceed(AuthResultRpc authResultRpc) {
                        mPresenter.handleCompanyAuthResult(1, authResultRpc);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.handleCompanyAuthResult(1, null);
                    }
                });
    }

    /**
     * Company-flow counterpart of applyP2CAuth, with the same success chain and the same 3000060
     * handling.
     */
    private void applyCompanyAuth(Context context, Map<String, String> params) {

        mModel.applyCompanyAuth(params)
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object obj) {
                        applyCompanyAuthResult();
                        mPresenter.handleCompanyAuth(true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (e.getCode() == 3000060) {
                            AppToast.showToast("此身份证已被其他千寻账号认证，请联系客服");
                        }
                        mPresenter.handleCompanyAuth(false);
                    }
                });
    }

    /**
     * Translates the form's keys into the server's field names and sends the result to one of the
     * two flows by authType. A null map returns without any request. Keys absent from params are
     * put as null values, because HashMap.get returns null.
     */
    public void applyCompanyAuth(Context context, Map<String, String> params, int authType) {
        if (params == null) {
            return;
        }
        Map<String, String> pMap = new HashMap<>();
        String token = ConfigUtil.getToken();
        pMap.put("token", token);

        // Form key nike becomes the server's name, and the form's name becomes companyName; for
        // example, a form entry name=X Ltd is sent as companyName=X Ltd.
        pMap.put("name", params.get("nike"));
        pMap.put("companyName", params.get("name"));

        pMap.put("email", params.get("email"));
        // The email code entered as emailVerify is sent as captcha, while the image captcha
        // imgVerify goes out below as picCaptcha.
        pMap.put("captcha", params.get("emailVerify"));

        pMap.put("serviceUse", params.get("useTag"));
        pMap.put("contactName", params.get("linkman"));
        pMap.put("contactNumber", params.get("mobile"));
        pMap.put("contactAddress", params.get("address"));
        pMap.put("businessLicenceNum", params.get("licence"));
        // licenceImgUrl and idCardImgUrl are the URLs the presenter wrote into the map after both
        // uploads succeeded.
        pMap.put("businessLicenceImgUrl", params.get("licenceImgUrl"));
        pMap.put("customUse", params.get("customUse"));
        pMap.put("picCaptcha", params.get("imgVerify"));
        pMap.put("idCardImgUrl", params.get("idCardImgUrl"));

        // 2 is the personal-to-company auth type
        if (authType == AuthConstant.AUTH_TYPE_P2C) {
            applyP2CAuth(context, pMap);
        } else {
            applyCompanyAuth(context, pMap);
        }
    }

    /**
     * Uploads the business-licence picture with a token map, and the presenter stores a non-null
     * reply's URL for submission. A failure or a null body is silent, so the stored URL stays
     * blank and submission is refused with a toast.
     */
    public void uploadAuthImg(Context context, MultipartBody.Part photoPart) {
        mModel.uploadAuthImg(QXMultipartMap.getTokenHashMap(), photoPart)
                .compose(RxJavaUtil.<Upload>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Upload>(context) {
                    @Override
                    public void onSucceed(Upload upload) {
                        if (null == upload) {
                            return;
                        }
                        mPresenter.handleUploadResult(upload.getUrl());
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * Fetches existing auth data with the extra safe flag; the presenter passes "1". Results go to
     * callBack rather than mPresenter, a null callBack drops them, and failures are ignored.
     */
    public void getAuthInfo(String safe, final CompanyApplyPresenter callBack) {
        mAuthModel.getAuthInfo(QXHashMap.getTokenHashMap().add("safe", safe))
                .compose(RxJavaUtil.<AuthData>getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AuthData>() {
                    @Override
                    public void onSucceed(AuthData authData) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getAuthInfoSuccess(authData);
                        }

                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * Uses the same upload endpoint as uploadAuthImg, but the URL goes to uploadIdCardImgSuccess,
     * which fills the ID-card slot the presenter checks before submitting.
     */
    public void uploadIdCardImg(Context context, MultipartBody.Part photoPart) {
        mModel.uploadAuthImg(QXMultipartMap.getTokenHashMap(), photoPart)
                .compose(RxJavaUtil.<Upload>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Upload>(context) {
                    @Override
                    public void onSucceed(Upload upload) {
                        if (null == upload) {
                            return;
                        }
                        mPresenter.uploadIdCardImgSuccess(upload.getUrl());
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
