/*
 * Tab for processed orders: requests status code 4 and shows the read marker on rows whose isRead
 * is 2.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.view.View;

import com.qx.wz.qxwz.bean.WorkOrderListRpc;

/**
 * qx-order-processed
 */

public class ProcessedWorkOrderFragment extends BaseWorkOrderFragment {
    @Override
    public void prepareFetchData() {
        mWorkOrderStatus = ALREADY_PROCESSED;
    }

    @Override
    protected void updateItem(WorkOrderListAdapter.ViewHolder holder, WorkOrderListRpc.ListBean bean) {
        super.updateItem(holder,bean);
        // Only isRead 2 shows the marker; any other value hides it.
        if (bean.getIsRead() == 2) {
            holder.workOrderReadTv.setVisibility(View.VISIBLE);
        } else {
            holder.workOrderReadTv.setVisibility(View.GONE);
        }
    }
}
