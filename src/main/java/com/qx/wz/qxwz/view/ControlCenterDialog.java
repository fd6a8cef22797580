/*
 * Wraps an AlertDialog built around an inflated custom layout and exposes a fluent chain: with()
 * creates it, title, content and initListener fill the views, and show() displays it. The
 * constructor inflates the views before creating the dialog because the dialog is given that view.
 * destroy() dismisses the dialog and drops it, after which show() and dismiss() do nothing.
 */
package com.qx.wz.qxwz.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * 描述：控制中心用户过期弹框
 */
public class ControlCenterDialog {

    private Activity mActivity;
    private AlertDialog mDialog;
    private View mDialogView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvClose;

    public ControlCenterDialog(Activity activity) {
        mActivity = activity;
        initViews();
        initDialog();
    }

    private void initViews() {
        mDialogView = View.inflate(mActivity, R.layout.dialog_expire_token, null);
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvContent = mDialogView.findViewById(R.id.tv_content);
        mTvClose = mDialogView.findViewById(R.id.tv_close);
    }

    private void initDialog() {
        // The builder's setCancelable(true) is overridden by the setCancelable(false) call below,
        // so the dialog closes only from code such as dismiss().
        mDialog = new AlertDialog.Builder(mActivity)
                .setView(mDialogView)
                .setCancelable(true)
                .create();
        //点击其他区域不能消失
        mDialog.setCanceledOnTouchOutside(false);
        //点击系统返回键不能消失
        mDialog.setCancelable(false);
    }

    public void dismiss() {
        if (ObjectUtil.nonNull(mDialog) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        mDialog = null;
    }

    public static ControlCenterDialog with(Activity activity) {
        return new ControlCenterDialog(activity);
    }

    public ControlCenterDialog title(String text) {
        // A blank title hides the title view instead of showing empty text.
        if (StringUtil.isBlank(text)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(text);
        }
        return this;
    }

    public ControlCenterDialog content(String text) {
        mTvContent.setText(text);
        return this;
    }

    public ControlCenterDialog show() {
        // Checking isShowing makes repeated show() calls harmless, and after destroy() the null
        // check skips showing.
        if (ObjectUtil.nonNull(mDialog) && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public ControlCenterDialog initListener(View.OnClickListener listener) {
        mTvClose.setOnClickListener(listener);
        return this;
    }


}
