/*
 * Collects the new password and its confirmation and sends them to ResetPwdPresenter. A successful
 * result opens LoginActivity, while a failure leaves the screen as it is.
 */
package com.qx.wz.qxwz.biz.login;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.view.REditText;

public class ResetPwdView extends ResetPwdContract.View {
    @BindView(R.id.et_pwd_reset) REditText mEtPwdReset;
    @BindView(R.id.et_pwd_confirm) REditText mEtPwdConfirm;
    @BindView(R.id.btn_confirm) Button mBtnConfirm;

    private ResetPwdPresenter mPresenter;

    public ResetPwdView(Context ctx, View layoutView, ResetPwdPresenter presenter) {
        this.mContext = ctx;
        this.mPresenter = presenter;
        setView(layoutView);
    }

    @Override
    public void initViews() {
        // initViews also sets the confirm button's listener to requestResetPwd, so this path is in
        // place once the presenter subscribes.
        mBtnConfirm.setOnClickListener(v -> requestResetPwd());
    }

    @Override
    public void resetPwdResult(Boolean isSucc) {
        if (isSucc) {
            IntentUtil.startActivity(mContext, LoginActivity.class);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void requestResetPwd() {
        String resetPwd = mEtPwdReset.getText().toString();
        // Each field is checked for emptiness in turn. The two values are not compared here and go
        // to the presenter as typed, so "abc" and "abd" are both sent.
        if (resetPwd == null || resetPwd.isEmpty()) {
            AppToast.showToast("请输入新密码");
        } else {
            String confirmPwd = mEtPwdConfirm.getText().toString();
            if (confirmPwd == null || confirmPwd.isEmpty()) {
                AppToast.showToast("请再次输入新密码");
            } else {
                mPresenter.resetPwd(resetPwd, confirmPwd);
            }
        }
    }
}
