/*
 * Carries one remittance number string as an EventClass object; it is stored unchecked and the
 * setter can replace it.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventShowBankDialog implements EventClass {
    public EventShowBankDialog(String remittanceNo) {
        this.remittanceNo = remittanceNo;
    }
    public String getRemittanceNo() {
        return remittanceNo;
    }

    public void setRemittanceNo(String remittanceNo) {
        this.remittanceNo = remittanceNo;
    }
    private String remittanceNo;

}
