/*
 * Defines the MVP contract for checking a balance payment. The presenter loads the bound mobile
 * and the verification config, then gets an image captcha or takes a smart-verification result, as
 * the config requires. It then requests an SMS code, obtains a faccToken and submits the payment.
 * Each presenter request has success and failure callbacks, and the View has matching methods to
 * show results and errors. The View also supplies the image and SMS codes the user typed.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.newcashier.FaccTokenRpc;
import com.qx.wz.qxwz.bean.newcashier.ImgCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.MineDataRpc;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.VerifyConfigRpc;

public interface BalancePayVerifyContract extends IContract {

    /**
     * Implemented by the screen-side class that the presenter calls on once attached.
     */
    abstract class View extends BaseView {
        //资料查询
        public abstract void updateBindMobileView(MineDataRpc mineDataRpc);

        public abstract void onCenterInfoFail(RxException e);

        //获取校验配置
        public abstract void updateVerifyView(VerifyConfigRpc verifyConfigRpc);

        public abstract void onVerifyConfigFail(RxException e);

        //图片验证码
        public abstract void updateImgCaptchaView(ImgCaptchaRpc imgCaptchaRpc);

        public abstract void onImgCaptchaFail(RxException e);

        //短信验证码
        public abstract void updateSmsCaptchaView();

        public abstract void onSmsCaptchaFail(RxException e);

        //智能验证码
        public abstract void updateIntelView(SmartCodeBean smartCodeBean);

        //faccToken
        public abstract void onFaccTokenFail(RxException e);

        //余额支付
        public abstract void onBalancePaySuccess();

        public abstract void onBalancePayFail(RxException e);

        public abstract void initView();

        /**
         * Must return the image code the user typed; the presenter checks it for emptiness before
         * sending the SMS request and again before paying.
         */
        public abstract String getImgCaptcha();

        /**
         * Read twice: first when the inputs are checked, then when the payment is submitted.
         */
        public abstract String getSmsCaptcha();
    }

    /**
     * Each request goes through a repository, which reports back by calling the matching success
     * or fail method.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void centerInfo();

        public abstract void onCenterInfoSuccess(MineDataRpc mMineDataRpc);

        public abstract void onCenterInfoFail(final RxException e);

        public abstract void verifyConfig();

        public abstract void onVerifyConfigSuccess(VerifyConfigRpc verifyConfigRpc);

        public abstract void onVerifyConfigFail(final RxException e);

        public abstract void imgCaptcha();

        public abstract void onImgCaptchaSuccess(ImgCaptchaRpc imgCaptchaRpc);

        public abstract void onImgCaptchaFail(final RxException e);

        public abstract void smsCaptcha();

        public abstract void onSmsCaptchaSuccess(SmsCaptchaRpc smsCaptchaRpc);

        public abstract void onSmsCaptchaFail(final RxException e);

        /**
         * Entry point for the pay action. It checks the inputs, then chains faccToken and
         * balancePay.
         */
        public abstract void confirmPay();

        public abstract void faccToken();

        public abstract void onFaccTokenSuccess(FaccTokenRpc faccTokenRpc);

        public abstract void onFaccTokenFail(final RxException e);

        public abstract void balancePay(String faccToken);

        public abstract void onBalancePaySuccess();

        public abstract void onBalancePayFail(final RxException e);
    }
}
