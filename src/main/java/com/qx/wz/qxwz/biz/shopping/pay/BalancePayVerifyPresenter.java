/*
 * Drives the balance-payment check. subscribe sets up the view, then requests the bound mobile and
 * the verification config; when the config calls for an image captcha, the image is fetched as
 * soon as the config arrives. An SMS code is then requested with either the typed image code or
 * the stored smart result, depending on the config value. Paying first checks every input, then
 * fetches a faccToken and sends it to the repository with the typed SMS code and the saved captcha
 * token. The config, image captcha, SMS response and smart result are kept in fields between these
 * steps.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.text.TextUtils;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.newcashier.FaccTokenRpc;
import com.qx.wz.qxwz.bean.newcashier.ImgCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.MineDataRpc;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.VerifyConfigRpc;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;

public class BalancePayVerifyPresenter extends BalancePayVerifyContract.Presenter {

    private Context mContext;
    private BalancePayVerifyRepository mRepository;
    /**
     * Stays null until the config call succeeds; both smsCaptcha and confirmPay refuse to go on
     * while it is null.
     */
    private VerifyConfigRpc mVerifyConfigRpc;
    private ImgCaptchaRpc mImgCaptchaRpc;
    /**
     * Set when the SMS request succeeds; its captcha token is required for the final payment.
     */
    private SmsCaptchaRpc mSmsCaptchaRpc;
    /**
     * Set from outside through updateSmartCodeBean and used only when the config value is SMART.
     */
    private SmartCodeBean mSmartCodeBean;
    private BalancePaySuccessListener mBalancePaySuccessListener;
    /**
     * Pay token taken from the fragment arguments and sent when requesting the faccToken.
     */
    private String mPayToken;

    public BalancePayVerifyPresenter(Context context, String payToken) {
        this.mContext = context;
        this.mRepository = new BalancePayVerifyRepository();
        this.mPayToken = payToken;
    }

    @Override
    public void subscribe() {
        mMvpView.initView();
        centerInfo();
        verifyConfig();
    }

    /**
     * 查询绑定手机号
     */
    @Override
    public void centerInfo() {
        mRepository.centerInfo(this);
    }

    @Override
    public void onCenterInfoSuccess(MineDataRpc mineDataRpc) {
        mMvpView.updateBindMobileView(mineDataRpc);
    }

    @Override
    public void onCenterInfoFail(RxException e) {
        mMvpView.onCenterInfoFail(e);
    }


    /**
     * 获取校验配置
     */
    @Override
    public void verifyConfig() {
        mRepository.verifyConfig(this);
    }

    @Override
    public void onVerifyConfigSuccess(VerifyConfigRpc mVerifyConfigRpc) {
        // A null config shows a toast and leaves both the field and the view unchanged, so later
        // steps keep failing their config check.
        if (mVerifyConfigRpc == null) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_verify_tips));
            return;
        }
        this.mVerifyConfigRpc = mVerifyConfigRpc;
        // Only IMAGE starts an image fetch here; for SMART, the result comes in later through
        // updateSmartCodeBean.
        if (ConfigValue.IMAGE.getValue().equals(this.mVerifyConfigRpc.getConfigValue()))
            imgCaptcha();
        mMvpView.updateVerifyView(this.mVerifyConfigRpc);
    }

    @Override
    public void onVerifyConfigFail(RxException e) {
        mMvpView.onVerifyConfigFail(e);
    }


    /**
     * 显示图片验证码图片
     */
    @Override
    public void imgCaptcha() {
        mRepository.imgCaptcha(BalanceImgType.BALANCEPAY.getType(),this);
    }

    @Override
    public void onImgCaptchaSuccess(ImgCaptchaRpc mImgCaptchaRpc) {
        this.mImgCaptchaRpc = mImgCaptchaRpc;
        mMvpView.updateImgCaptchaView(this.mImgCaptchaRpc);
    }

    @Override
    public void onImgCaptchaFail(RxException e) {
        mMvpView.onImgCaptchaFail(e);
    }


    /**
     * 发送验证码
     */
    @Override
    public void smsCaptcha() {
        // The checks run before the request is built, so a missing config or code shows a toast
        // and sends nothing.
        if (!sendSmsVerify()) return;

        HashMap map = QXHashMap.getTokenHashMap();
        map.put("type", BalanceImgType.BALANCEPAY.getType());
        map.put("sendType", SmsSendType.SMS.getValue());
        // With IMAGE, the map gets captchaType and picCaptchaCode; with SMART, it gets captchaType
        // and the four ai fields from the stored result. Any other value adds no captcha fields.
        if (ConfigValue.IMAGE.getValue().equals(mVerifyConfigRpc.getConfigValue())) {
            map.put("captchaType",ConfigValue.IMAGE.getValue());
            map.put("picCaptchaCode", mMvpView.getImgCaptcha());
        } else if (ConfigValue.SMART.getValue().equals(mVerifyConfigRpc.getConfigValue())) {
            map.put("captchaType",ConfigValue.SMART.getValue());
            if (mSmartCodeBean != null) {
                map.put("aiSig",mSmartCodeBean.getSig());
                map.put("aiToken",mSmartCodeBean.getToken());
                map.put("aiSessionId",mSmartCodeBean.getSessionId());
                map.put("aiScene",mSmartCodeBean.getScene());
            }
        }

        mRepository.smsCaptcha(map,this);
    }

    /**
     * Runs the same first three checks as verifyCaptchaParams but leaves out the SMS checks, since
     * no SMS has been sent yet.
     */
    private boolean sendSmsVerify() {
        if (mVerifyConfigRpc == null) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_verify_tips));
            return false;
        }
        if (ConfigValue.IMAGE.getValue().equals(mVerifyConfigRpc.getConfigValue()) && TextUtils.isEmpty(mMvpView.getImgCaptcha())) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_pic_tips));
            return false;
        }
        if (ConfigValue.SMART.getValue().equals(mVerifyConfigRpc.getConfigValue())) {
            // A smart result without a signature counts as missing.
            if (mSmartCodeBean == null || TextUtils.isEmpty(mSmartCodeBean.getSig())) {
                AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_intel_tips));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSmsCaptchaSuccess(SmsCaptchaRpc mSmsCaptchaRpc) {
        // Keeping this response is what lets verifyCaptchaParams later pass its captcha-token
        // check.
        this.mSmsCaptchaRpc = mSmsCaptchaRpc;
        mMvpView.updateSmsCaptchaView();
    }

    @Override
    public void onSmsCaptchaFail(RxException e) {
        mMvpView.onSmsCaptchaFail(e);
    }

    /**
     * 获取faccToken
     */
    @Override
    public void faccToken() {
        mRepository.faccToken(mPayToken, PayChannel.ANDROID.getPayChannel(), this);
    }

    @Override
    public void onFaccTokenSuccess(FaccTokenRpc faccTokenRpc) {
        // Payment follows straight from a successful token fetch, so the view needs to call only
        // confirmPay.
        balancePay(faccTokenRpc.getFaccToken());
    }

    @Override
    public void onFaccTokenFail(RxException e) {
        mMvpView.onFaccTokenFail(e);
    }


    /**
     * 余额确认支付
     */
    @Override
    public void balancePay(String fToken) {
        // When reached through confirmPay, verifyCaptchaParams has already made sure the SMS
        // response and its token exist.
        mRepository.balancePay(fToken,mMvpView.getSmsCaptcha(),mSmsCaptchaRpc.getCaptchaToken(),this);
    }

    @Override
    public void onBalancePaySuccess() {
        // Success goes only to the listener, not to the view; the fragment uses it to close the
        // dialog.
        if (mBalancePaySuccessListener != null)
            mBalancePaySuccessListener.onBalancePaySuccess();
    }

    @Override
    public void onBalancePayFail(RxException e) {
        // A failure is shown by the view and also reported to the listener.
        mMvpView.onBalancePayFail(e);
        if (mBalancePaySuccessListener != null)
            mBalancePaySuccessListener.onBalancePayFail();
    }


    @Override
    public void confirmPay() {
        if (verifyCaptchaParams())
            faccToken();
    }

    /**
     * Checks in order and stops at the first failure, each with its own toast: config loaded,
     * image code typed when IMAGE, smart result with a signature when SMART, SMS response with a
     * token, and SMS code typed.
     */
    private boolean verifyCaptchaParams() {
        if (mVerifyConfigRpc == null) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_verify_tips));
            return false;
        }
        if (ConfigValue.IMAGE.getValue().equals(mVerifyConfigRpc.getConfigValue()) && TextUtils.isEmpty(mMvpView.getImgCaptcha())) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_pic_tips));
            return false;
        }
        if (ConfigValue.SMART.getValue().equals(mVerifyConfigRpc.getConfigValue())) {
            if (mSmartCodeBean == null || TextUtils.isEmpty(mSmartCodeBean.getSig())) {
                AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_intel_tips));
                return false;
            }
        }
        if (mSmsCaptchaRpc == null || TextUtils.isEmpty(mSmsCaptchaRpc.getCaptchaToken())) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_captcha_tips));
            return false;
        }
        if (TextUtils.isEmpty(mMvpView.getSmsCaptcha())) {
            AppToast.showToast(mContext.getString(R.string.balance_confirm_empty_sms_tips));
            return false;
        }
        return true;
    }


    public BalancePaySuccessListener getmBalancePaySuccessListener() {
        return mBalancePaySuccessListener;
    }

    public void setmBalancePaySuccessListener(BalancePaySuccessListener mBalancePaySuccessListener) {
        this.mBalancePaySuccessListener = mBalancePaySuccessListener;
    }


    /**
     * Called by the fragment when an EventSmartH5 arrives; the new result is stored for the SMS
     * request and also passed to the view.
     */
    public void updateSmartCodeBean(SmartCodeBean smartCodeBean) {
        this.mSmartCodeBean = smartCodeBean;
        mMvpView.updateIntelView(smartCodeBean);
    }

    public interface BalancePaySuccessListener {
        void onBalancePaySuccess();
        void onBalancePayFail();
    }
}
