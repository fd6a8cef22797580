/*
 * Declares the contract between the real-name auth screen and its presenter. View lists the
 * setters the presenter calls to fill the user, company, contact and status fields. It also sets
 * the auth button's visibility, text, background and enabled state and enables cancel and retry.
 * Its callbacks report retry, person-to-company apply, the company-change check and cancel of a
 * change. Presenter offers retry, cancel, change to company and the two change-auth calls. Methods
 * without public are package-private, so only classes in this package can override or call them.
 */
package com.qx.wz.qxwz.biz.auth;

import androidx.annotation.DrawableRes;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;

/**
 * Description: 实名认证契约类
 */
interface AuthContract extends IContract {
    abstract class View extends BaseView {
        abstract void setUserType(String userType);
        abstract void setUserLayoutVis(boolean isVis);

        abstract void setUserId(String userId);
        abstract void setUserIcon(@DrawableRes int iconRes);

        abstract void setUserName(String userName);

        abstract void setPurpose(String purpose, int authType);

        abstract void setCompanyLicenceImg(String url);
        abstract void setRealName(String realName);
        abstract void setCompanyNike(String nike);
        abstract void setCompanyName(String companyName);
        abstract void setCompanyLicenceNo(String licenceNo);
        abstract void setCompanyLinkman(String linkman);

        abstract void setUserPhone(String maskPhone,int authType);
        abstract void setCompanyPhone(String maskPhone);
        abstract void setCompanyEmail(String email);
        abstract void setUserEmail(String userEmail);
        abstract void setAuthState(String stateDesc);
        abstract void setAuthBtn(boolean isVis,String text,int btnRes,boolean isEnable);
        abstract void enableCancelBtn(int state);
        abstract void enableRetryBtn(int state);

        public abstract void handleAuthFail(String msg);
        public abstract void showToast(RxException re);

        public abstract void retryAuthSuccess(AuthData data);
        public abstract void applyP2CSuccess(AuthData data);

        public abstract void checkCompanyChangeSuccess();
        public abstract void cancelChangeAuth(boolean needFinish);
    }


    /**
     * The type parameter is AuthView, the concrete class, not the abstract View declared above.
     */
    abstract class Presenter extends BasePresenter<AuthView> {
        abstract void retryAuth();
        abstract void cancelAuth();
        abstract void changeToCompany();

        public abstract void checkCompanyChangeSuccess();
        abstract void cancelChangeAuth(boolean isAuthKick);
    }
}
