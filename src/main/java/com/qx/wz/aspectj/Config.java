/*
 * Holds a global DEBUG switch that the aspects check before logging.
 */
package com.qx.wz.aspectj;

public class Config {
    public static boolean DEBUG;
}
