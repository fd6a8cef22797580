/*
 * Wraps one AddressListBean in an event object that implements EventClass; the constructor and
 * setListBean replace the single held reference, and getmListBean returns it unchanged.
 */
package com.qx.wz.qxwz.bean.eventbus.voicecode;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.AddressListBean;

public class EventEditAddress implements EventClass {
    private AddressListBean mListBean;

    public EventEditAddress(AddressListBean listBean) {
        mListBean = listBean;
    }

    public AddressListBean getmListBean() {
        return mListBean;
    }

    public void setListBean(AddressListBean listBean) {
        mListBean = listBean;
    }
}
