/*
 * Has no fields, so its type alone is the whole message.
 */
package com.qx.wz.qxwz.bean.auth;

import com.qx.wz.base.EventClass;

public class EventFtSubmit implements EventClass {
}
