/*
 * Mediates between the company change view and the repository. subscribe captures the view's
 * context, initializes the view, and starts loading the auth data and the captcha switch. Request
 * methods delegate to the repository, and the handler methods it calls back forward each result to
 * the view while one is attached. The presenter also keeps the two uploaded image URLs, for the
 * auth image and the ID card image. The getters return these URLs, and each stays null until its
 * matching upload succeeds.
 */
package com.qx.wz.qxwz.biz.auth.change;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.compresshelper.CompressHelper;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;
import com.qx.wz.qxwz.biz.common.net.UploadFileRequestBody;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class CompanyChangePresenter<V extends CompanyChangeContract.View> extends CompanyChangeContract.Presenter {

    /**
     * Set only in subscribe, so calls that use it must come after subscribe.
     */
    private Context mContext;
    private CompanyChangeDataRepository mRepository = new CompanyChangeDataRepository();
    private String mLiceneImgUrl;
    private String mIdCradImgUrl;

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            mContext = getMvpView().getContext();
            getMvpView().initView(this);
            mRepository.getAuthInfo(this);
            getCaptchaSwitcher();
        }
    }
    @Override
    public void getCaptchaSwitcher() {
        mRepository.getCaptchaSwitcher(this);

    }
    @Override
    public void getCaptchaSwitcherSuccess(String value) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCaptchaSwitcherSuccess(value);
        }
    }

    @Override
    public void getCaptchaSwitcherFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getCaptchaSwitcherFail(e);
        }
    }

    @Override
    public void getImgVerify() {
        mRepository.getImgVerify(this);
    }

    @Override
    public void handleImgVerify(Image data) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().setImgVerify(data);
        }
    }

    @Override
    public void sendVerifyCodeRequest(Map<String, String> params) {
        mRepository.sendVerifyCodeRequest(mContext,params, this);
    }

    @Override
    public void handleMobileOrEmailVerify(boolean result, SmsCaptchaBean mSmsCaptchaBean) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().handleMobileOrEmailVerify(result,mSmsCaptchaBean);
        }
    }

    @Override
    public void modifyCompanyInfo(Map<String, String> params) {
        // A null map becomes the token map here, and the repository separately replaces an empty
        // one.
        params = params == null ? QXHashMap.getTokenHashMap() : params;
        mRepository.modifyCompanyInfo(mContext,params,this);
    }
    @Override
    public void handleCompanyAuthResult(int code, AuthResultRpc mAuthResultRpc) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().handleCompanyAuthResult(code,mAuthResultRpc);
        }
    }

    @Override
    public void modifyCompanyInfoResult(boolean result) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().modifyCompanyInfoResult(result);
        }
    }

    //企业认证图片上传并设置到View
    @Override
    public void handleAuthImg(ArrayList<ImageItem> images) {


        // Only the first picked image is used, and an empty list does nothing.
        if(CollectionUtil.notEmpty(images) && images.size() > 0){

            String path = images.get(0).path;
            if (StringUtil.isBlank(path)){
                AppToast.showToast(mContext.getString(R.string.auth_img_select_fail_tips));
                return;
            }
            // The compressed copy, not the original, is both uploaded and shown. The view gets its
            // local path without waiting for the upload, and the server URL arrives later through
            // handleUploadResult.
            String uploadPath = CompressHelper.getDefault(Static.CONTEXT).compressToPath(path);
            MultipartBody.Part part = UploadFileRequestBody.getMultipartBodyPart(uploadPath);
            mRepository.uploadAuthImg(mContext,part,this);
            if (ObjectUtil.nonNull(getMvpView())) {
                getMvpView().setAuthImg(uploadPath);
            }
        }
    }

    @Override
    public void updateDefalutCompanyInfo(AuthData data) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().updateDefalutCompanyInfo(data);
        }
    }

    @Override
    public void handleUploadResult(String value) {
        // Overwritten by each successful auth image upload, so the last upload to succeed wins.
        mLiceneImgUrl = value;
    }

    /**
     * Not part of the contract, so callers need the concrete presenter type to use it.
     */
    public void checkCompanyChange() {
        mRepository.checkCompanyChange(mContext,this);
    }

    public String getLiceneImgUrl() {
        return mLiceneImgUrl;
    }

    @Override
    public void uploadIdCardImgSuccess(String value) {
        Logger.d("companyPersenter-> ", "uploadIdCardImgSuccess: "+value);
        // Kept apart from the auth image URL. getIdCradImgUrl returns null until an ID card upload
        // succeeds.
        mIdCradImgUrl = value;
    }

    @Override
    public void uploadIdCardImg(MultipartBody.Part part) {
        mRepository.uploadIdCardImg(mContext,part,this);

    }

    public String getIdCradImgUrl() {
        return mIdCradImgUrl;
    }
}
