/*
 * Marker interface for model classes; it declares no methods.
 */
package com.qx.wz.mvp;

public interface IModel {
}
