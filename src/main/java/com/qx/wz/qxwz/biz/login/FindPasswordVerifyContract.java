package com.qx.wz.qxwz.biz.login;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

/**
 * Declares the view and presenter pair for the verification step. The presenter requests sending a
 * verification code or checking one, and relays each result to the view.
 */
public interface FindPasswordVerifyContract extends IContract {
       public abstract class View extends BaseView {

        public abstract void initViews();
        /**
         * Receives the outcome of sending the verification code, through the presenter's
         * getVerifyResult.
         */
        public abstract void dealVerifyResult(Boolean isSucc);
        /**
         * Receives the outcome of checking the entered code, through the presenter's
         * verifyCodeResult.
         */
        public abstract void verifyCodeResult(Boolean isSucc);

    }
    public abstract class Presenter extends BasePresenter<View> {

        public abstract void getVerifyCodeFromNet(String phoneNum);
        public abstract void verifyCodeResult(Boolean isSucc);
        public abstract void VerifyFromNet(String receiver, String verifyCode);
        public abstract void getVerifyResult(Boolean isSucc);
    }
}
