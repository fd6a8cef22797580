/*
 * Fills each bound field of a RegisterView by looking up its view id in a root view, and routes
 * taps on the agreement text and the register button to agreeQx and register. The constructor must
 * run before RegisterView.initView, which reads these fields. unbind nulls every field, detaches
 * both click listeners and marks the binding as cleared, so it can succeed only once.
 */
package com.qx.wz.qxwz.biz.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.smartverify.SmartAutoVerfyView;
import com.qx.wz.qxwz.biz.common.view.voicecode.VoiceCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyCodeLayout;
import com.qx.wz.qxwz.biz.login.view.LoginPwdLayout;

public class RegisterView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private RegisterView target;

    /**
     * The two views that get click listeners are kept so unbind can detach their listeners.
     */
    private View tvFwtkView;
    private View btnRegisterView;

    @UiThread
    public RegisterView_ViewBinding(final RegisterView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mRegistPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone,
                "field 'mRegistPhone'", LoginAccountLayout.class);
        target.mSmartVerfyView = Utils.findRequiredViewAsType(source, R.id.reg_verify,
                "field 'mSmartVerfyView'", SmartAutoVerfyView.class);
        target.mInputVerifyCode = Utils.findRequiredViewAsType(source, R.id.regist_inputverify,
                "field 'mInputVerifyCode'", LoginInputVerifyCodeLayout.class);
        target.mPwd = Utils.findRequiredViewAsType(source, R.id.regist_pwd, "field 'mPwd'",
                LoginPwdLayout.class);
        target.mPwdRe = Utils.findRequiredViewAsType(source, R.id.regist_pwd_re, "field 'mPwdRe'",
                LoginPwdLayout.class);
        // This view backs both a field and a click method, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_fwtk, "field 'mTvfwfk' and method 'agreeQx'");
        target.mTvfwfk = Utils.castView(view, R.id.tv_fwtk, "field 'mTvfwfk'", TextView.class);
        tvFwtkView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one tap gives one agreeQx call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeQx();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'register'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'",
                Button.class);
        btnRegisterView = view;
        // The same debouncing keeps a double tap from sending two register requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement,
                "field 'mCheckBox'", CheckBox.class);
        target.mVoiceCodeLayout = Utils.findRequiredViewAsType(source, R.id.voice_code_layout,
                "field 'mVoiceCodeLayout'", VoiceCodeLayout.class);
        target.mVerfiycodeSendAlert = Utils.findRequiredViewAsType(source, R.id.verfiycode_send_alert,
                "field 'mVerfiycodeSendAlert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterView target = this.target;
        // A second unbind call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegistPhone = null;
        target.mSmartVerfyView = null;
        target.mInputVerifyCode = null;
        target.mPwd = null;
        target.mPwdRe = null;
        target.mTvfwfk = null;
        target.mBtnRegister = null;
        target.mCheckBox = null;
        target.mVoiceCodeLayout = null;
        target.mVerfiycodeSendAlert = null;

        // Detaching the listeners means the kept views stop holding the target through their
        // anonymous listener classes.
        tvFwtkView.setOnClickListener(null);
        tvFwtkView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
