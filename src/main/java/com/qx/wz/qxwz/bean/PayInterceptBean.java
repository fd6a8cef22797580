/*
 * Holds a numeric count and its description text as plain fields with getters and setters.
 */
package com.qx.wz.qxwz.bean;

public class PayInterceptBean {

    /**
     * groupNum : 1
     * groupNumDesc : 当前设备组差值不足
     */

    private int groupNum;
    /**
     * Stored apart from groupNum, and nothing keeps the two in step.
     */
    private String groupNumDesc;

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupNumDesc() {
        return groupNumDesc;
    }

    public void setGroupNumDesc(String groupNumDesc) {
        this.groupNumDesc = groupNumDesc;
    }
}
