/*
 * Phone verification-code row: sets its title and hint and shows a blue "get code" function text
 * beside the input. It also keeps a hasSend flag that callers set and read, since the layout never
 * changes it itself.
 */
package com.qx.wz.qxwz.biz.login.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qx.wz.qxwz.R;

/**
 *@desc 登录短信验证码输入框
 *
 */
public class LoginInputVerifyCodeLayout extends LoginItemBaseLayout{
    /**
     * Only stored here; setHasSend and isHasSend are the only code that touches it after
     * construction.
     */
    private boolean hasSend;

    public LoginInputVerifyCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the base constructor has already called initViews, so any value written to
        // hasSend during initViews would be replaced by false here.
        hasSend = false;
    }

    public LoginInputVerifyCodeLayout(Context context) {
        this(context, null);
    }

    public LoginInputVerifyCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    public void initViews(){
        setTitle(R.string.login_input_verify_title);
        mEdInput.setHint(R.string.register_verify_code_hint_phone);

        mIvVerify.setVisibility(GONE);
        // The divider image is set, but its visibility is left at whatever the inflated layout
        // gives it.
        mIvFunc.setImageResource(R.mipmap.reg_vertical_bar);
        mEdFunc.setVisibility(VISIBLE);
        mEdFunc.setText(R.string.register_get_verify_code);
        mEdFunc.setTextColor(getContext().getResources().getColor(R.color.blue48BBF0));
    }

    public boolean isHasSend() {
        return hasSend;
    }

    public void setHasSend(boolean hasSend) {
        this.hasSend = hasSend;
    }
}
