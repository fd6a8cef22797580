/*
 * Shows an order's bank remittance details (remittance number, bank, account name and account) in
 * a title-less dialog sized to the screen. The caller must put the bank pay info in the arguments
 * under "REMITTANCE_BEAN". onCreateView finds the text views and onViewCreated fills them, showing
 * empty text for empty fields. The close icon dismisses the dialog.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public class RemittanceDialogFragment extends DialogFragment {
    public TextView mRemittanceNumTv;
    public TextView mBankNameTv;
    public TextView mAccountNameTv;
    public TextView mRemittanceAccountTv;
    public ImageView mRemittanceCancelIv;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog is available here because a DialogFragment builds its dialog before its view.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_show_remittance, container);
        mRemittanceNumTv = view.findViewById(R.id.remittance_num_tv);
        mBankNameTv = view.findViewById(R.id.bank_name_tv);
        mAccountNameTv = view.findViewById(R.id.account_name_tv);
        mRemittanceAccountTv = view.findViewById(R.id.remittance_account_tv);
        mRemittanceCancelIv = view.findViewById(R.id.remittance_cancel_iv);
        // Tapping the close icon dismisses the dialog.
        mRemittanceCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OrderQueryListRpc.OrderListBean.BankPayInfoBean bankPayInfoBean =
                getArguments().getParcelable("REMITTANCE_BEAN");
        // If the bean is missing, the texts from the layout are left as they are.
        if (bankPayInfoBean != null) {
            mRemittanceNumTv.setText(TextUtils.isEmpty(bankPayInfoBean.getRemittance()) ? ""
                    : bankPayInfoBean.getRemittance());
            mBankNameTv.setText(TextUtils.isEmpty(bankPayInfoBean.getBank()) ? ""
                    : bankPayInfoBean.getBank());
            mAccountNameTv.setText(TextUtils.isEmpty(bankPayInfoBean.getCompany()) ? ""
                    : bankPayInfoBean.getCompany());
            mRemittanceAccountTv.setText(TextUtils.isEmpty(bankPayInfoBean.getAccount()) ? ""
                    : bankPayInfoBean.getAccount());
        }
    }

    @Override
    public void onStart() {
        // Width and height are set to the screen size in pixels before super.onStart, which shows
        // the dialog.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }
}
