/*
 * Result callback: a status code and body on success, otherwise the exception.
 */
package com.qx.wz.res;

public interface HttpRequestListener {

	public void onSuccess(int statusCode, String result);

	public void onError(Exception e);
}
