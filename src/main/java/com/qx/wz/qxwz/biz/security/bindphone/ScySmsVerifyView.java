/*
 * Runs the SMS verification screen. It shows the phone number, lets the user request a code, sends
 * the typed code to the presenter, and opens ScyBindPhoneActivity when the check succeeds. Tapping
 * get-code starts a countdown on that button through AppUtil.getSms, with this object as the
 * SmsCountDown callback. When the countdown ends, countDownFinish sets up the voice-code panel
 * with the phone, the URL and a receiver type, then switches it to UNSEND.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

public class ScySmsVerifyView extends ScySmsVerifyContract.View implements SmsCountDown {
    @BindView(R.id.tv_get_verify)
    RTextView mTvGetVerify;
    @BindView(R.id.tv_cur_phone)
    TextView mTvPhone;
    @BindView(R.id.et_verify)
    REditText mEtVerify;
    @BindView(R.id.voice_code_layout)
    VoiceCodeLayout mVoiceCodeLayout;
    private ScySmsVerifyPresenter mPresenter;
    private String mPhone;
    private int mAimType;

    /**
     * Relative request path that countDownFinish passes to the voice-code panel through setUrl.
     */
    private final String SCY_VOICE_URL = "/sso/securitySet/voice.rpc";

    public ScySmsVerifyView(Context context, View rootview, ScySmsVerifyPresenter presenter, String phone, int aimType) {
        mContext = context;
        mPresenter = presenter;
        mPhone = phone;
        mAimType = aimType;
        setView(rootview);
    }

    @Override
    public void initViews() {
        mTvPhone.setText(mPhone);
    }

    @OnClick(R.id.tv_get_verify)
    public void getVerifyCode() {
        AppUtil.getSms(mTvGetVerify, this);
        mPresenter.getSmsVerifyCode();
        // Puts the voice panel back to IDLE on every new SMS request; countDownFinish moves it to
        // UNSEND again once this countdown ends.
        mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.IDLE);
    }

    @Override
    public void getSmsVerifyResult(Boolean result) {
    }

    @Override
    public void unsubscribe() {
        // Stops the button countdown that getVerifyCode started.
        AppUtil.stopSmsCount(mTvGetVerify);
    }

    @OnClick(R.id.btn_next)
    public void verify() {
        String verifyCode = mEtVerify.getText().toString();
        // Empty input shows the hint toast and sends nothing to the presenter.
        if (verifyCode == null ||
                verifyCode.isEmpty()) {
            AppToast.showToast(mContext.getString(R.string.register_verify_code_hint_phone));
            return;
        }
        mPresenter.VerifyFromNet(verifyCode);
    }

    @Override
    public void verifyCodeResult(boolean result, int aimType) {
        if (result) {
            Intent intent = new Intent(mContext, ScyBindPhoneActivity.class);
            // The aim type comes from the result callback rather than mAimType. The action type is
            // fixed at 0. A false result does nothing.
            intent.putExtra("key_scy_aim", aimType);
            intent.putExtra("key_scy_action_type", 0);
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @Override
    public void countDownFinish() {
        Logger.d(TAG, "countDownFinish");
        mVoiceCodeLayout.setPhoneNumber(mPhone).setUrl(SCY_VOICE_URL)
                .setReceiver(mAimType == 0 ? "phone" : "phone_email");
        mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.UNSEND);
    }
}
