/*
 * Drives the bind form. It labels the fields by bind type and requires non-empty inputs before
 * asking the presenter to request a code or submit. After a code is sent, it shows a toast and
 * starts the resend countdown on the get-code button; when phone binding's countdown ends, a voice
 * code is offered for the typed number. A successful change or bind opens the security settings
 * screen and closes the host activity.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.security.ScySettingActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

public class ScyBindPhoneView extends ScyBindPhoneContract.View implements SmsCountDown {

	@BindView(R.id.et_new_phone)
	REditText mEtNewPhone;
	@BindView(R.id.et_verify)
	REditText mEtVerify;
	@BindView(R.id.tv_get_verify)
	RTextView mTvGetVerify;
	@BindView(R.id.et_new_title)
	TextView mTvNewTitle;
	@BindView(R.id.tv_veri_title)
	TextView mTvVeriTitle;
	@BindView(R.id.voice_code_layout)
	VoiceCodeLayout mVoiceCodeLayout;
	/**
	 * A relative endpoint handed to the voice-code layout; only phone binding uses it.
	 */
	private final String SCY_VOICE_URL = "/sso/securitySet/voice.rpc";
	private ScyBindPhonePresenter mPresenter;
	/**更换手机号(0)邮箱(1)*/
	private int mBindType;

	public ScyBindPhoneView(Context context, View v, ScyBindPhonePresenter presenter, int type) {
		mContext = context;
		mPresenter = presenter;
		mBindType = type;
		setView(v);
	}

	@Override
	public void initViews() {
		// Bind type 0 labels the form for a phone number and 1 for an email; any other value keeps
		// the layout's own text.
		if(mBindType == 0){
			mTvNewTitle.setText(mContext.getString(R.string.scy_setting_bind_phone_title));
			mTvVeriTitle.setText(mContext.getString(R.string.scy_setting_sms_verify_title));
			mEtNewPhone.setHint(mContext.getString(R.string.scy_setting_input_phone_hint));
		}else if(mBindType == 1){
			mTvNewTitle.setText(mContext.getString(R.string.scy_setting_bind_email_title));
			mTvVeriTitle.setText(mContext.getString(R.string.scy_setting_email_verify_title));
			mEtNewPhone.setHint(mContext.getString(R.string.scy_setting_input_email_hint));
		}
	}

	@Override
	public void getSmsVerifyResult(java.lang.Boolean sent) {
		if(mBindType == 0){
			// The toast shows the number in the field when the callback arrives, which is not
			// necessarily the number the code was sent to if the field was edited in the meantime.
			if(ObjectUtil.nonNull(mEtNewPhone) && ObjectUtil.nonNull(mEtNewPhone.getText())){
				String phone = mEtNewPhone.getText().toString();
				if(StringUtil.isNotBlank(phone)){
					AppToast.showToast(mContext.getString(R.string.verify_send_sms_success_prompt,phone));
				}
			}
		}else if(mBindType == 1){
			AppToast.showToast(mContext.getString(R.string.verify_send_email_success_prompt));
		}


		// Passes this view as the SmsCountDown listener, so countDownFinish belongs to the same
		// view.
		AppUtil.getSms(mTvGetVerify,this);
	}

	@Override
	public void modifyPhoneResult(boolean isVerify) {
		// mContext must be the ScyBindPhoneActivity that built this view; any other Context makes
		// the cast throw.
		IntentUtil.startActivity(mContext, ScySettingActivity.class);
		((ScyBindPhoneActivity)mContext).finish();
	}

	@OnClick(R.id.tv_get_verify)
	public void getVerifyCode() {
		// An empty field shows the matching hint as a toast and sends no request.
		String phone = mEtNewPhone.getText().toString();
		if (phone == null || phone.isEmpty()) {
			if(mBindType == 0){
				AppToast.showToast(mContext.getString(R.string.scy_setting_input_phone_hint));
			}else if(mBindType == 1){
				AppToast.showToast(mContext.getString(R.string.scy_setting_input_email_hint));
			}
			return;
		}
		mPresenter.getSmsVerifyCode(phone);
		// For phone binding, the voice-code layout goes back to IDLE while the new SMS code is
		// pending; countDownFinish later moves it to UNSEND.
		if(mBindType == 0)
			mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.IDLE);

	}

	@Override
	public void unsubscribe() {
		AppUtil.stopSmsCount(mTvGetVerify);
	}

	@OnClick(R.id.btn_confirm)
	public void verify() {
		// The address is checked before the code, so a missing address is reported first.
		String phone = mEtNewPhone.getText().toString();
		if (phone == null || phone.isEmpty()) {
			if(mBindType == 0){
				AppToast.showToast(mContext.getString(R.string.scy_setting_input_phone_hint));
			}else if(mBindType == 1){
				AppToast.showToast(mContext.getString(R.string.scy_setting_input_email_hint));
			}
			return;
		}
		String verify = mEtVerify.getText().toString();
		if (verify == null || verify.isEmpty()) {
			if(mBindType == 0){
				AppToast.showToast(mContext.getString(R.string.login_verify_code_hint_phone));
			}else if(mBindType == 1){
				AppToast.showToast(mContext.getString(R.string.auth_input_email_verify_tips));
			}
			return;
		}
		// The presenter decides, from its action type, whether this submit changes a binding or
		// creates one.
		mPresenter.modifyPhone(phone,verify);
	}

	@Override
	public void countDownFinish() {
		// Only phone binding offers a voice code; for email, the end of the countdown does
		// nothing.
		if (mBindType == 0) {
			String phone = mEtNewPhone.getText().toString();
			// If the field was cleared during the countdown, a hint toast is shown and the voice
			// layout stays as it was.
			if(StringUtil.isBlank(phone)) {
				AppToast.showToast(mContext.getString(R.string.scy_setting_input_phone_hint));
				return ;
			}
			mVoiceCodeLayout.setPhoneNumber(phone).setUrl(SCY_VOICE_URL).setReceiver("phone");
			mVoiceCodeLayout.setStatus(VoiceCodeLayout.VoiceCodeStatus.UNSEND);
		}
	}
}
