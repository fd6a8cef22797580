/*
 * Declares an empty class with no members or behaviour.
 */
package com.qx.wz.socialize;

public class SocializeUtil {
}
