/*
 * Its only field is a public flag that stays true unless cleared.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

public class EventBindAlipay implements EventClass {
    /**
     * bind alipay status
     */
    public boolean isSuccess = true;
}
