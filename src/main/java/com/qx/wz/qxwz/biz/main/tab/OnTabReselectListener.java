/*
 * Single-method callback invoked when the already-current tab is tapped again.
 */
package com.qx.wz.qxwz.biz.main.tab;

/**
 * 当前tab再点击时的回调.
 *
 */

public interface OnTabReselectListener {
    void onTabReselect();
}
