/*
 * Callback contract for a two-button dialog: one method per button.
 */
package com.qx.wz.qxwz.biz.listener;

public interface DialogListener {

    void OnOkClickListener();

    void OnCancleClickListener();

}
