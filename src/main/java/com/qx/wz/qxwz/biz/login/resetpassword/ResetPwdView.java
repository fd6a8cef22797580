/*
 * Holds the reset form's two password fields and its confirm button. On confirm it checks the
 * input and hands the pair to the presenter. When told of success, it opens
 * ModifyPwdResultActivity.
 */
package com.qx.wz.qxwz.biz.login.resetpassword;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.mine.modifypwd.ModifyPwdResultActivity;
import com.qx.wz.view.REditText;

public class ResetPwdView extends ResetPwdContract.View {

    @BindView(R.id.et_pwd_reset)
    REditText mEtPwdReset;
    @BindView(R.id.et_pwd_confirm)
    REditText mEtPwdConfirm;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private ResetPwdPresenter mPresenter;

    public ResetPwdView(Context context, View view, ResetPwdPresenter presener) {
        mContext = context;
        mPresenter = presener;
        // setView takes the activity's root view; the et_pwd_reset, et_pwd_confirm and btn_confirm
        // ids are looked up inside it.
        setView(view);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void resetPwdResult(Boolean result) {
        // Only true leads anywhere; false leaves the form as it is.
        if (result) {
            ModifyPwdResultActivity.startRouterActivity(mContext);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void requestResetPwd() {
        // The checks run in order and stop at the first failure: empty new password, then empty
        // confirmation, then mismatch. For example, "abc" and "abd" pass both empty checks but
        // show the reset_pwd_diff toast and send nothing.
        String newPwd = mEtPwdReset.getText().toString();
        if (newPwd == null || newPwd.isEmpty()) {
            AppToast.showToast(R.string.reset_pwd_alert);
            return;
        }
        String pwdConfirm = mEtPwdConfirm.getText().toString();
        if (pwdConfirm == null || pwdConfirm.isEmpty()) {
            AppToast.showToast(R.string.reset_pwd_confirm_alert);
            return;
        }
        if (!newPwd.equals(pwdConfirm)) {
            AppToast.showToast(R.string.reset_pwd_diff);
            return;
        }
        // Both values are sent even though they are equal, because the repository puts each under
        // its own key.
        mPresenter.resetPwd(newPwd, pwdConfirm);
    }

}
