/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class for code to reference.
 */
package com.qx.wz.qxwz;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.qx.wz.qxwz.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.qx.wz.qxwz.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.qx.wz.qxwz.permission.MIPUSH_RECEIVE";
  }
}
