/*
 * Password input row: sets its title and hint, hides the verify image and turns on the base
 * layout's show/hide toggle, so the field starts masked. It also shows a "forget password"
 * function text that opens FindPasswordActivity through startRouterActivity, using the layout's
 * context.
 */
package com.qx.wz.qxwz.biz.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.login.findpassword.FindPasswordActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *@desc 登录密码输入框
 *
 */
public class LoginPwdLayout extends LoginItemBaseLayout{

    public LoginPwdLayout(Context context) {
       this(context, null);
    }

    public LoginPwdLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginPwdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews(){
        setTitle(R.string.login_pwd_title);
        mEdInput.setHint(R.string.login_password);

        mIvVerify.setVisibility(GONE);

        // initTextHidden makes the function icon visible and attaches the toggle click handler, so
        // it must run here rather than relying on the layout's defaults.
        initTextHidden();
        mEdFunc.setVisibility(VISIBLE);
        mEdFunc.setText(R.string.login_forget_pwd);

        mEdFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Uses the view's own context, so the screen is started from whatever context this
                // layout was inflated with.
                FindPasswordActivity.startRouterActivity(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
