/*
 * Account input row: gives the shared login row its account title and hint, and hides the verify
 * image, function text and function icon so only the title, the input and its delete button
 * remain.
 */
package com.qx.wz.qxwz.biz.login.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qx.wz.qxwz.R;

/**
 *@desc 登录账户输入框
 *
 */
public class LoginAccountLayout extends LoginItemBaseLayout {

    public LoginAccountLayout(Context context) {
        this(context, null);
    }

    public LoginAccountLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginAccountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews(){
        setTitle(R.string.login_account_title);
        mEdInput.setHint(R.string.login_user_hint);

        mIvVerify.setVisibility(GONE);
        mEdFunc.setVisibility(GONE);
        mIvFunc.setVisibility(GONE);
    }
}
