/*
 * MVP contract for company authentication, pairing a Presenter bound to CompanyApplyView with the
 * View operations it drives. Presenter methods start requests such as the use list, ID-card image
 * upload, picture captcha, email verification and the authentication apply. Its matching handle
 * methods receive the results of those requests. The View side receives page switches, captcha
 * images, image lists and the fetched auth data.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.content.Intent;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

interface CompanyApplyContract extends IContract {
    /**
     * Typed on CompanyApplyView, so the presenter works against that concrete view class.
     */
    abstract class Presenter extends BasePresenter<CompanyApplyView> {
        public abstract void getUseList();

        public abstract void handleAuthImg(ArrayList<ImageItem> imageItems);

        public abstract void uploadIdCardImg(MultipartBody.Part id_card_img);

        public abstract void uploadIdCardImgSuccess(String data);

        public abstract void handleUploadResult(String authUrl);

        /**
         * Submits the application as a flat string map of form fields.
         */
        public abstract void applyCompanyAuth(Map<String, String> map);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void handleCompanyAuth(boolean isCompanyAuth);

        public abstract void getImgVerify();

        public abstract void handleImgVerify(Image img);

        /**
         * Takes the picture captcha code along with the address.
         */
        public abstract void getEmailVerify(String email, String picCaptchaCode);

        public abstract void handleEmailVerify(boolean success);

        public abstract void handleServiceUseList(ServiceUse use);

        /**
         * Receives both a status code and the response object, so a caller can branch on the code
         * before reading the result.
         */
        public abstract void handleCompanyAuthResult(int code, AuthResultRpc result);

        public abstract void getAuthInfoSuccess(AuthData data);
    }

    abstract class View extends BaseView {
        public abstract void getAuthInfoSuccess(AuthData data);

        public abstract void handleEmailVerify(boolean success);

        public abstract void pageShow(int pageId);

        public abstract void setImgVerify(Image image);

        public abstract void updateIdCardAuthView(ArrayList<ImageItem> imageItems);

        public abstract void setAuthImg(ArrayList<ImageItem> imageItems, String path);

        /**
         * The presenter is passed in here rather than through a constructor.
         */
        public abstract void initView(Presenter presenter);

        public abstract void handleServiceUseList(ServiceUse use);
    }
}
