/*
 * Image-captcha row: shows the verify image next to the input and hides the function icon and
 * function text. Callers pass in the captcha bitmap through setVerifyImg.
 */
package com.qx.wz.qxwz.biz.login.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.qx.wz.qxwz.R;

/**
 *@desc 登录图片验证码输入框
 *
 */
public class LoginInputVerifyImgLayout extends LoginItemBaseLayout{

    public LoginInputVerifyImgLayout(Context context) {
       this(context, null);
    }

    public LoginInputVerifyImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginInputVerifyImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initViews(){
        setTitle(R.string.login_input_verify_img_title);
        mEdInput.setHint(R.string.register_verify_code_hint_img);

        mIvVerify.setVisibility(VISIBLE);
        mIvFunc.setVisibility(GONE);
        mEdFunc.setVisibility(GONE);
    }


    /**
     * A null bitmap is ignored, so the image shown before stays on screen.
     */
    public void setVerifyImg(Bitmap img){
        if(img != null){
            mIvVerify.setImageBitmap(img);
        }
    }
}
