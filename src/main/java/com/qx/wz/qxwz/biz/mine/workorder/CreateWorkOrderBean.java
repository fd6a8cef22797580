/*
 * Serializable data for one create-order option: its id, label, service type, the two icons for
 * the normal and chosen look, and whether it is currently chosen. Being Serializable lets the
 * chosen option travel in a Bundle to the create-order screen.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import java.io.Serializable;

public class CreateWorkOrderBean implements Serializable {

    /**
     * Drawable ids: the adapter shows mNormalResourceId when unchosen and mChoosededResourceId
     * when chosen.
     */
    private int mNormalResourceId;
    private int mChoosededResourceId;
    private String mWorkOrderName;
    /**
     * The adapter sets this for every option on each tap, leaving only the tapped one true.
     */
    private boolean isChoosed;
    private int mWorkOrderId;

    private String mServiceType;

    public int getmNormalResourceId() {
        return mNormalResourceId;
    }

    public void setmNormalResourceId(int mNormalResourceId) {
        this.mNormalResourceId = mNormalResourceId;
    }

    public int getmChoosededResourceId() {
        return mChoosededResourceId;
    }

    public void setmChoosededResourceId(int mChoosededResourceId) {
        this.mChoosededResourceId = mChoosededResourceId;
    }

    public String getmWorkOrderName() {
        return mWorkOrderName;
    }

    public void setmWorkOrderName(String mWorkOrderName) {
        this.mWorkOrderName = mWorkOrderName;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getmWorkOrderId() {
        return mWorkOrderId;
    }

    public void setmWorkOrderId(int mWorkOrderId) {
        this.mWorkOrderId = mWorkOrderId;
    }

    public String getmServiceType() {
        return mServiceType;
    }

    public void setmServiceType(String mServiceType) {
        this.mServiceType = mServiceType;
    }
}
