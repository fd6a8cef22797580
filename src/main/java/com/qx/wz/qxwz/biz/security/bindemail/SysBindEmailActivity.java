/*
 * Runs an e-mail code check with two ScySmsVerifyModel calls: getSmsVerify sends the code and
 * VerifyCode checks what the user typed. Both calls carry the token and receiver from params().
 * onCreate runs once the views exist; it reuses the phone layout and wires the buttons. On a
 * passed check the aim type is handed to ScyBindPhoneActivity and this screen closes. The send
 * countdown on mTvGetVerify starts on tap and stops on a failed send or on destroy.
 */
package com.qx.wz.qxwz.biz.security.bindemail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.security.bindphone.ScyBindPhoneActivity;
import com.qx.wz.qxwz.model.ScySmsVerifyModel;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邮箱验证: an account bound to an e-mail only proves it with a code sent to that e-mail, then
 * goes on to change it (ScyBindPhoneActivity, "key_scy_action_type" 0). Same screen as the phone
 * check (act_scy_bind_phone), with the code going to the e-mail ("receiver" email).
 */
@RootLayout(R.layout.act_scy_bind_phone)
public class SysBindEmailActivity extends BaseActivity {

    /**
     * KEY_AIM is reused when forwarding to ScyBindPhoneActivity, so the aim travels on under the
     * same key.
     */
    private static final String KEY_EMAIL = "key_scy_email";
    private static final String KEY_AIM = "key_scy_aim";

    private ScySmsVerifyModel mModel;
    private TextView mTvGetVerify;
    private EditText mEtVerify;
    /** 更换手机号(0)、邮箱(1) */
    private int mAimType;

    /**
     * @param email   the bound e-mail the code goes to
     * @param aimType 0 change the phone, 1 change the e-mail
     */
    public static void startRouterActivity(Context context, String email, int aimType) {
        Intent intent = new Intent(context, SysBindEmailActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_AIM, aimType);
        IntentUtil.startActivity(context, intent);
    }

    @AfterViews
    void onCreate() {
        mModel = ModelManager.getModelInstance(ScySmsVerifyModel.class);
        String email = getIntent().getStringExtra(KEY_EMAIL);
        // Without the extra the aim falls back to 1, meaning change the e-mail.
        mAimType = getIntent().getIntExtra(KEY_AIM, 1);

        TextView title = findViewById(R.id.tv_center);
        title.setText(getString(R.string.scy_setting_email_verify_title));
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        // Both the back area and the left text just finish, with no result.
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        // No voice code for an e-mail.
        View voice = findViewById(R.id.voice_code_layout);
        if (voice != null) {
            voice.setVisibility(View.GONE);
        }
        TextView current = findViewById(R.id.tv_cur_phone);
        current.setText(String.format(getString(R.string.scy_setting_bind_email_sub_title), StringUtil.getEmptyFomartStr(email)));
        mEtVerify = findViewById(R.id.et_verify);
        mEtVerify.setHint(R.string.register_verify_code_hint);
        mTvGetVerify = findViewById(R.id.tv_get_verify);
        mTvGetVerify.setOnClickListener(v -> getVerifyCode());
        findViewById(R.id.btn_next).setOnClickListener(v -> verify());
    }

    /**
     * A new map on each call lets verify add captcha to its own copy, so send requests never carry
     * it.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("token", ConfigUtil.getToken());
        params.put("receiver", "email");
        return params;
    }

    private void getVerifyCode() {
        // The countdown starts at once; a failed send is told by the common error handling.
        AppUtil.getSms(mTvGetVerify);
        mModel.getSmsVerify(params())
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>() {
                    // Nothing more to do on success, as the countdown already runs.
                    @Override
                    public void onSucceed(Object result) {
                    }

                    @Override
                    public void onFailed(RxException e) {
                        AppToast.showToast(e.getMsg());
                        AppUtil.stopSmsCount(mTvGetVerify);
                    }
                });
    }

    private void verify() {
        // The input is trimmed first, so spaces alone count as blank.
        String code = mEtVerify.getText().toString().trim();
        // Blank input shows the hint as a toast, and no request is made.
        if (StringUtil.isBlank(code)) {
            AppToast.showToast(getString(R.string.register_verify_code_hint));
            return;
        }
        Map<String, String> params = params();
        params.put("captcha", code);
        mModel.VerifyCode(params)
                .compose(RxJavaUtil.<Object>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>(mContext) {
                    @Override
                    public void onSucceed(Object result) {
                        // The aim type goes forward with action type 0, and finish removes this
                        // screen so back does not return to the code check.
                        Intent intent = new Intent(mContext, ScyBindPhoneActivity.class);
                        intent.putExtra(KEY_AIM, mAimType);
                        intent.putExtra("key_scy_action_type", 0);
                        IntentUtil.startActivity(mContext, intent);
                        finish();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        AppToast.showToast(e.getMsg());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // mTvGetVerify is null if onCreate never ran; otherwise the countdown is stopped before
        // the screen goes away.
        if (mTvGetVerify != null) {
            AppUtil.stopSmsCount(mTvGetVerify);
        }
        super.onDestroy();
    }
}
