/*
 * Shows a title-less dialog in the dialog_bottom_full style, with its title and body text taken
 * from a BalancePayBean passed in the arguments under BALANCE_PAY_RESULT. The layout is inflated
 * in onCreateView and filled in onViewCreated. Only the negative button is active, and it
 * dismisses the dialog; the positive button is hidden.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.bean.BalancePayBean;

public class BalanceDialogFragment extends QxwzBaseDialogFragment {

    private AdvancePaymentListener mPaymentListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_balance_alert, container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    private void initDialog(View view) {
        // The caller must set arguments holding a BalancePayBean under this key before showing the
        // dialog, because the arguments and the bean are both used directly.
        BalancePayBean balancePayBean = getArguments().getParcelable("BALANCE_PAY_RESULT");
        TextView title = view.findViewById(R.id.title_tv);
        title.setText(balancePayBean.getTitle());
        TextView desc = view.findViewById(R.id.content_tv);
        desc.setText(balancePayBean.getDesc());
        TextView posTv = view.findViewById(R.id.pos_tv);
        TextView negTv = view.findViewById(R.id.neg_tv);
        negTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceDialogFragment.this.dismiss();
            }
        });
        // With the positive button hidden, dismissing is the only action the dialog offers.
        posTv.setVisibility(View.GONE);
    }


    public void setmPaymentListener(AdvancePaymentListener mPaymentListener) {
        this.mPaymentListener = mPaymentListener;
    }

    public interface AdvancePaymentListener{
        void onAdvancePayClick();
    }
}
