/*
 * Declares both halves of the partner-application MVP pair as abstract classes. The presenter side
 * pairs each request with a handle method for its result: the service use list, the image captcha,
 * the email code and personal auth. The repository calls these handle methods back. The View side
 * covers setting up the page, showing auth data, captcha images and captcha failures, and the
 * email-code outcome.
 */
package com.qx.wz.qxwz.biz.partner;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;

import java.util.Map;

public interface ApplyPartnerContract extends IContract {
    abstract class View extends BaseView {
        public abstract void handleServiceUseList(ServiceUse use);
        public abstract void initAuthView(AuthData authData);
        public abstract void initView();
        public abstract void pageShow(int page);
        public abstract void setImgVerify(Image data);
        public abstract void handleImgVerifyFailure(RxException e);
        public abstract void handleEmailVerify(boolean success);

    }


    abstract class Presenter extends BasePresenter<ApplyPartnerContract.View> {

        public abstract void getUseList();
        public abstract void handleServiceUseList(ServiceUse use);

        public abstract void handleImgVerify(Image data);

        public abstract void handleImgVerifyFailure(RxException e);

        public abstract void handleAuthInfo(AuthData data);
        public abstract void getImgVerify();

        public abstract void getEmailVerify(String mail,String code);

        public abstract void handleEmailVerify(boolean success);

        public abstract void applyPersonAuth(Map<String, String> map);

        public abstract void handlePersonAuth(boolean success);
    }
}
