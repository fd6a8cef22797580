/*
 * Carries one public hidden flag; the constructor always overwrites its false default with the
 * argument.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventMarqueeViewHidden implements EventClass {
    public EventMarqueeViewHidden(boolean isHidden) {
        hidden = isHidden;
    }

    public boolean hidden = false;
}
