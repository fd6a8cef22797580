/*
 * Shows a list of payment methods in a RecyclerView, each row with a name, an icon chosen from the
 * method code, and a check mark on the row whose code equals the one set through
 * setmChoosePayCode. Tapping a row clears the defaultSelected flag on every non-null entry, sets
 * it on the tapped one, and redraws all rows. It then passes the entry to the ChoosePayCallback if
 * one is set. The list given to the constructor is used as is, so later changes to it appear on
 * the next redraw, and a null list gives zero rows.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.newcashier.PayTypeRpc;

import java.util.List;

public class AllPayAdapter extends RecyclerView.Adapter<AllPayHolder> {

    private List<PayTypeRpc> mList;
    private Context mContext;
    private ChoosePayCallback mChoosePayCallback;
    private String mChoosePayCode;

    public AllPayAdapter(List<PayTypeRpc> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public AllPayHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is taken from the parent each time a holder is created, so it is set only
        // after at least one row has been created.
        mContext = viewGroup.getContext();
        // Inflating with a null root means the item layout's own layout params are not applied
        // against the parent.
        View view = View.inflate(mContext, R.layout.item_recycleview_all_pay, null);
        return new AllPayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllPayHolder allPayHolder, int i) {
        final PayTypeRpc payTypeRpc = mList.get(i);
        // Null entries are shown blank and do nothing when tapped.
        if (payTypeRpc == null) {
            allPayHolder.mPayWayNameTv.setText(null);
            allPayHolder.isChoosenIv.setVisibility(View.GONE);
            allPayHolder.mPayWayIconIv.setBackgroundResource(0);
            allPayHolder.mPayWayLL.setOnClickListener(null);
            return;
        }
        allPayHolder.mPayWayNameTv.setText(payTypeRpc.getPaymentMethodName());
        // The check mark follows mChoosePayCode, not the defaultSelected flag that a tap sets.
        // With a null mChoosePayCode, equals returns false for every row, so no row is marked.
        if (payTypeRpc.getPaymentMethodCode().equals(mChoosePayCode)) {
            allPayHolder.isChoosenIv.setVisibility(View.VISIBLE);
        } else {
            allPayHolder.isChoosenIv.setVisibility(View.GONE);
        }
        // An icon is set only for these four codes; any other code shows no icon.
        if (payTypeRpc.getPaymentMethodCode().equals(PayCode.ALIPAY_PAY.getPayCode()))
            allPayHolder.mPayWayIconIv.setBackgroundResource(R.mipmap.icon_pay_alipay);
        else if (payTypeRpc.getPaymentMethodCode().equals(PayCode.BALANCE_PAY.getPayCode()))
            allPayHolder.mPayWayIconIv.setBackgroundResource(R.mipmap.icon_pay_balance);
        else if (payTypeRpc.getPaymentMethodCode().equals(PayCode.BANK_PAY.getPayCode()))
            allPayHolder.mPayWayIconIv.setBackgroundResource(R.mipmap.icon_pay_transfer_bank);
        else if (payTypeRpc.getPaymentMethodCode().equals(PayCode.HUABEI_INSTALLMENT.getPayCode()))
            allPayHolder.mPayWayIconIv.setBackgroundResource(R.mipmap.icon_pay_huabei);
        else
            allPayHolder.mPayWayIconIv.setBackgroundResource(0);
        allPayHolder.mPayWayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags are updated before the callback runs, so the callback sees the tapped
                // entry already marked as selected.
                changePayWay(payTypeRpc);
                if (mChoosePayCallback != null)
                    mChoosePayCallback.onChoose(payTypeRpc);
            }
        });
    }

    private void changePayWay(PayTypeRpc payInfo) {
        // Null entries are skipped here. The tapped entry itself is never null, because null rows
        // get no click listener.
        for (PayTypeRpc rpc : mList) {
            if (rpc != null)
                rpc.setDefaultSelected(false);
        }
        payInfo.setDefaultSelected(true);
        // A full refresh is used because a tap can change the state of any row, not just the
        // tapped one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        else
            return mList.size();
    }


    public interface ChoosePayCallback {
        void onChoose(PayTypeRpc payInfo);
    }

    public void setmChoosePayCallback(ChoosePayCallback mChoosePayCallback) {
        this.mChoosePayCallback = mChoosePayCallback;
    }

    public String getmChoosePayCode() {
        return mChoosePayCode;
    }

    /**
     * Only rows bound afterwards read this value, so rows already on screen need a refresh to show
     * the new mark.
     */
    public void setmChoosePayCode(String mChoosePayCode) {
        this.mChoosePayCode = mChoosePayCode;
    }
}
