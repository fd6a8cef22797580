/*
 * Wraps one AccountInfoBean as an EventClass object; the reference is stored as given, so later
 * changes to that bean show through the getter.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.AccountInfoBean;

public class EventAccountInfo implements EventClass {
    private AccountInfoBean accountInfoBean;

    public EventAccountInfo(AccountInfoBean accountInfoBean) {
        this.accountInfoBean = accountInfoBean;
    }

    public AccountInfoBean getAccountInfoBean() {
        return accountInfoBean;
    }

    public void setAccountInfoBean(AccountInfoBean accountInfoBean) {
        this.accountInfoBean = accountInfoBean;
    }
}
