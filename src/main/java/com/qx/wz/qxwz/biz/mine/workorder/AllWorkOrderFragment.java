/*
 * Tab listing work orders of every status: it requests with status code 0 and labels each row with
 * its own status.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.view.View;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderListRpc;
import com.qx.wz.qxwz.util.Constant;

public class AllWorkOrderFragment extends BaseWorkOrderFragment{

    @Override
    public void prepareFetchData() {
        // Runs on every refresh before the request, so the status sent is always 0 for this tab.
        mWorkOrderStatus = ALL_WORK_ORDER;
    }

    @Override
    protected void updateItem(WorkOrderListAdapter.ViewHolder holder, WorkOrderListRpc.ListBean bean) {
        super.updateItem(holder,bean);
        holder.workOrderStatusTv.setVisibility(View.VISIBLE);
        // Each of the four known statuses shows its label; any other code hides the label, so the
        // VISIBLE set just above only holds for those four cases.
        switch (bean.getWorkOrderStatus()) {
            case IN_PROCESSING:
                holder.workOrderStatusTv.setVisibility(View.VISIBLE);
                holder.workOrderStatusTv.setText(R.string.workorder_status_progressing);
                break;
            case ALREADY_PROCESSED:
                holder.workOrderStatusTv.setVisibility(View.VISIBLE);
                holder.workOrderStatusTv.setText(R.string.workorder_status_done);
                break;
            case Constant.TO_BE_TREATED:
                holder.workOrderStatusTv.setVisibility(View.VISIBLE);
                holder.workOrderStatusTv.setText(R.string.workorder_status_be_treated);
                break;
            case ALREADY_CONFIRMED:
                holder.workOrderStatusTv.setVisibility(View.VISIBLE);
                holder.workOrderStatusTv.setText(R.string.workorder_status_sure);
                break;
            default:
                holder.workOrderStatusTv.setVisibility(View.GONE);
                break;
        }
        // The read marker appears only for processed orders whose isRead is 2; setting GONE
        // otherwise keeps the result tied to this bean alone, not to what the holder showed
        // before.
        if (bean.getWorkOrderStatus() == ALREADY_PROCESSED && bean.getIsRead() == 2) {
            holder.workOrderReadTv.setVisibility(View.VISIBLE);
        } else {
            holder.workOrderReadTv.setVisibility(View.GONE);
        }
    }
}
