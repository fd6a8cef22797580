/*
 * Holder implementing EventClass that pairs two ints, a number and a status, both set at
 * construction and changeable through setters.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 快速续费列表中某状态的数量
 */
public class EventUpdateRenewNumber implements EventClass {
    private int number;
    private int status;

    /**
     * Argument order is number first, then status; both are plain ints, so swapping them still
     * compiles.
     */
    public EventUpdateRenewNumber(int number, int status) {
        this.number = number;
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
