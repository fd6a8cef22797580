/*
 * Wraps one RedeemsInfo in the redeem field; it is null until setRedeem is called.
 */
package com.qx.wz.qxwz.bean;

public class Redeem {
    private RedeemsInfo redeem;

    public RedeemsInfo getRedeem() {
        return redeem;
    }

    public void setRedeem(RedeemsInfo redeem) {
        this.redeem = redeem;
    }
}
