/*
 * Carries one Android PopupWindow in a public field; receivers get the same window instance, not a
 * copy.
 */
package com.qx.wz.qxwz.bean.eventbus;

import android.widget.PopupWindow;

import com.qx.wz.base.EventClass;

public class EventShowPopup implements EventClass {

    public EventShowPopup(PopupWindow popupwindow) {
        this.popupwindow = popupwindow;
    }

    public PopupWindow popupwindow;

}
