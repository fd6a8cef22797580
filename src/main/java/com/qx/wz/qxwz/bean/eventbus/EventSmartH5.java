/*
 * Event wrapping one SmartCodeBean, given at construction and replaceable through the setter. The
 * reference is stored as passed, without copying.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.SmartCodeBean;

public class EventSmartH5 implements EventClass {
    private SmartCodeBean smartCodeBean;

    public EventSmartH5(SmartCodeBean smartCodeBean) {
        this.smartCodeBean = smartCodeBean;
    }

    public SmartCodeBean getSmartCodeBean() {
        return smartCodeBean;
    }

    public void setSmartCodeBean(SmartCodeBean smartCodeBean) {
        this.smartCodeBean = smartCodeBean;
    }
}
