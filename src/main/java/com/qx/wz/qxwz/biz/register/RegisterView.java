/*
 * Runs the phone-number registration screen: it sets up the input layouts, asks the presenter for
 * an SMS captcha after smart verification passes, and submits the filled-in form for registration.
 * The flow has a required order. getVerifySms records the phone number in sentPhoneNumber and
 * calls the presenter. The presenter answers through obtainCaptchaVerify, which stores
 * captchaToken, shows the "code sent" alert and starts the SMS countdown. register later reads
 * captchaToken. The presenter reports a captcha error through resetVerify and completion through
 * registerSuccess. The @BindView fields are filled by the binding class, so initView and every
 * click handler assume binding has already run.
 */
package com.qx.wz.qxwz.biz.register;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.newcashier.SmsCaptchaRpc;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.interfaces.TextWatcherImpl;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginPwdLayout;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterView extends RegisterContract.View implements SmsCountDown {

    /**
     * Log tag used by countDownFinish.
     */
    private static final String TAG = "RegisterView";

    @BindView(R.id.regist_phone)
    LoginAccountLayout mRegistPhone;

    @BindView(R.id.reg_verify)
    SmartAutoVerfyView mSmartVerfyView;

    @BindView(R.id.regist_inputverify)
    LoginInputVerifyCodeLayout mInputVerifyCode;

    @BindView(R.id.regist_pwd)
    LoginPwdLayout mPwd;

    @BindView(R.id.regist_pwd_re)
    LoginPwdLayout mPwdRe;

    @BindView(R.id.tv_fwtk)
    TextView mTvfwfk;

    @BindView(R.id.btn_register)
    Button mBtnRegister;

    @BindView(R.id.checkbox_agreement)
    CheckBox mCheckBox;

    @BindView(R.id.voice_code_layout)
    VoiceCodeLayout mVoiceCodeLayout;

    @BindView(R.id.verfiycode_send_alert)
    TextView mVerfiycodeSendAlert;

    private final String REGISTER_VOICE_URL = "/register/captcha/voice.rpc";

    private RegisterContract.Presenter mPresenter;

    private String mSource;

    /**
     * The number the last captcha was sent to, saved when the request was made, so editing the
     * phone field afterwards does not change the alert text.
     */
    private String sentPhoneNumber = "";

    /**
     * Empty until obtainCaptchaVerify stores the server token; register sends whatever it holds,
     * so registering before any captcha response sends an empty token.
     */
    private String captchaToken = "";

    /**
     * mSource is kept only so register can add it as "source" when it is non-empty.
     */
    public RegisterView(Context mContext, View mView, RegisterContract.Presenter mPresenter,
                        String source) {
        this.mContext = mContext;
        this.setView(mView);
        this.mPresenter = mPresenter;
        this.mSource = source;
    }

    @Override
    public void initView() {
        mRegistPhone.getEdInput().addTextChangedListener(phoneWatcher);
        mRegistPhone.setTitle(R.string.register_account_title);
        mRegistPhone.setEdInputHint(ResManager.get().queryDocmentItem(R.string.code_register_account_hint));
        mInputVerifyCode.setEdInputHint(R.string.register_verify_code_hint);
        // Both password layouts hide their function slot; only the code layout uses its function
        // view, as the send button.
        mPwd.getEdFunc().setVisibility(View.GONE);
        mPwdRe.getEdFunc().setVisibility(View.GONE);
        mPwdRe.setTitle(R.string.register_password_title);
        mPwd.setEdInputHint(ResManager.get().queryDocmentItem(R.string.code_register_password_hint));
        mPwdRe.setEdInputHint(R.string.register_password_hint_repeat);
        initRegisterAgreement();
        // The verify-code layout's function view acts as the "send code" button and also drives
        // the countdown started in obtainCaptchaVerify.
        mInputVerifyCode.getEdFunc().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getVerifySms();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starts smart verification with the same "regCommon" type that getVerifySms sends with
        // the captcha request.
        mSmartVerfyView.startVerify("register_audit_captcha_type", "regCommon");
    }

    /**
     * 注册代入协议
     */
    private void initRegisterAgreement() {
        // Builds two name/URL pairs and turns the first occurrence of each name inside
        // register_agreement_content into a tappable, coloured link.
        List<ProtocolRpc.ContentBean.ProtocolsBean> mNameUrlList = new ArrayList<>();
        //使用条款
        ProtocolRpc.ContentBean.ProtocolsBean termsBean = new ProtocolRpc.ContentBean.ProtocolsBean();
        termsBean.setName("《网站使用条款》");
        termsBean.setUrl("https://www.company.example/terms/platform-protocol.html");
        mNameUrlList.add(termsBean);
        //隐私政策
        ProtocolRpc.ContentBean.ProtocolsBean privacyBean = new ProtocolRpc.ContentBean.ProtocolsBean();
        privacyBean.setName("《隐私政策》");
        privacyBean.setUrl("https://www.company.example/terms/statement.html");
        mNameUrlList.add(privacyBean);

        String content = getContext().getString(R.string.register_agreement_content);
        final SpannableString spannable = new SpannableString(content);
        int start = 0;
        int end = 0;
        for (final ProtocolRpc.ContentBean.ProtocolsBean bean : mNameUrlList) {
            String colorContent = bean.getName();
            // indexOf finds only the first match; a name absent from the string gets no span.
            start = content.indexOf(colorContent);
            if (start == -1) continue;
            // For example, a name starting at index 5 with 8 characters gives the span [5, 13).
            end = start + colorContent.length();
            if (!StringUtil.isNotBlank(content) || content.length() < end) {
                continue;
            }
            // Tapping the link opens its URL in the in-app web view; the analytics call records
            // the click.
            spannable.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    WebViewActivity.startRouterActivity(mContext, bean.getUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This UnderlineSpan is overridden to set the link colour and turn the underline off,
            // so the link shows as coloured text only.
            spannable.setSpan(new UnderlineSpan() {// 设置颜色
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getContext().getResources().getColor(R.color.blue_00A0E9));
                    ds.setUnderlineText(false); //去除下划线
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvfwfk.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mTvfwfk.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void obtainCaptchaVerify(SmsCaptchaRpc verifyCodeRes) {
        // The token is saved for the later register request, then the alert shows sentPhoneNumber
        // and AppUtil.getSms starts the countdown on the send button, with this view as the
        // SmsCountDown callback.
        captchaToken = verifyCodeRes.getCaptchaToken();
        mVerfiycodeSendAlert.setText(getContext().getString(R.string.login_verfiycode_send_alert, sentPhoneNumber));
        mVerfiycodeSendAlert.setVisibility(View.VISIBLE);
        AppUtil.getSms(mInputVerifyCode.getEdFunc(), this);
        mInputVerifyCode.setHasSend(true);
    }

    /**
     * 停止短信倒计时
     */
    @Override
    public void unsubscribe() {
        // The null check covers the case where unbind has already cleared the bound fields.
        if (ObjectUtil.nonNull(mInputVerifyCode)) {
            AppUtil.stopSmsCount(mInputVerifyCode.getEdFunc());
        }
    }

    private TextWatcher phoneWatcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 点击发送验证码
     */
    private void getVerifySms() {
        // Hides the keyboard and any earlier "sent" alert before validating.
        KeyboardUtil.hideKeyboard(mRegistPhone);
        mVerfiycodeSendAlert.setVisibility(View.GONE);
        Map<String, String> reqParam = new HashMap<>();
        String phoneNumber = mRegistPhone.getInput();
        //check null
        if (StringUtil.isBlank(phoneNumber)) {
            AppToast.showToast(R.string.account_not_allow_null);
            return;
        }
        // If smart verification yields no parameters, the request is dropped without a toast;
        // otherwise its parameters go into the same request map.
        if (ObjectUtil.nonNull(mSmartVerfyView)) {
            Map<String, String> verifyParams = mSmartVerfyView.getcheckedVerifyParams();
            if (CollectionUtil.isEmpty(verifyParams)) {
                return;
            }
            reqParam.putAll(verifyParams);
        }
        // The number is recorded only after every check passes, so the alert always names the
        // number actually requested.
        sentPhoneNumber = phoneNumber;
        reqParam.put("receiver", phoneNumber);
        reqParam.put("type", "regCommon");
        mPresenter.getCaptchaFormNet(reqParam);
    }

    @Override
    public void resetVerify(RxException e) {
        // After a failed request the smart verification is reset, so it must pass again before the
        // next send.
        mSmartVerfyView.resetVerify();
    }

    @Override
    public void registerSuccess() {
        ((RegisterActivity) mContext).setResult(Activity.RESULT_OK);
        ((RegisterActivity) mContext).finish();
    }

    /**
     * 点击立即注册
     */
    @OnClick(R.id.btn_register)
    public void register() {
        // Checks run in order (agreement ticked, phone, smart verification, code, password,
        // repeat, match), and the first failure shows its toast and stops.
        QXHashMap reqParam = QXHashMap.getHashMap();
        String phoneNumber = mRegistPhone.getInput();
        String verifyCode = mInputVerifyCode.getInput();
        String password = mPwd.getInput();
        String passwordRe = mPwdRe.getInput();

        //check null
        if (!mCheckBox.isChecked()) {
            AppToast.showToast(R.string.argree_license);
            return;
        }
        if (StringUtil.isBlank(phoneNumber)) {
            AppToast.showToast(R.string.account_not_allow_null);
            return;
        }
        if (ObjectUtil.nonNull(mSmartVerfyView)) {
            Map<String, String> verifyParams = mSmartVerfyView.getcheckedVerifyParams();
            if (CollectionUtil.isEmpty(verifyParams)) {
                return;
            }
            reqParam.putAll(verifyParams);
        }
        if (StringUtil.isBlank(verifyCode)) {
            AppToast.showToast(R.string.sms_not_allow_null);
            return;
        }
        if (StringUtil.isBlank(password)) {
            AppToast.showToast(R.string.pwd_not_allow_null);
            return;
        }
        if (StringUtil.isBlank(passwordRe)) {
            AppToast.showToast(R.string.pwdre_not_allow_null);
            return;
        }
        if (!password.equals(passwordRe)) {
            AppToast.showToast(R.string.pwd_not_same);
            return;
        }
        //DES加密
        password = DesUtil.encrypt(password);
        // The two inputs are already known to be equal, so both request fields carry the same
        // encrypted value.
        passwordRe = password;

        reqParam.put("receiver", phoneNumber);
        reqParam.put("captchaCode", verifyCode);
        reqParam.put("pwd", password);
        reqParam.put("checkPwd", passwordRe);
        // The token comes from the last obtainCaptchaVerify call.
        reqParam.put("captchaToken", captchaToken);
        if (!TextUtils.isEmpty(mSource))
            reqParam.put("source", mSource);
        mPresenter.register(reqParam);
    }

    @OnClick(R.id.tv_fwtk)
    void agreeQx() {
    }

    @Override
    public void countDownFinish() {
        // The countdown end is only logged; no state changes here.
        Logger.d(TAG, "countDownFinish");
    }
}
