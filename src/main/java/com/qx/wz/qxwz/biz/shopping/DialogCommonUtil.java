/*
 * Builds and shows AlertDialogs with blue buttons for an Activity, and calls the caller's
 * DialogListener.afterDilog when the confirm button is pressed. The short overloads only fill in
 * defaults and pass on to three builders. dialog(msg) and dialog(title, msg) use the info title
 * and the sure/cancle labels with the two-button dialog, confrimDialog uses the single-button
 * dialog, and submitdialog uses sumitdialog with the feedback_submit label. Default strings come
 * from Static.CONTEXT, while the dialog itself is built on mContext, which must be an Activity
 * that is not finishing, or nothing is shown.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DialogCommonUtil {

    /**
     * The title defaults to the info string. Nothing is returned, so callers cannot tell whether
     * the dialog was actually shown.
     */
    public static void dialog(String msg, Context mContext, DialogListener mDialogListener) {
        DialogCommonUtil.dialog(Static.CONTEXT.getString(R.string.info),msg,mContext,mDialogListener);
    }

    //公用，用于需要思考的选择
    public static void confrimDialog(String msg, Context mContext, DialogListener mDialogListener) {
        DialogCommonUtil.dialog(Static.CONTEXT.getString(R.string.info), msg, mContext, Static.CONTEXT.getString(R.string.sure), mDialogListener);
    }

    //带有title的dialog
    public static void dialog(String title, String msg, Context mContext, DialogListener mDialogListener) {
        DialogCommonUtil.dialog(title, msg, mContext, Static.CONTEXT.getString(R.string.sure), Static.CONTEXT.getString(R.string.cancle), mDialogListener);
    }

    //直接提交的dialog
    public static void submitdialog(String title, String msg, Context mContext, DialogListener mDialogListener) {
        // Passes to sumitdialog, which, unlike dialog, leaves the title unset when it is blank.
        DialogCommonUtil.sumitdialog(title, msg, mContext, Static.CONTEXT.getString(R.string.feedback_submit), Static.CONTEXT.getString(R.string.cancle),mDialogListener);
    }

    /**
     * @param title
     * @param msg
     * @param mContext
     * @param positiveText 确定文字
     * @param neutralText  取消文字
     * @param mDialogListener
     */
    public static void dialog(String title, String msg, Context mContext, String positiveText, String neutralText, final DialogListener mDialogListener) {
        // Like the other builders, this one shows nothing unless mContext is a live Activity.
        if (mContext == null || !(mContext instanceof Activity) || ((Activity)mContext).isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // Back presses and outside touches close the dialog without calling the listener, so
        // afterDilog runs only from the positive button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The negative button only cancels the dialog and reports the click to the analytics
        // helper; it never reaches the listener.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, neutralText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed; the button then only records the click for
                // analytics.
                if (mDialogListener != null) {
                    mDialogListener.afterDilog();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.show();
        // getButton returns null until the dialog has been shown, so the button colours can only
        // be set after show().
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button nbutton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        nbutton.setTextColor(mContext.getResources().getColor(R.color.blue_00A0E9));
        button.setTextColor(mContext.getResources().getColor(R.color.blue_00A0E9));
    }

    /**
     * Single-button variant used by confrimDialog. It has no negative button, so only the positive
     * one is recoloured after showing.
     */
    public static void dialog(String title, String msg, Context mContext, String positiveText, DialogListener mDialogListener) {
        if (mContext == null || !(mContext instanceof Activity)||((Activity)mContext).isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mDialogListener != null) {
                    mDialogListener.afterDilog();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        if(((Activity)mContext).isFinishing()) return;
        dialog.show();

        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTextColor(mContext.getResources().getColor(R.color.blue_00A0E9));
    }

    /**
     * @param title
     * @param msg
     * @param mContext
     * @param positiveText 确定文字
     * @param neutralText  取消文字
     * @param mDialogListener
     */
    public static void sumitdialog(String title, String msg, Context mContext, String positiveText, String neutralText, final DialogListener mDialogListener) {
        if (mContext == null || !(mContext instanceof Activity) || ((Activity)mContext).isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // A null or blank title is skipped, so the dialog then shows only the message, with no
        // title.
        if (StringUtil.isNotBlank(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, neutralText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // As in dialog, afterDilog runs only here, and only when a listener was given.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mDialogListener != null) {
                    mDialogListener.afterDilog();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        if(((Activity)mContext).isFinishing()) return;
        dialog.show();
        // Both colours are applied after show() for the same reason as in dialog: the buttons do
        // not exist before that.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button nbutton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        nbutton.setTextColor(mContext.getResources().getColor(R.color.blue_00A0E9));
        button.setTextColor(mContext.getResources().getColor(R.color.blue_00A0E9));
    }
}
