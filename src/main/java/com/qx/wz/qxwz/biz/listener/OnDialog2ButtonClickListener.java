/*
 * Callback pair a dialog calls when its OK or cancel button is pressed.
 */
package com.qx.wz.qxwz.biz.listener;

public interface OnDialog2ButtonClickListener {

    void OnOkClickListener();
    void OnCancleClickListener();
}
