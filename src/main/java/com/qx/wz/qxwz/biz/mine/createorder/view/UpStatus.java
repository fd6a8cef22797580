/*
 * Upload states that choose each image's overlay and failure display.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

public enum UpStatus {
    IDLE, LOADING, SUCCESS, FAIL
}
