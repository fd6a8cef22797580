/*
 * Empty class with no members or behaviour.
 */
package com.qx.wz.qxwz.wxapi;

public class WXEntryActivity{
}
