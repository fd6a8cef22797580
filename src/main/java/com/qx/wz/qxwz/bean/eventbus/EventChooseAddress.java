/*
 * Wraps one AddressListBean as an EventClass object; the constructor and setter store the
 * reference as passed, and the getter returns that same reference.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.AddressListBean;

public class EventChooseAddress implements EventClass {
    public EventChooseAddress(AddressListBean listBean) {
        this.mListBean = listBean;
    }

    public AddressListBean getmListBean() {
        return mListBean;
    }

    public void setmListBean(AddressListBean listBean) {
        this.mListBean = listBean;
    }

    private AddressListBean mListBean;

}
