/*
 * Adapts the contract's view operations to a RefreshProgressWebView. init casts the view stored on
 * the base class, and every other method forwards to that widget unchanged, so init has to run
 * before them.
 */
package com.qx.wz.qxwz.biz.realize;

import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

final class RealizeView extends RealizeContract.View {

    private RefreshProgressWebView mRefProView;

    @Override
    void init() {
        // The cast throws ClassCastException if the stored view is any other type.
        mRefProView = (RefreshProgressWebView) getView();
    }

    @Override
    void setWebViewCallback(WebViewCallback callback) {
        mRefProView.setWebViewCallback(callback);
    }

    @Override
    void setRefreshCallback(RefreshCallback callback) {
        mRefProView.setRefreshCallback(callback);
    }

    @Override
    void setCookies(String url, Map<String, String> cookies) {
        mRefProView.setCookies(url, cookies);
    }

    @Override
    void setUA(Map<String, String> uaHeaders) {
        mRefProView.setUA(uaHeaders);
    }

    @Override
    void load(String url) {
        mRefProView.load(url);
    }

    @Override
    public void close() {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.stopLoading();
            mRefProView.destroy();
        }
        super.close();
    }
}
