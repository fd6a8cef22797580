/*
 * Callback for a dialog that returns its entered values as a string map on OK, or reports cancel.
 */
package com.qx.wz.qxwz.biz.listener;

import java.util.HashMap;

public interface DialogForMapListener {
	void onOkClickListener(HashMap<String, String> obj);
	void onCancleClickListener();
	
	
}
