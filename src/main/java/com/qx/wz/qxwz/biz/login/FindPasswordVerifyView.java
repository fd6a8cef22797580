/*
 * Drives the second step of password recovery: it shows the account being verified, asks the
 * presenter to send a code by phone or email, and submits the typed code. The channel lives in
 * mCurType, a "phone" or "email" string, and mCurUser holds the matching address. Both are set
 * from the UserInfo at construction and flipped by changeVerifyType, and each request passes
 * mCurType, so the presenter targets the channel on screen. The presenter callbacks
 * dealVerifyResult and verifyCodeResult either update the prompt or move on to
 * ResetPasswordActivity.
 */
package com.qx.wz.qxwz.biz.login;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.UserInfo;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

/**
 * 找回密码验证界面的View层
 *
 */

public class FindPasswordVerifyView extends FindPasswordVerifyContract.View {
    @BindView(R.id.tv_user) TextView mTvUser;
    @BindView(R.id.tv_get_verify) RTextView mTvGetVerify;
    @BindView(R.id.et_verify) REditText mEtVerify;
    @BindView(R.id.btn_next) Button mBtnNext;
    @BindView(R.id.tv_get_verify_prompt) TextView mTvVerifyPrompt;// 验证码发送成功的提示
    @BindView(R.id.btn_change_type) Button mBtnChangeType;// 切换验证方式按钮
    private FindPasswordVerifyPresenter mPresenter;
    private UserInfo mUserInfo;
    private String mCurType;
    private String mCurUser;

  public FindPasswordVerifyView(Context ctx, View layoutView, FindPasswordVerifyPresenter presenter,
                                UserInfo userInfo) {
        this.mContext = ctx;
        this.mPresenter = presenter;
        this.mUserInfo = userInfo;
        mCurType = userInfo.getUserNameType();
        // Any type other than "phone" is treated as email here and in every later branch, so a
        // type of "email" shows getEmail().
        mCurUser = mCurType.equals("phone") ? userInfo.getMobile() : userInfo.getEmail();
        setView(layoutView);
    }

    @Override
    public void initViews() {
        mTvUser.setText(mCurUser);
        // The switch button keeps its layout visibility unless an email exists, since switching to
        // email needs an address to show.
        if (StringUtil.isNotBlank(mUserInfo.getEmail())) {// 邮箱不为空，显示切换按钮
            mBtnChangeType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void verifyCodeResult(Boolean isSucc) {// 验证码校验结果，成功则跳转到重置密码界面
        if (isSucc) {
            IntentUtil.startActivity(mContext, ResetPasswordActivity.class);
        }
    }

    @Override
    public void dealVerifyResult(Boolean isSuccess) {// 处理验证码发送结果
        // Boolean.TRUE.equals also treats a null result as failure, leaving the prompt and the
        // get-code label untouched.
        if (!Boolean.TRUE.equals(isSuccess)) {
            return;
        }
        mTvVerifyPrompt.setVisibility(View.VISIBLE);
        AppUtil.getSms(mTvGetVerify);
        if (mCurType.equals("phone")) {// 根据当前的验证类型显示提示
            mTvVerifyPrompt.setText(R.string.verify_send_sms_success_prompt);
        } else {
            mTvVerifyPrompt.setText(R.string.verify_send_email_success_prompt);
        }
    }

    @OnClick(R.id.btn_change_type)
    public void changeVerifyType() {// 切换验证方式
        // Toggles between the two channels; hiding the prompt avoids showing a "sent" message for
        // the channel just left.
        if (mCurType.equals("phone")) {// 从手机号切换到邮箱
            mCurType = "email";
            mCurUser = mUserInfo.getEmail();
            mEtVerify.setHint(R.string.verify_hint_email);
            mBtnChangeType.setText(R.string.verify_by_email);
        } else {// 从邮箱切换到手机号
            mCurType = "phone";
            mCurUser = mUserInfo.getMobile();
            mEtVerify.setHint(R.string.login_verify_code_hint_phone);
            mBtnChangeType.setText(R.string.verify_by_sms);
        }
        mTvVerifyPrompt.setVisibility(View.INVISIBLE);
        mTvUser.setText(mCurUser);
    }

    @OnClick(R.id.btn_next)
    public void getUserInfoFromNet() {// 点击下一步，将输入的验证码交给业务层校验
        String verifyCode = mEtVerify.getText().toString();
        // Only an empty field is rejected; whitespace is passed on to the presenter as typed.
        if (verifyCode.length() == 0) {
            AppToast.showToast(R.string.verify_no_input_verify_prompt);
        } else {
            mPresenter.VerifyFromNet(mCurType, verifyCode);
        }
    }

    @OnClick(R.id.tv_get_verify)
    public void getVerifyCode() {// 获取验证码
        mPresenter.getVerifyCodeFromNet(mCurType);
    }
}
