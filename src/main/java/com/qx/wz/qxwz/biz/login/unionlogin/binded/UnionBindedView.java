/*
 * Drives the screen that links a third-party sign-in to an account in one of two modes: phone
 * number plus SMS code, or account name plus password. The second button switches modes through
 * changeLoginMethod. The main button sends the current form to the presenter, which answers
 * through the success and failure callbacks here. The SMS path needs its steps in order:
 * getVerifySms must succeed first, because its result stores the captcha token that the bind
 * request carries. Failure callbacks clear that token and reset the verification widgets, so each
 * retry starts with a fresh check.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.login.CaptchaCodeBean;
import com.qx.wz.qxwz.bean.login.LoginPwdBean;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.captcha.CaptchaAutoVerfyView;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginPwdLayout;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.SpannableBuilder;

import java.util.Map;

public class UnionBindedView extends UnionBindedContract.View implements SmsCountDown {

    @BindView(R.id.union_binded_phone)
    LoginAccountLayout mBindedPhone;
    @BindView(R.id.union_binded_account)
    LoginAccountLayout mBindedAccount;
    @BindView(R.id.union_binded_svv)
    SmartAutoVerfyView mBindedSvv;
    @BindView(R.id.union_binded_cavv)
    CaptchaAutoVerfyView mCaptchaAutoVerfyView;
    @BindView(R.id.union_binded_pwd)
    LoginPwdLayout mLoginPwdLayout;
    @BindView(R.id.union_binded_phone_inputverify_layout)
    LoginInputVerifyCodeLayout mLoginInputVerifyCodeLayout;
    @BindView(R.id.btn_register_binded)
    Button mBtnLogin;
    @BindView(R.id.btn_login_method)
    Button mBtnLoginMethod;
    @BindView(R.id.tv_fwtk)
    TextView mTvFwtk;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCbAgreement;

    /**
     * Set to true only when a password bind fails with captcha flag 1, and never cleared in this
     * class, so after that every switch back to password mode shows and restarts the picture
     * check.
     */
    private boolean isCaptchaVerify;//是否接口返回需要图形验证码验证

    private UnionBindedContract.Presenter mPresenter;

    /**
     * Starts at 1, so initView opens the phone and SMS mode; doLoginMethod flips it between 1 and
     * 2.
     */
    private int bindedType = 1;//1表示手机号绑定   2表示账号绑定

    /**
     * Both submit paths require at least one of union id, access token or open id to be non-blank,
     * and send only the non-blank ones.
     */
    private ThirdPartyInfo mThirdPartyInfo;

    /**
     * Token from a successful SMS send; it is null before that and after any failure, and the SMS
     * submit refuses to run while it is null or blank.
     */
    private CaptchaCodeBean mCaptchaCodeBean;

    public UnionBindedView(Context context, View view, UnionBindedContract.Presenter presenter, ThirdPartyInfo thirdPartyInfo) {
        mContext = context;
        mPresenter = presenter;
        this.mThirdPartyInfo = thirdPartyInfo;
        setView(view);
    }

    @Override
    public void initView() {
        mBindedPhone.setTitle(getStr(R.string.third_account_qx));
        mBindedPhone.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
        // The phone hint comes through getDocStr, unlike the account hint below, which is set from
        // the string resource id directly.
        mBindedPhone.setEdInputHint(getDocStr(R.string.code_register_account_hint));

        mBindedAccount.setTitle(getStr(R.string.third_account_qx));
        mBindedAccount.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
        mBindedAccount.setEdInputHint(R.string.third_input_phone_mail_name);

        mLoginInputVerifyCodeLayout.setEdInputHint(R.string.register_verify_code_hint);
        mLoginInputVerifyCodeLayout.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));

        mLoginPwdLayout.getTitle().setTextColor(mContext.getResources().getColor(R.color.gray_333333));

        mBindedSvv.setPicCaptchaTitleColor(mContext.getResources().getColor(R.color.gray_333333));
        mBindedSvv.setSmartCaptchaTitleColor(mContext.getResources().getColor(R.color.gray_333333));

        // The agreement text is two spans, a gray lead-in and a blue protocol part; a tap anywhere
        // on the TextView goes to gotoFwtk.
        mTvFwtk.setText(SpannableBuilder.create(mContext)
                .append(mContext.getString(R.string.qx_binded_checkbox_title), R.dimen.smaller, R.color.gray_999999)
                .append(mContext.getString(R.string.qx_binded_checkbox_protocol), R.dimen.smaller, R.color.blue_00A0E9)
                .build());

        // Applies the layout for the current bindedType, which is 1 here, so the phone mode is
        // shown first.
        changeLoginMethod();
    }

    /**
     * Shows one of two exclusive sets of inputs: mode 2 shows account and password, plus the
     * picture captcha only when isCaptchaVerify is set, and any other value shows phone, smart
     * verification and SMS code input. The labels swap so the main button names the current mode
     * and the second button names the other one.
     */
    private void changeLoginMethod() {
        if (bindedType == 2) {
            mBtnLogin.setText(getStr(R.string.third_accountpwd_login_btn));
            mBtnLoginMethod.setText(getStr(R.string.third_verifycode_login_btn));

            if (isCaptchaVerify) {
                mCaptchaAutoVerfyView.setVisibility(View.VISIBLE);
                mCaptchaAutoVerfyView.startVerify("thirdBind");
            } else {
                mCaptchaAutoVerfyView.setVisibility(View.GONE);
            }
            mLoginPwdLayout.setVisibility(View.VISIBLE);
            mLoginPwdLayout.setTitle(getStr(R.string.third_account_login_pwd));

            mBindedPhone.setVisibility(View.GONE);
            mBindedAccount.setVisibility(View.VISIBLE);

            // The side control of the password layout is hidden in this mode.
            mLoginPwdLayout.getEdFunc().setVisibility(View.GONE);

            mBindedSvv.setVisibility(View.GONE);
            mLoginInputVerifyCodeLayout.setVisibility(View.GONE);
        } else {
            mBtnLogin.setText(getStr(R.string.third_verifycode_login_btn));
            mBtnLoginMethod.setText(getStr(R.string.third_accountpwd_login_btn));

            mBindedPhone.setVisibility(View.VISIBLE);
            mBindedAccount.setVisibility(View.GONE);

            mBindedSvv.setVisibility(View.VISIBLE);
            mLoginInputVerifyCodeLayout.setVisibility(View.VISIBLE);
            mCaptchaAutoVerfyView.setVisibility(View.GONE);
            mLoginPwdLayout.setVisibility(View.GONE);

            // Verification restarts each time the phone mode is shown, because switching to
            // password mode hid the widget.
            mBindedSvv.startVerify("register_audit_captcha_type", "thirdBind");
            // The listener is set again on every switch into phone mode; setOnClickListener
            // replaces the earlier one, so taps never call getVerifySms twice.
            mLoginInputVerifyCodeLayout.getEdFunc().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVerifySms();
                }
            });
        }
    }


    //获取登录验证码
    public void getVerifySms() {

        // The phone is checked before any verification params are read, so an empty number never
        // triggers the verification widget.
        if (ObjectUtil.isNull(mBindedPhone) || StringUtil.isBlank(mBindedPhone.getInput())) {
            AppToast.showToast(R.string.phone_not_allow_null);
            return;
        }
        String phone = mBindedPhone.getInput();

        Map<String, String> params = QXHashMap.getTokenHashMap();
        params.put("receiver", phone);
        if (ObjectUtil.nonNull(mBindedSvv)) {
            //获取图形验证码token
            Map<String, String> mapParams = mBindedSvv.getcheckedVerifyParams();
            // An empty result stops the request without a toast from this method.
            if (CollectionUtil.isEmpty(mapParams)) {
                return;
            }
            params.putAll(mapParams);
        }
        // These fixed values are put after the verification params, so they win over any keys of
        // the same name.
        params.put("type", "thirdBind");
        params.put("sendType", "sms");
        mPresenter.sendCaptchaForSms(params);
    }

    //提交第三方绑定接口
    public void submitThirdPartyBindPwd() {
        // The map is created before validation so captcha params can be merged into it; account,
        // password and third-party values put later overwrite any keys of the same name.
        Map<String, String> params = QXHashMap.getTokenHashMap();

        if (ObjectUtil.isNull(mBindedAccount) || StringUtil.isBlank(mBindedAccount.getInput())) {
            AppToast.showToast(R.string.phone_not_allow_null);
            return;
        }

        if (ObjectUtil.isNull(mLoginPwdLayout) ||
                StringUtil.isBlank(mLoginPwdLayout.getInput())) {
            AppToast.showToast(R.string.pwd_not_allow_null);
            return;
        }

        // The check fails only when all three identifiers are blank; for example, an open id alone
        // passes, and only openId is then sent below.
        if (ObjectUtil.isNull(mThirdPartyInfo) ||
                (StringUtil.isBlank(mThirdPartyInfo.getUnionId()) &&
                        StringUtil.isBlank(mThirdPartyInfo.getAccessToken()) &&
                        StringUtil.isBlank(mThirdPartyInfo.getOpenId()))) {
            AppToast.showToast(R.string.third_register_info_null);
            return;
        }

        //判断是否需要验证的图形验证码
        if (isCaptchaVerify && ObjectUtil.nonNull(mCaptchaAutoVerfyView)) {
            //获取图形验证码token
            Map<String, String> mapParams = mCaptchaAutoVerfyView.getCheckedVerifyParams();
            if (CollectionUtil.isEmpty(mapParams)) {
                return;
            }
            params.putAll(mapParams);
        }

        // The agreement box is checked after the field checks, so missing input is reported before
        // the agreement tip.
        if (!mCbAgreement.isChecked()) {
            AppToast.showToast(mContext.getString(R.string.qx_binded_agree_qx_protocol_tips));
            return;
        }

        String account = mBindedAccount.getInput();
        String mPwd = mLoginPwdLayout.getInput();
        params.put("loginName", account);
        params.put("pwd", mPwd);

        params.put("thirdSource", mThirdPartyInfo.getThirdSource());
        params.put("appId", mThirdPartyInfo.getAppId());
        // Blank identifiers are left out entirely rather than sent as empty values.
        if (StringUtil.isNotBlank(mThirdPartyInfo.getOpenId())) {
            params.put("openId", mThirdPartyInfo.getOpenId());
        }
        if (StringUtil.isNotBlank(mThirdPartyInfo.getAccessToken())) {
            params.put("accessToken", mThirdPartyInfo.getAccessToken());
        }
        if (StringUtil.isNotBlank(mThirdPartyInfo.getUnionId())) {
            params.put("unionId", mThirdPartyInfo.getUnionId());
        }

        mPresenter.thirdPartyBindPwd(params);
    }

    //提交第三方绑定接口
    public void submitThirdPartyBindPhoneSms() {


        if (ObjectUtil.isNull(mBindedPhone) || StringUtil.isBlank(mBindedPhone.getInput())) {
            AppToast.showToast(R.string.phone_not_allow_null);
            return;
        }

        if (ObjectUtil.isNull(mLoginInputVerifyCodeLayout) ||
                StringUtil.isBlank(mLoginInputVerifyCodeLayout.getInput())) {
            AppToast.showToast(R.string.sms_not_allow_null);
            return;
        }

        // This guard is what makes a successful getVerifySms a precondition for binding by phone.
        if (ObjectUtil.isNull(mCaptchaCodeBean) ||
                StringUtil.isBlank(mCaptchaCodeBean.getCaptchaToken())) {
            AppToast.showToast(R.string.third_register_lack_captcha_params);
            return;
        }

        if (ObjectUtil.isNull(mThirdPartyInfo) ||
                (StringUtil.isBlank(mThirdPartyInfo.getUnionId()) &&
                        StringUtil.isBlank(mThirdPartyInfo.getAccessToken()) &&
                        StringUtil.isBlank(mThirdPartyInfo.getOpenId()))) {
            AppToast.showToast(R.string.third_register_info_null);
            return;
        }

        if (!mCbAgreement.isChecked()) {
            AppToast.showToast(mContext.getString(R.string.qx_binded_agree_qx_protocol_tips));
            return;
        }

        String smsCode = mLoginInputVerifyCodeLayout.getInput();
        String phone = mBindedPhone.getInput();

        Map<String, String> params = QXHashMap.getTokenHashMap();
        params.put("loginName", phone);
        params.put("captchaToken", mCaptchaCodeBean.getCaptchaToken());
        // The same SMS code is sent under both captchaCode and mobileCaptchaCode.
        params.put("captchaCode", smsCode);
        params.put("mobileCaptchaCode", smsCode);

        params.put("thirdSource", mThirdPartyInfo.getThirdSource());
        params.put("appId", mThirdPartyInfo.getAppId());
        if (StringUtil.isNotBlank(mThirdPartyInfo.getOpenId())) {
            params.put("openId", mThirdPartyInfo.getOpenId());
        }
        if (StringUtil.isNotBlank(mThirdPartyInfo.getAccessToken())) {
            params.put("accessToken", mThirdPartyInfo.getAccessToken());
        }
        if (StringUtil.isNotBlank(mThirdPartyInfo.getUnionId())) {
            params.put("unionId", mThirdPartyInfo.getUnionId());
        }

        mPresenter.thirdPartyBindPhoneSms(params);
    }

    /**
     * Resetting the smart verification and clearing the token means the user must verify again and
     * request a new code before a phone bind can pass the token check.
     */
    @Override
    public void sendCaptchaForSmsFail(RxException ex) {

        //reset图形验证码
        mBindedSvv.resetVerify();
        //重置填写短信验证码
        mLoginInputVerifyCodeLayout.getEdInput().setText("");
        mCaptchaCodeBean = null;
    }

    @Override
    public void sendCaptchaForSmsSuccess(CaptchaCodeBean codeBean) {

        mCaptchaCodeBean = codeBean;

        //验证码倒计时
        AppUtil.getSms(mLoginInputVerifyCodeLayout.getEdFunc(), this);
    }

    /**
     * Nothing needs to happen when the countdown ends.
     */
    @Override
    public void countDownFinish() {

    }

    @Override
    public void unsubscribe() {
        // The null check covers the field having been cleared by unbind.
        if (ObjectUtil.nonNull(mLoginInputVerifyCodeLayout)) {
            //停止登录短信验证码定时器
            AppUtil.stopSmsCount(mLoginInputVerifyCodeLayout.getEdFunc());
        }
    }

    /**
     * Resets the phone-mode state the same way as a failed SMS send, so the next attempt needs
     * fresh verification and a new code.
     */
    @Override
    public void loginFail() {

        //reset图形验证码
        mBindedSvv.resetVerify();
        //重置填写短信验证码
        mLoginInputVerifyCodeLayout.getEdInput().setText("");
        mCaptchaCodeBean = null;
    }

    @Override
    public void loginSuccess() {
        AppToast.showToastDelay(getStr(R.string.bind_success), 500);
        RNJumpUtil.goHomePage();
    }

    //账密方式登录失败 返回账号是否需要图形验证
    @Override
    public void loginPwdFail(Feed<LoginPwdBean> feed, RxException ex) {

        //根据返回feed信息显示图形验证或显示返回消息
        //captcha账号是否需要验证图形验证码：1表示需要
        //显示图形验证码 并且开始验证
        if (ObjectUtil.nonNull(feed) && ObjectUtil.nonNull(feed.getData()) &&
                feed.getData().getCaptcha() == 1) {
            mCaptchaAutoVerfyView.setVisibility(View.VISIBLE);
            mCaptchaAutoVerfyView.startVerify("thirdBind");
            isCaptchaVerify = true;
        } else {
            //reset图形验证码
            if (bindedType == 2 && isCaptchaVerify) {
                mCaptchaAutoVerfyView.resetVerify();
            }
        }

        // Message order is the feed message, then the exception message, then the default
        // wrong-password text; for example, a null feed and an exception with a blank message show
        // the default.
        String errorMsg = null;

        if (ObjectUtil.nonNull(feed) && StringUtil.isNotBlank(feed.getMsg())) {
            errorMsg = feed.getMsg();
        } else if (ObjectUtil.nonNull(ex) && StringUtil.isNotBlank(ex.getMsg())) {
            errorMsg = ex.getMsg();
        } else errorMsg = getStr(R.string.pwd_not_correct);

        AppToast.showToast(errorMsg);
    }

    /**
     * Mode 2 goes to the password bind; any other value goes to the phone SMS bind.
     */
    @OnClick(R.id.btn_register_binded)
    public void doRegisterAndBinded() {
        if (bindedType == 2) {
            submitThirdPartyBindPwd();
        } else {
            submitThirdPartyBindPhoneSms();
        }
    }

    @OnClick(R.id.btn_login_method)
    public void doLoginMethod() {

        // Any value other than 2 becomes 2, so after a click the field holds only 1 or 2.
        if (bindedType == 2) {
            bindedType = 1;
        } else {
            bindedType = 2;
        }

        changeLoginMethod();
    }
    @OnClick(R.id.tv_fwtk)
    public void gotoFwtk(){
        // Opens the fixed terms page in the in-app web activity.
        WebViewActivity.startRouterActivity(mContext, "https://www.provider.example/terms/oauth-statement.html");
    }

    private String getStr(@StringRes int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Looks up the text through ResManager document items instead of the Android resources used by
     * getStr.
     */
    private String getDocStr(@StringRes int resId) {
        return ResManager.get().queryDocmentItem(resId);
    }
}
