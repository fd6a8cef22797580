package com.qx.wz.utils;

/**
 * Called when the user confirms a dialog from {@link DialogUtil}.
 */
public interface DialogListener {
    void afterDilog();
}
