/*
 * Shows an order's bank remittance details in a dialog that fills the screen. onCreate sets a
 * no-title style. onCreateView inflates the layout, binds four text views and a close icon.
 * onViewCreated fills the text views from the parcelable passed under the "REMITTANCE_BEAN"
 * argument. onStart stretches the window to the display size and centres it, so the text views
 * exist before onViewCreated writes to them.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RemittanceDialogFragment extends QxwzBaseDialogFragment {

    public TextView mRemittanceNumTv;
    public TextView mBankNameTv;
    public TextView mAccountNameTv;
    public TextView mRemittanceAccountTv;
    public ImageView mRemittanceCancelIv;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already non-null here because a DialogFragment creates its dialog before
        // asking for the content view, so the window animation can be set at this point.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_show_remittance, container);
        mRemittanceNumTv = view.findViewById(R.id.remittance_num_tv);
        mBankNameTv = view.findViewById(R.id.bank_name_tv);
        mAccountNameTv = view.findViewById(R.id.account_name_tv);
        mRemittanceAccountTv = view.findViewById(R.id.remittance_account_tv);
        mRemittanceCancelIv = view.findViewById(R.id.remittance_cancel_iv);
        // The close icon only dismisses the dialog; the tracking call then records the click on
        // that view.
        mRemittanceCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Precondition: arguments must be set; a null bean under this key leaves every field as
        // the layout defines it.
        OrderQueryListRpc.OrderListBean.BankPayInfoBean bankPayInfoBean = bundle.getParcelable("REMITTANCE_BEAN");
        if (bankPayInfoBean != null) {
            // TextUtils.isEmpty is true for both null and "", so either becomes an empty string on
            // screen.
            mRemittanceNumTv.setText(TextUtils.isEmpty(bankPayInfoBean.getRemittance()) ? "" : bankPayInfoBean.getRemittance());
            mBankNameTv.setText(TextUtils.isEmpty(bankPayInfoBean.getBank()) ? "" : bankPayInfoBean.getBank());
            mAccountNameTv.setText(TextUtils.isEmpty(bankPayInfoBean.getCompany()) ? "" : bankPayInfoBean.getCompany());
            mRemittanceAccountTv.setText(TextUtils.isEmpty(bankPayInfoBean.getAccount()) ? "" : bankPayInfoBean.getAccount());
        }
    }

    @Override
    public void onStart() {
        // The window size is set to the full display in pixels before super.onStart shows the
        // dialog.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }
}
