/*
 * Builds a one-button alert from the fragment's arguments. The button has no listener, so tapping
 * it only dismisses the dialog.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qx.wz.qxwz.R;

/**
 * 兑换码说明弹框：标题和内容来自参数 REDEEMS_TIPS_TITLE / REDEEMS_TIPS_CONTENT，一个“我知道了”按钮关闭
 */
public class RedeemTipsDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments bundle both strings stay null instead of throwing, and the builder
        // takes them as they are.
        String title = args == null ? null : args.getString("REDEEMS_TIPS_TITLE");
        String content = args == null ? null : args.getString("REDEEMS_TIPS_CONTENT");
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.i_know, null)
                .create();
    }
}
