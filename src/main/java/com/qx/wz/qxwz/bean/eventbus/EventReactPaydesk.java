/*
 * Event carrying a React Native Promise with a status and a name, plus shared name strings and
 * status codes.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.facebook.react.bridge.Promise;
import com.qx.wz.base.EventClass;

public class EventReactPaydesk implements EventClass {
    public static final String QX_PAY_DESK_CLOSE_MASK = "QX_PAY_DESK_CLOSE_MASK";
    public static final String QX_PAY_RESULT_STATUS = "QX_PAY_RESULT_STATUS";

    /**
     * Only the codes 2 (success) and 3 (cancel) are defined here. Other status values have no
     * constant.
     */
    public static final int QX_PAY_RESULT_SUCCESS = 2;
    public static final int QX_PAY_RESULT_CANCEL = 3;

    public int status;
    public String name;
    public Promise promise;

}
