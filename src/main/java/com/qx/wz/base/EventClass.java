/*
 * Empty marker interface that declares no methods.
 */
package com.qx.wz.base;

public abstract interface EventClass
{
}
