/*
 * Shows remittance details in a dialog that fills the screen. onCreate chooses a title-less bottom
 * style. onCreateView inflates the layout, keeps its text views and makes the close icon dismiss
 * the dialog. onViewCreated fills the fields from the TransferInfoRpc stored in the arguments
 * under "REMITTANCE_BEAN". onStart sizes the window to the display before the dialog appears.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RemittanceInfoFragment extends QxwzBaseDialogFragment {

    public TextView mRemittanceNumTv;
    public TextView mBankNameTv;
    public TextView mAccountNameTv;
    public TextView mRemittanceAccountTv;
    public ImageView mRemittanceCancelIv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window animation is set before the layout is inflated, and this step needs the
        // fragment to have a dialog.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_show_remittance, container);
        mRemittanceNumTv = view.findViewById(R.id.remittance_num_tv);
        mBankNameTv = view.findViewById(R.id.bank_name_tv);
        mAccountNameTv = view.findViewById(R.id.account_name_tv);
        mRemittanceAccountTv = view.findViewById(R.id.remittance_account_tv);
        mRemittanceCancelIv = view.findViewById(R.id.remittance_cancel_iv);
        mRemittanceCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tap is reported to the analytics helper after the dialog is dismissed.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate so that the style applies when the dialog is created later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be present; if the bean is missing, the text views keep whatever the
        // layout defines.
        TransferInfoRpc remittanceBean = getArguments().getParcelable("REMITTANCE_BEAN");
        if (remittanceBean != null) {
            // A null or empty value is shown as an empty string rather than the text "null".
            mRemittanceNumTv.setText(TextUtils.isEmpty(remittanceBean.getPayCode()) ? "" : remittanceBean.getPayCode());
            mBankNameTv.setText(TextUtils.isEmpty(remittanceBean.getBank()) ? "" : remittanceBean.getBank());
            mAccountNameTv.setText(TextUtils.isEmpty(remittanceBean.getCompany()) ? "" : remittanceBean.getCompany());
            mRemittanceAccountTv.setText(TextUtils.isEmpty(remittanceBean.getAccount()) ? "" : remittanceBean.getAccount());
        }
    }

    @Override
    public void onStart() {
        // The size is changed before super.onStart shows the dialog, so the window appears at the
        // full display width and height.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }
}
