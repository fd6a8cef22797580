/*
 * Holds a description string and an integer status through plain accessors; the status is a
 * primitive, so an unset value reads 0.
 */
package com.qx.wz.qxwz.bean;

public class ApplyAmbBean {
    private String applyDesc;
    private int applyStatus;


    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }
}
