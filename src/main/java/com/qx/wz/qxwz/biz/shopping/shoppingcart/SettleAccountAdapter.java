/*
 * Binds one row per settlement entry in a RecyclerView, each showing an order index, item count,
 * currency and amount. Each row also has a button that posts an EventConfirmOrder carrying that
 * entry's merchant code on the default EventBus. The adapter fills SettleAccountHolder's fields
 * directly.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventConfirmOrder;
import com.qx.wz.qxwz.util.NumberFormatUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 结算账户的adapter
 */

public class SettleAccountAdapter extends RecyclerView.Adapter<SettleAccountHolder> {
    private List<SettleAccountBean> mList;
    private Context mContext;
    public SettleAccountAdapter(List<SettleAccountBean> list) {
        mList = list;
    }

    @Override
    public SettleAccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here, so onBindViewHolder relies on RecyclerView creating a
        // holder before binding any row.
        mContext = parent.getContext();
        View view = View.inflate(mContext, R.layout.item_recycleview_settle_account, null);
        return new SettleAccountHolder(view);
    }

    @Override
    public void onBindViewHolder(SettleAccountHolder holder, int position) {
        final SettleAccountBean settleAccountBean = mList.get(position);
        if (settleAccountBean != null) {
            // Order labels count from one, so position 0 is labelled from the value 1.
            holder.mAccountNameTv.setText("订单" +
                    NumberFormatUtil.formatInteger(position + 1));
            holder.mAccountNumTv.setText(mContext.getString(R.string.settle_account_num,
                    settleAccountBean.getCount()));
            holder.mAccountPriceTv.setText(settleAccountBean.getCurrency() + " " + settleAccountBean.getAmount());
            // The listener is replaced on every bind, so a recycled holder posts the merchant code
            // of the entry it now shows.
            holder.mSettleAccountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventConfirmOrder event = new EventConfirmOrder();
                    event.setMerchantCode(settleAccountBean.getMerchantCode());
                    EventBus.getDefault().post(event);
                }
            });

            // Only the last row hides its divider. With three entries, positions 0 and 1 show it
            // and position 2 hides it. The else branch restores the divider on recycled holders.
            if (position == mList.size() - 1) {
                holder.mBottomLine.setVisibility(View.GONE);
            } else {
                holder.mBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
