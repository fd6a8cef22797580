/*
 * Holds one submit tip string, null until set.
 */
package com.qx.wz.qxwz.bean;

public class SubmitRpc {

    private String submitTip;

    public String getSubmitTip() {
        return submitTip;
    }

    public void setSubmitTip(String submitTip) {
        this.submitTip = submitTip;
    }


}
