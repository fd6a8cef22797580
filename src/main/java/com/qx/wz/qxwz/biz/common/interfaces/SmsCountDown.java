/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.qx.wz.qxwz.biz.common.interfaces;

public interface SmsCountDown {
    void countDownFinish();
}
