package com.qx.wz.qxwz.biz.partner.reward.dialog;

import android.app.Activity;
import android.content.Context;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.utils.StringUtil;

public class RewordUtil {


    /**
     * Shows the partner introduction dialog; unlike the other two methods, a blank msg does not
     * cancel it but is replaced by a default string resource, so this dialog always has a body.
     */
    public static void ShowQxParterIntroduction(Context context, String msg) {
        // A null context fails the instanceof test, so null and non-Activity contexts both return
        // here; a finishing Activity also returns, so no dialog is attached to an Activity on its
        // way out.
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        } else {
            return;
        }

        if (StringUtil.isBlank(msg)) {
            msg = context.getResources().getString(R.string.qx_parter_dialog_msg);
        }

        // The chain ends with create() and no separate show call here; 0.4 and 0.9 are fractional
        // height and width scales, making this dialog taller than the cashback one at 0.3.
        new CommonDialogFragment.Builder(context)
                .setTitle(context.getResources().getString(R.string.qx_parter_dialog_title))
                .setBody(msg)
                .setPositive(context.getResources().getString(R.string.i_know))
                .setHasCloseIcon(true)
                .setHeightScale(0.4f)
                .setWidthScale(0.9f)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {


                    }

                    @Override
                    public void onCloseClick() {

                    }
                })
                .create();
    }

    /**
     * Shows the cashback dialog; there is no default text here, so a blank msg returns without
     * showing anything.
     */
    public static void ShowQxParterCashback(Context context, String msg) {
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        } else {
            return;
        }
        if (StringUtil.isBlank(msg)) return;


        new CommonDialogFragment.Builder(context)
                .setTitle(context.getResources().getString(R.string.qx_parter_cashback))
                .setBody(msg)
                .setPositive(context.getResources().getString(R.string.i_know))
                .setHasCloseIcon(true)
                .setHeightScale(0.3f)
                .setWidthScale(0.9f)
                .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {


                    }

                    @Override
                    public void onCloseClick() {

                    }
                })
                .create();
    }

    /**
     * 独立显示文本dialog
     *
     * @param msg      弹窗显示的文本
     * @param context  上下文
     * @param listener 各个点击事件
     */
    public static void ShowQxParterWithoutTitle(Context context, String msg, String positive, String negative, CommonDialogFragment.Builder.OnButtonClickListener listener) {
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        } else {
            return;
        }
        if (StringUtil.isBlank(msg)) return;


        // No title, no close icon and a body text size of 14; both button labels and the listener
        // come from the caller, so the caller alone decides what each click does.
        new CommonDialogFragment.Builder(context)
                .setBody(msg)
                .setBodySize(14)
                .setPositive(positive)
                .setNegative(negative)
                .setHeightScale(0.3f)
                .setWidthScale(0.9f)
                .setOnClickListener(listener)
                .create();
    }
}
