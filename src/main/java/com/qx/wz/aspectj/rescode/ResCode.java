/*
 * Declares an empty class with no fields or methods.
 */
package com.qx.wz.aspectj.rescode;

public class ResCode {
}
