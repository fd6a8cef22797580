/*
 * Drives the verification screen's widgets for one user. It shows the account as read-only,
 * requests a code over the current channel, phone or email, and submits the typed code through the
 * presenter. The user can switch channel when an email is on file. A successful code request shows
 * a prompt and starts the SMS countdown with this view as listener. When that countdown ends on
 * the phone channel, the voice-code option is offered.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.UserInfo;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.login.resetpassword.ResetPasswordActivity;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * 找回密码 验证视图
 */
public class FindPasswordVerifyView extends FindPasswordVerifyContract.View implements SmsCountDown {
    @BindView(R.id.btn_next) Button mBtnNext;
    @BindView(R.id.tv_get_verify_prompt) TextView mTvVerifyPrompt;
    @BindView(R.id.findpwd_account) LoginAccountLayout mLoginAccountLayout;
    @BindView(R.id.findpwd_verifycode) LoginInputVerifyCodeLayout mLoginInputVerifyCodeLayout;
    @BindView(R.id.btn_change_type) Button mBtnChangeType;
    @BindView(R.id.voice_code_layout)
    VoiceCodeLayout mVoiceCodeLayout;

    /**
     * mCurType is "phone" or "email"; mCurUser is the matching mobile number or email shown in the
     * account field.
     */
    private String mCurType, mCurUser;
    private FindPasswordVerifyPresenter mPresenter;
    private UserInfo mUserInfo;
    private final String FIND_PASSWORD_VOICE_URL = "/pwd/captcha/voice.rpc";

    public FindPasswordVerifyView(Context context, View view,FindPasswordVerifyPresenter presenter, UserInfo userInfo) {
        mContext = context;
        mPresenter = presenter;
        mUserInfo = userInfo;
        mCurType = mUserInfo.getUserNameType();
        // Any type other than "phone" selects the email, e.g. type "email" gives getEmail(); a
        // null type throws here.
        mCurUser = mCurType.equals("phone")? mUserInfo.getMobile() : mUserInfo.getEmail();
        setView(view);
    }

    @Override
    public void initViews() {
        // The account field is display-only; the user changes channel with the switch button
        // instead of typing.
        mLoginAccountLayout.setInputable(false);
        mLoginAccountLayout.setInput(mCurUser);
        mLoginInputVerifyCodeLayout.getEdFunc().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
        // The switch button appears only when the email is not blank, since switching to email
        // needs one.
        if (StringUtil.isNotBlank(mUserInfo.getEmail())) {
            mBtnChangeType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void verifyCodeResult(Boolean result) {
        // Only a true result opens ResetPasswordActivity; the repository calls this only with
        // true.
        if(result){
            IntentUtil.startActivity(mContext, ResetPasswordActivity.class);
        }
    }

    @Override
    public void dealVerifySuccess() {
        mTvVerifyPrompt.setVisibility(View.VISIBLE);
        // Passes the code button and this view as the SmsCountDown listener, so countDownFinish
        // runs when the count ends.
        AppUtil.getSms(mLoginInputVerifyCodeLayout.getEdFunc(), this);
        // The phone prompt embeds mCurUser; the email prompt is a fixed string.
        if(mCurType.equals("phone")) {
            mTvVerifyPrompt.setText(mContext.getResources().getString(R.string.verify_send_sms_success_prompt, mCurUser));
        }else{
            mTvVerifyPrompt.setText(R.string.verify_send_email_success_prompt);
        }
    }

    @Override
    public void dealVerifyFail(final RxException e) {

    }

    @Override
    public void unsubscribe() {
        // The null check covers a view that was never bound or already unbound; stopping the count
        // here keeps it from outliving the screen.
        if(ObjectUtil.nonNull(mLoginInputVerifyCodeLayout)) {
            AppUtil.stopSmsCount(mLoginInputVerifyCodeLayout.getEdFunc());
        }
    }

    @OnClick(R.id.btn_change_type)
    public void changeVerifyType(){
        if(mCurType.equals("phone")) {
            mCurType = "email";
            mCurUser = mUserInfo.getEmail();
            mLoginInputVerifyCodeLayout.setEdInputHint(R.string.verify_hint_email);
            mBtnChangeType.setText(R.string.verify_by_sms);
        } else {
            mCurType = "phone";
            mCurUser = mUserInfo.getMobile();
            mLoginInputVerifyCodeLayout.setEdInputHint(R.string.login_verify_code_hint_phone);
            mBtnChangeType.setText(R.string.verify_by_email);
        }
        // Hides the prompt so a message about the previous channel does not stay up for the new
        // one.
        mTvVerifyPrompt.setVisibility(View.INVISIBLE);
        mLoginAccountLayout.setInput(mCurUser);
    }

    @OnClick(R.id.btn_next)
    public void getUserInfoFromNet() {
        String code = mLoginInputVerifyCodeLayout.getInput();
        // An empty code is rejected locally with a toast, and no request is sent.
        if (code.length() == 0) {
            AppToast.showToast(R.string.verify_no_input_verify_prompt);
            return;
        }
        // Sends the current channel type together with the code.
        mPresenter.VerifyFromNet(mCurType, code);
    }

    public void getVerifyCode(){
        // The prompt stays hidden until dealVerifySuccess confirms the new send.
        mTvVerifyPrompt.setVisibility(View.INVISIBLE);
        mPresenter.getVerifyCodeFromNet(mCurType);
        // Each new request resets the voice-code option to IDLE; countDownFinish may later move it
        // to UNSEND.
        mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.IDLE);
    }

    @Override
    public void countDownFinish() {
        Logger.d("countDownFinish");
        // The voice code applies only to the phone channel.
        if (!mCurType.equals("phone")) {
            return;
        }
        // The number and the voice endpoint are set before UNSEND so the layout already has them
        // when the option appears.
        mVoiceCodeLayout.setPhoneNumber(mCurUser)
                        .setUrl(FIND_PASSWORD_VOICE_URL);
        mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.UNSEND);
    }
}
