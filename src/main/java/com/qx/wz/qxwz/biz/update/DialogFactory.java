/*
 * Builds the shared alert from dialog_2bt_alert and routes every variant through the static
 * show(). Single-button helpers wrap a DialogListener in an OnDialog2ButtonClickListener and pass
 * no cancel text; two-button helpers pass both labels. Instance methods only supply the Context
 * held since construction. show() refuses to build for a null context or a finishing activity.
 * Otherwise it fills the title, text and buttons, tracks whether a button already answered so a
 * later cancel is not reported again, and sizes the window to 80% of the screen width.
 */
package com.qx.wz.qxwz.biz.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.qxwz.biz.listener.OnDialog2ButtonClickListener;
import com.qx.wz.utils.StringUtil;

/**
 * 通用提示弹框 (dialog_2bt_alert): a title, a text and one or two buttons. Single-button dialogs
 * report the button as OnOkClickListener and a cancel (back, outside touch when cancelable) as
 * OnCancleClickListener; two-button dialogs report each button once.
 */
public class DialogFactory {

    /**
     * Used only by the instance helpers; static callers pass their own context.
     */
    private final Context mContext;

    public DialogFactory(Context context) {
        mContext = context;
    }

    /** One button, text centred. */
    public Dialog ShowSingleBtContentCenterDialog(String title, String content, boolean cancelable, DialogListener listener) {
        return ShowSingleBtContentCenterDialog(mContext, title, content, cancelable, listener);
    }

    /** One button, text left-aligned (longer notes). */
    public Dialog ShowSingleBtContentLeftDialog(String title, String content, boolean cancelable, DialogListener listener) {
        return single(mContext, title, content, cancelable, Gravity.START, listener);
    }

    /** Two buttons, 取消 / 确定. */
    public Dialog Show2ButtonDialog(String title, String content, boolean cancelable, OnDialog2ButtonClickListener listener) {
        // The positive label goes to okText and the cancel label to cancelText, so tv_ok shows
        // R.string.sure and tv_cancle shows R.string.cancle.
        return show(mContext, title, content, mContext.getString(R.string.sure), mContext.getString(R.string.cancle),
                cancelable, Gravity.CENTER, true, listener);
    }

    public static Dialog ShowSingleBtContentCenterDialog(Context context, String title, String content, boolean cancelable,
                                                         DialogListener listener) {
        return single(context, title, content, cancelable, Gravity.CENTER, listener);
    }

    /**
     * 更新失败: 退出 (OnCancleClickListener) or 重试 (OnOkClickListener). Retrying keeps the
     * dialog up while the check runs again.
     */
    public static Dialog ShowAppUpdateFailedDilog(Context context, String title, String content, boolean cancelable,
                                                  OnDialog2ButtonClickListener listener) {
        // dismissOnOk is false, so 重试 leaves the dialog open; only 退出 or a cancel closes it from
        // inside this class.
        return show(context, title, content, "重试", "退出", cancelable, Gravity.CENTER, false, listener);
    }

    private static Dialog single(Context context, String title, String content, boolean cancelable, int gravity,
                                 final DialogListener listener) {
        // A null cancelText hides the second button. The adapter below forwards both callbacks and
        // ignores a null listener, so callers may pass none.
        return show(context, title, content, context.getString(R.string.sure), null, cancelable, gravity, true,
                new OnDialog2ButtonClickListener() {
                    @Override
                    public void OnOkClickListener() {
                        if (listener != null) {
                            listener.OnOkClickListener();
                        }
                    }

                    @Override
                    public void OnCancleClickListener() {
                        if (listener != null) {
                            listener.OnCancleClickListener();
                        }
                    }
                });
    }

    /**
     * Builds and shows the dialog; null (nothing shown) for a finishing activity.
     *
     * @param cancelText null for a single-button dialog
     * @param dismissOnOk false keeps the dialog up after OK
     */
    static Dialog show(Context context, String title, String content, String okText, String cancelText,
                       boolean cancelable, int contentGravity, final boolean dismissOnOk,
                       final OnDialog2ButtonClickListener listener) {
        // Returns null in these cases, so callers must check the result before using the Dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_2bt_alert, null);
        dialog.setContentView(layout);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        TextView tvCancel = layout.findViewById(R.id.tv_cancle);

        // A blank title is hidden entirely rather than left as an empty line.
        if (StringUtil.isNotBlank(title)) {
            tvTitle.setText(title);
            tvTitle.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvContent.setText(content);
        tvContent.setGravity(contentGravity);
        tvOk.setText(okText);
        if (cancelText == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }

        // Each close path reports once: the buttons mark the dialog as answered.
        final boolean[] answered = {false};
        tvOk.setOnClickListener(v -> {
            // When the dialog stays open, answered is left false, so a later back press or outside
            // touch still reports OnCancleClickListener once.
            if (dismissOnOk) {
                answered[0] = true;
                dialog.dismiss();
            }
            if (listener != null) {
                listener.OnOkClickListener();
            }
        });
        tvCancel.setOnClickListener(v -> {
            answered[0] = true;
            dialog.dismiss();
            if (listener != null) {
                listener.OnCancleClickListener();
            }
        });
        // With cancelable false, back presses and outside touches do nothing. A dialog kept open
        // by dismissOnOk false can then be left only through tv_cancle or by the caller holding
        // the returned Dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Reached by a back press or an outside touch when cancelable is true; it reports a cancel
        // unless a button has already answered.
        dialog.setOnCancelListener(d -> {
            if (!answered[0] && listener != null) {
                answered[0] = true;
                listener.OnCancleClickListener();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 80% of the screen width, truncated: a 1080 px wide screen gives 864 px,
            // and a 1440 px wide screen gives 1152 px.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        return dialog;
    }
}
