/*
 * Sets the inherited status field to 1 in prepareGetData, marking this tab page as the expired
 * list.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import com.qx.wz.qxwz.biz.quickrenew.list.base.QuickRenewBaseFragment;

public class ExpiredFragment extends QuickRenewBaseFragment {

    @Override
    public void prepareGetData() {
        // 1: already expired
        status = 1;
    }
}
