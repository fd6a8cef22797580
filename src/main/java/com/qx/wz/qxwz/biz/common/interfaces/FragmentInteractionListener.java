/*
 * Callback contract that forwards a key code and its KeyEvent and returns a boolean.
 */
package com.qx.wz.qxwz.biz.common.interfaces;

import android.view.KeyEvent;

public interface FragmentInteractionListener {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
