/*
 * Work order tab that requests only the status code 3.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

/**
 * qx_order_processing
 */

public class ProcessingWorkOrderFragment extends BaseWorkOrderFragment {
    @Override
    public void prepareFetchData() {
        mWorkOrderStatus = IN_PROCESSING;
    }
}
