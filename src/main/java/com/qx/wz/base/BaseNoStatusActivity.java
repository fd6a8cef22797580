package com.qx.wz.base;

/**
 * A BaseActivity that leaves the status bar as the screen sets it (full-screen pages such as the
 * splash), so the default tint of BaseActivity is not applied.
 */
public abstract class BaseNoStatusActivity extends BaseActivity {

    @Override
    public void setTranslucentStatus(int colorRes) {
    }
}
