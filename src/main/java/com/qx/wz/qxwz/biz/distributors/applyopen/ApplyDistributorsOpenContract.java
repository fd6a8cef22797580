/*
 * Declares the MVP contract for the application form. The presenter starts three requests (captcha
 * switch, image captcha and the application submit) and receives each outcome through its own
 * success and fail method. The view has a matching success and fail method for each request. The
 * interface and the members without public are package-private, so only code in this package can
 * implement or call the submit path.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ApplyAmbBean;
import com.qx.wz.qxwz.bean.Image;

import java.util.Map;

interface ApplyDistributorsOpenContract extends IContract {
    abstract class View extends BaseView {

        public abstract void initView();

        public  abstract void getCaptchaSwitcherSuccess(String configValue);

        public abstract void getCaptchaSwitcherFail(RxException e);

        abstract void applyOpenSuccess(ApplyAmbBean applyAmbBean);

        abstract void applyOpenFail(RxException e);

        /**
         * The view's applyOpenPartner takes no arguments, while the presenter's receives the
         * request map.
         */
        abstract void applyOpenPartner();

        public abstract void getImgVerifySuccess(Image image);

        public abstract void getImgVerifyFail(RxException e);

    }

    abstract class Presenter extends BasePresenter<ApplyDistributorsOpenContract.View> {
        abstract void applyOpenSuccess(ApplyAmbBean applyAmbBean);

        abstract void applyOpenFail(RxException e);

        abstract void applyOpenPartner(Map<String, String> hashMap);

        public abstract void getCaptchaSwitcher();

        public abstract void getCaptchaSwitcherSuccess(String configValue);

        public abstract void getCaptchaSwitcherFail(RxException e);

        public abstract void getImgVerify();

        public abstract void getImgVerifySuccess(Image image);

        public abstract void getImgVerifyFail(RxException e);
    }
}
