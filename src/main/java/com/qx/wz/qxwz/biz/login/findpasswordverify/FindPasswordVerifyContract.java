/*
 * Declares the contract between the verification screen's view and presenter. The presenter
 * requests a code or checks one over the network, and reports back through the view's
 * verifyCodeResult, dealVerifySuccess and dealVerifyFail.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;

public interface FindPasswordVerifyContract extends IContract {

    public abstract class View extends BaseView {
        public abstract void initViews();
        public abstract void verifyCodeResult(Boolean result);

        public abstract void dealVerifySuccess();

        public abstract void dealVerifyFail(RxException e);
    }

    public abstract class Presenter extends BasePresenter<FindPasswordVerifyContract.View> {
        public abstract void getVerifyCodeFromNet(String receiver);

        public abstract void verifyCodeResult(Boolean result);

        /**
         * Takes the receiver and the code the user typed; its outcome comes back through
         * verifyCodeResult.
         */
        public abstract void VerifyFromNet(String receiver, String verifyCode);

        public abstract void getVerifySuccess();

        public abstract void getVerifyFail(RxException e);
    }
}
