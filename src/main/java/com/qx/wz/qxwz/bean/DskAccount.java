/*
 * Pairs a numeric id with a names string; both are set at construction and can be replaced through
 * the setters.
 */
package com.qx.wz.qxwz.bean;

public class DskAccount {

    private long siId;

    private String dskNames;

    public DskAccount(long siId, String dskNames) {
        this.siId = siId;
        this.dskNames = dskNames;
    }

    public long getSiId() {
        return siId;
    }

    public void setSiId(long siId) {
        this.siId = siId;
    }

    public String getDskNames() {
        return dskNames;
    }

    public void setDskNames(String dskNames) {
        this.dskNames = dskNames;
    }
}
