/*
 * Declares the MVP pair for the personal authentication screen. The View side receives service-use
 * lists, captcha images, verify-code outcomes, the selected page and existing auth data. The
 * Presenter side starts requests and relays each result from the repository back to the view.
 */
package com.qx.wz.qxwz.biz.auth.apply.person;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;

import java.util.Map;

interface PersonApplyContract extends IContract {

    /**
     * These are callbacks driven by the presenter. In the shown presenter, handleEmailVerify is
     * invoked only with false, after a failed email or phone code request.
     */
    abstract class View extends BaseView {
        public abstract void initView(Presenter presenter);

        public abstract void handleServiceUseList(ServiceUse bean);

        public abstract  void pageShow(int selectedPosition);

        public abstract  void setImgVerify(Image image);

        public abstract void handleEmailVerify(boolean isSucceed);

        public abstract void initAuthView(AuthData data);
    }

    /**
     * The view type is pinned to PersonApplyView, which the presenter gets from getMvpView().
     */
    abstract class Presenter extends BasePresenter<PersonApplyView> {
        /**
         * In the shown implementation, getUseList pairs with handleServiceUseList and getImgVerify
         * with handleImgVerify. Both code requests pair with handleEmailVerify, and
         * applyPersonAuth pairs with handlePersonAuth, then handlePersonAuthResult.
         */
        public abstract void getUseList();

        public abstract void handleServiceUseList(ServiceUse bean);

        public abstract void getImgVerify();

        public abstract void handleImgVerify(Image image);

        public abstract void getEmailVerify(String email, String picCode);

        public abstract void getPhoneVerify(String phone, String picCode);

        public abstract void handleEmailVerify(boolean isSucceed);

        public abstract void applyPersonAuth(Map<String, String> requestParams);

        public abstract void handlePersonAuth(boolean isSucceed);

        public abstract void handlePersonAuthResult(AuthResultRpc bean);

        public abstract void handleAuthInfo(AuthData data);
    }
}
