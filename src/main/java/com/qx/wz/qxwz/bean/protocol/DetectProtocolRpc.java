/*
 * Holds one boolean result, hasAgree, which stays false until setHasAgree sets it.
 */
package com.qx.wz.qxwz.bean.protocol;

/**
 * 协议探测返回结论
 */

public class DetectProtocolRpc {
    private boolean hasAgree;

    public boolean isHasAgree() {
        return hasAgree;
    }

    public void setHasAgree(boolean hasAgree) {
        this.hasAgree = hasAgree;
    }
}
