/*
 * Carries no data; receivers can tell it apart only by its type.
 */
package com.qx.wz.qxwz.bean.auth;

import com.qx.wz.base.EventClass;

public class EventFtGoAuth implements EventClass {
}
