/*
 * Work order tab that requests only the status code -1.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

/**
 * qx-order-confirm
 */

public class ConfirmedWorkOrderFragment  extends BaseWorkOrderFragment {

    @Override
    public void prepareFetchData() {
        mWorkOrderStatus = ALREADY_CONFIRMED;
    }
}
