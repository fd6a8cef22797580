/*
 * Holds one row of the missed-lookup table, one field per column, as
 * ResDbAdapter.querAllExceptions reads it back.
 */
package com.qx.wz.res.bean;

/**
 * A document code that was looked up but missing: how often, when last, and why.
 */
public class ExceptionItem {

    private String documentCode;
    private String platformName;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis when
     * ResDbAdapter.recordException last stored the miss.
     */
    private long lastOccurTime;
    private String errorMsg;
    /**
     * Set to 1 on the first recorded miss for a code and raised by one on each later miss, until
     * the table is cleared.
     */
    private int occurTimes;

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public long getLastOccurTime() {
        return lastOccurTime;
    }

    public void setLastOccurTime(long lastOccurTime) {
        this.lastOccurTime = lastOccurTime;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getOccurTimes() {
        return occurTimes;
    }

    public void setOccurTimes(int occurTimes) {
        this.occurTimes = occurTimes;
    }
}
