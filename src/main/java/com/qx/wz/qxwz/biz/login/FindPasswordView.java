/*
 * Drives the first password-recovery step: the user enters a phone number or email plus an image
 * code, and the presenter checks them. initViews asks for an image code at once, showImgCode
 * displays the returned bitmap, and tapping the image asks for a fresh one. dealUserInfoResult
 * either resets the image-code input for a retry or passes the returned UserInfo on to
 * FindPasswordVerifyActivity.
 */
package com.qx.wz.qxwz.biz.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.UserInfo;
import com.qx.wz.utils.AppToast;
import com.qx.wz.view.REditText;

/**
 * 找回密码界面的View层
 *
 */

public class FindPasswordView extends FindPasswordContract.View {
    @BindView(R.id.tv_user) REditText mTvUser;
    @BindView(R.id.iv_verify_img) ImageView mIvImg;
    @BindView(R.id.et_verify_img) REditText mEtVerifyImg;
    @BindView(R.id.btn_next) Button mBtnNext;

    private FindPasswordPresenter mPresenter;

    public FindPasswordView(Context mContext, View view, FindPasswordPresenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        setView(view);
    }

    @Override
    public void initViews() {
        getVerifyImg();// 显示获取图片验证码
    }

    @Override
    public void showImgCode(Bitmap bitmap) {
        mIvImg.setImageBitmap(bitmap);
    }

    @Override
    public void dealUserInfoResult(UserInfo userInfo, Boolean isError) {
        // On error the old image code is treated as spent. A new image is requested, the field is
        // cleared and focused, and the keyboard is forced open for the retry.
        if (true == isError) { // true 表示 返回错误
            getVerifyImg();// 获取验证码错误，重新显示获取图片验证码
            mEtVerifyImg.getText().clear();// 清空图片验证码
            mEtVerifyImg.setFocusable(true);
            mEtVerifyImg.setFocusableInTouchMode(true);
            mEtVerifyImg.requestFocus();
            InputMethodManager inputManager = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEtVerifyImg, InputMethodManager.SHOW_FORCED);
        } else {// 验证成功，跳转到短信验证界面
            Intent intent = new Intent(mContext, FindPasswordVerifyActivity.class);
            // Putting UserInfo into an Intent extra requires it to be Parcelable or Serializable.
            intent.putExtra("user_info", userInfo);
            mContext.startActivity(intent);
        }
    }

    @OnClick(R.id.btn_next)
    public void getUserInfoFromNet() {// 将输入的手机号或邮箱及图片验证码交给业务层
        // Checks run in field order, so with both fields empty only the account prompt shows. The
        // presenter is called only when both fields are non-empty.
        if (mTvUser.getText().toString().length() == 0) {
            AppToast.showToast("请输入手机号或邮箱");
        } else if (mEtVerifyImg.getText().toString().length() == 0) {
            AppToast.showToast("请输入图片验证码");
        } else {
            mPresenter.getUserInfo(mTvUser.getText().toString(), mEtVerifyImg.getText().toString());
        }
    }

    @OnClick(R.id.iv_verify_img)
    public void getVerifyImg() {// 从业务层获取图片验证码
        mPresenter.getImgCodeFormNet();
    }
}
