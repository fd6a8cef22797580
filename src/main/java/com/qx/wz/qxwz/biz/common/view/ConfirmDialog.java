/*
 * Two-button confirm dialog built through a fluent API. Call with(activity), then listener(...),
 * then show(). The constructor inflates the layout, wraps it in an AlertDialog and wires both
 * buttons. Each button asks the listener whether to keep the dialog open and dismisses it unless
 * the answer is true.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog {

    private Activity mActivity;
    private AlertDialog mDialog;
    private View mDialogView;

    private TextView mTvMsg;
    private TextView mTvCancel;
    private TextView mTvSure;
    private Listener mListener;

    /**
     * Order matters: the views must be inflated before the dialog wraps them, and they must exist
     * before click listeners are attached.
     */
    private ConfirmDialog(Activity activity) {
        mActivity = activity;
        initViews();
        initDialog();
        initListener();
    }

    public static ConfirmDialog with(Activity activity) {
        return new ConfirmDialog(activity);
    }

    private void initViews() {
        mDialogView = View.inflate(mActivity, R.layout.dialog_cancel_sure, null);
        mTvMsg = mDialogView.findViewById(R.id.tv_msg);
        mTvCancel = mDialogView.findViewById(R.id.tv_cancel);
        mTvSure = mDialogView.findViewById(R.id.tv_sure);
    }

    private void initDialog() {
        // The inflated layout is used as the dialog's whole content, so the message and both
        // buttons come from dialog_cancel_sure.
        mDialog = new AlertDialog.Builder(mActivity).setView(mDialogView).create();
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 回调返回true时保留弹窗
                if (ObjectUtil.nonNull(mListener) && !mListener.onCancel()) {
                    // With no listener set, neither button closes the dialog.
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 回调返回true时保留弹窗
                if (ObjectUtil.nonNull(mListener) && !mListener.onSure()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns this so it can be chained between with() and show(); calling it again replaces the
     * earlier listener.
     */
    public ConfirmDialog listener(Listener listener) {
        mListener = listener;
        return this;
    }

    public ConfirmDialog show() {
        // The isShowing check makes repeated show() calls harmless.
        if (ObjectUtil.nonNull(mDialog) && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public ConfirmDialog dismiss() {
        if (ObjectUtil.nonNull(mDialog) && mDialog.isShowing()) {
            mDialog.dismiss();
            // Once the dialog has been dismissed, mDialog is null, so later show() calls do
            // nothing and a new instance from with() is needed.
            mDialog = null;
        }
        return this;
    }

    /**
     * Each method returns true to keep the dialog open, or false to let it close.
     */
    public interface Listener {

        boolean onCancel();

        boolean onSure();

    }

    /**
     * Base listener whose cancel button always closes the dialog; subclasses only supply onSure.
     */
    abstract public static class AListener implements Listener {

        @Override
        public boolean onCancel() {
            return false;
        }

    }

}
