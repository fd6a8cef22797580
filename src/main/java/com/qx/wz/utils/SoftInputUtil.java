package com.qx.wz.utils;

import android.view.View;

/**
 * Closes the soft keyboard when the user taps outside the inputs.
 */
public final class SoftInputUtil {

    private SoftInputUtil() {
        throw new AssertionError();
    }

    /**
     * Hides the keyboard and takes the focus off the focused input inside {@code view}.
     */
    public static void hideShow(View view) {
        if (view == null) {
            return;
        }
        View focused = view.findFocus();
        KeyboardUtils.hideSoftInput(focused != null ? focused : view);
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
