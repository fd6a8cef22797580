/*
 * Gives empty onRefreshing and onRefreshEnd, so subclasses need only implement onRefreshBegin.
 */
package com.qx.wz.jsbridge;

public abstract class BaseRefreshCallback implements RefreshCallback {
    @Override
    public void onRefreshing() {

    }

    @Override
    public void onRefreshEnd() {

    }
}
