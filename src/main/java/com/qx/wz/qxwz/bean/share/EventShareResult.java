/*
 * Carries one share-outcome flag as an EventClass event; the constructor sets it, and the getter
 * and setter later read or change it.
 */
package com.qx.wz.qxwz.bean.share;

import com.qx.wz.base.EventClass;

public class EventShareResult implements EventClass {

    private boolean isShareuccess;

    public EventShareResult(boolean isShareuccess) {
        this.isShareuccess = isShareuccess;
    }

    public boolean isShareuccess() {
        return isShareuccess;
    }

    public void setShareuccess(boolean shareuccess) {
        isShareuccess = shareuccess;
    }
}
