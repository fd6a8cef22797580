/*
 * Sets the inherited status field to 2 in prepareGetData, marking this tab page as the will-expire
 * list.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import com.qx.wz.qxwz.biz.quickrenew.list.base.QuickRenewBaseFragment;

public class WillExpireFragment extends QuickRenewBaseFragment {

    @Override
    public void prepareGetData() {
        // 2: about to expire
        status = 2;
    }
}
