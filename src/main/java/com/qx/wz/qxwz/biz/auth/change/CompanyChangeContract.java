/*
 * Declares the MVP contract for the company change flow. The View side receives outcomes: captcha
 * image, SMS code result, captcha switch value, auth result, modify result, default company data
 * and picked ID card images. The Presenter side pairs each request with a handler that the
 * repository calls back. For example, getImgVerify leads to handleImgVerify, which passes the
 * Image on to setImgVerify. The presenter base is bound to the concrete CompanyChangeView rather
 * than to this abstract View.
 */
package com.qx.wz.qxwz.biz.auth.change;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.SmsCaptchaBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

interface CompanyChangeContract extends IContract{

    abstract class View extends BaseView {
        public abstract void initView(CompanyChangeContract.Presenter presenter);
        public abstract void setImgVerify(Image data);
        public abstract void handleMobileOrEmailVerify(boolean result, SmsCaptchaBean mSmsCaptchaBean);
        /**
         * citedType receives the code the presenter passes through from the repository, which is 1
         * for the query run after a successful modify. mAuthResultRpc is null when that query
         * fails.
         */
        public abstract void handleCompanyAuthResult(int citedType, AuthResultRpc mAuthResultRpc);
        public abstract void modifyCompanyInfoResult(boolean result);
        /**
         * Receives the local path of the compressed image, not the uploaded URL.
         */
        public abstract void setAuthImg(String path);
        public abstract void updateDefalutCompanyInfo(AuthData mDefaultData);
        public abstract void getCaptchaSwitcherSuccess(String value);
        public abstract void getCaptchaSwitcherFail(RxException e);
        public abstract void CompanyAuthFail();
        public abstract void updateIdCardAuthView(ArrayList<ImageItem> imageItems);

    }
    abstract class Presenter extends BasePresenter<CompanyChangeView>{

        public abstract void getImgVerify();
        public abstract void handleImgVerify(Image data);
        public abstract void sendVerifyCodeRequest(Map<String ,String> map);
        public abstract void handleMobileOrEmailVerify(boolean result, SmsCaptchaBean mSmsCaptchaBean);
        public abstract void modifyCompanyInfo(Map<String ,String> map);
        public abstract void handleCompanyAuthResult(int code, AuthResultRpc mAuthResultRpc);
        public abstract void modifyCompanyInfoResult(boolean result);
        public abstract void handleAuthImg(ArrayList<ImageItem> images) ;
        public abstract void updateDefalutCompanyInfo(AuthData mDefaultData);
        public abstract void handleUploadResult(String value);
        public abstract void getCaptchaSwitcher();
        public abstract void getCaptchaSwitcherSuccess(String value);
        public abstract void getCaptchaSwitcherFail(RxException e);
        public abstract void uploadIdCardImgSuccess(String value);
        public abstract void uploadIdCardImg(MultipartBody.Part value);

    }
}
