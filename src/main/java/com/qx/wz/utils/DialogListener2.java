package com.qx.wz.utils;

/**
 * Confirm / cancel callbacks of a two-button dialog from {@link DialogUtil}.
 */
public interface DialogListener2 {
    void confirm();

    void cancel();
}
