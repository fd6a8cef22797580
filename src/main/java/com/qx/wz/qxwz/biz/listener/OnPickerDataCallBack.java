/*
 * Generic callback that hands a picker's chosen value back to its caller.
 */
package com.qx.wz.qxwz.biz.listener;

/**
 * 选择器数据回调
 */
public interface OnPickerDataCallBack<T> {
	void callData(T t);

}
