/*
 * Application subclass that adds nothing to AApplication.
 */
package com.qx.wz.qxwz.base;

import com.qx.wz.base.AApplication;

public class QxwzBaseApplication extends AApplication {
}
