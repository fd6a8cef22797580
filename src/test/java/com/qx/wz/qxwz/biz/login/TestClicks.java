package com.qx.wz.qxwz.biz.login;

import java.lang.reflect.Field;

/**
 * Test helper: ButterKnife's click debouncer keeps a static "enabled" flag that a posted runnable
 * sets back; when a test ends before the main looper runs it, every later @OnClick is ignored.
 * Call {@link #enable()} before a test that clicks.
 */
public final class TestClicks {
    public static void enable() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private TestClicks() {}
}
