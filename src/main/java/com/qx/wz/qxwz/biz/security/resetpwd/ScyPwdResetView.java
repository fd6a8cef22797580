/*
 * Holds the password-change form. It checks the old, new and confirm fields in that order, and the
 * first empty one shows its own tip and stops the request. It does not compare the new and confirm
 * passwords; both are sent as they are. On a true result it shows a success toast, goes to the
 * mine page and then the login page through RNJumpUtil, and finishes the host activity.
 */
package com.qx.wz.qxwz.biz.security.resetpwd;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.view.REditText;

public class ScyPwdResetView extends ScyPwdResetContract.View {
    @BindView(R.id.et_pwd_old)
    REditText mEtPwdOld;
    @BindView(R.id.et_pwd_new)
    REditText mEtPwdNew;
    @BindView(R.id.et_pwd_check)
    REditText mEtPwdCheck;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private ScyPwdResetPresenter mPresenter;

    public ScyPwdResetView(Context context, View rootView, ScyPwdResetPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(rootView);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void resetPwdResult(Boolean result) {
        if (result) {
            AppToast.showToast(R.string.scy_setting_change_pwd_success);
            RNJumpUtil.goMine();
            RNJumpUtil.goLogin(null);
            ((ScyPwdResetActivity) mContext).finish();
        }
    }

    @OnClick({R.id.btn_confirm})
    public void requestResetPwd() {
        String oldPwd = mEtPwdOld.getText().toString();
        // A field left blank, for example the old password, shows that field's tip, and the later
        // fields are not read.
        if (oldPwd == null || oldPwd.isEmpty()) {
            AppToast.showToast(mContext.getString(R.string.scy_setting_input_old_password_tips));
            return;
        }

        String newPwd = mEtPwdNew.getText().toString();
        if (newPwd == null || newPwd.isEmpty()) {
            AppToast.showToast(mContext.getString(R.string.scy_setting_input_new_password_tips));
            return;
        }

        String confirmPwd = mEtPwdCheck.getText().toString();
        if (confirmPwd == null || confirmPwd.isEmpty()) {
            AppToast.showToast(mContext.getString(R.string.scy_setting_input_check_password_tips));
            return;
        }

        mPresenter.resetPwd(oldPwd, newPwd, confirmPwd);
    }
}
