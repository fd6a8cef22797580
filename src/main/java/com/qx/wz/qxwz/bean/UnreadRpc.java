/*
 * Holds four separate int counts, one each for DONE, DOING, WAITING and CLOSE, read and written
 * through plain accessors with no checks.
 */
package com.qx.wz.qxwz.bean;

public class UnreadRpc {

    public int getDONE() {
        return DONE;
    }

    public void setDONE(int DONE) {
        this.DONE = DONE;
    }

    public int getDOING() {
        return DOING;
    }

    public void setDOING(int DOING) {
        this.DOING = DOING;
    }

    public int getWAITING() {
        return WAITING;
    }

    public void setWAITING(int WAITING) {
        this.WAITING = WAITING;
    }

    public int getCLOSE() {
        return CLOSE;
    }

    public void setCLOSE(int CLOSE) {
        this.CLOSE = CLOSE;
    }

    /**
     * Each count is zero until set, so a count that was never filled reads the same as a real
     * zero.
     */
    private int DONE;
    private int DOING;
    private int WAITING;
    private int CLOSE;

}
