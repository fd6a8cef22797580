/*
 * Order list page for cancelled orders. It reuses OrderFagment's list and only sets the status
 * value and adds a cancel time line to each item.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public class CancelPayFragment extends OrderFagment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void prepareGetData() {
        // Sets the inherited mStatus to CANCELED; this is the only status-specific setup this page
        // does.
        mStatus = CANCELED;
    }

    @Override
    protected void refreshItem(ViewHolder viewHolder, OrderQueryListRpc.OrderListBean orderListBean) {
        super.refreshItem(viewHolder, orderListBean);
        // The cancel time reuses the pay time views, with the label switched to order_cancel_time.
        if (!TextUtils.isEmpty(orderListBean.getCancelTime())){
            viewHolder.payTimeLL.setVisibility(View.VISIBLE);
            viewHolder.payDescTimeTv.setText(getString(R.string.order_cancel_time));
            viewHolder.payTimeTv.setText(orderListBean.getCancelTime());
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so items with and without a
            // cancel time keep the same height.
            viewHolder.payTimeLL.setVisibility(View.INVISIBLE);
        }
    }
}
