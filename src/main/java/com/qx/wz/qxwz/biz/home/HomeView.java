/*
 * Adapts the contract's view operations to a RefreshProgressWebView. init caches the view set by
 * the fragment, cast to that type, and every other method forwards to the cached web view. close
 * stops loading and destroys the web view before the base close.
 */
package com.qx.wz.qxwz.biz.home;

import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;
import java.util.Map;

final class HomeView extends HomeContract.View {

    private RefreshProgressWebView mRefProView;

    /**
     * Must run before any forwarding method, since they all use this field;
     * HomePresenter.subscribe calls it first.
     */
    @Override
    void init() {
        mRefProView = (RefreshProgressWebView) getView();
    }

    @Override
    void setWebViewCallback(WebViewCallback webViewCallback) {
        mRefProView.setWebViewCallback(webViewCallback);
    }

    @Override
    void setRefreshCallback(RefreshCallback refreshCallback) {
        mRefProView.setRefreshCallback(refreshCallback);
    }

    @Override
    void registerJsHandler(List<String> handlersName, JsHandler jsHandler) {
        mRefProView.registerJsHandler(handlersName, jsHandler);
    }

    @Override
    void setCookies(String url, Map<String, String> cookies) {
        mRefProView.setCookies(url, cookies);
    }

    @Override
    void setUA(Map<String, String> ua) {
        mRefProView.setUA(ua);
    }

    @Override
    void load(String url) {
        mRefProView.load(url);
    }

    @Override
    void stopLoading() {
        mRefProView.stopLoading();
    }

    @Override
    void updateUrl(String currentUrl) {
        mRefProView.updateUrl(currentUrl);
    }

    /**
     * The null check lets close run even when init never ran.
     */
    @Override
    public void close() {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.stopLoading();
            mRefProView.destroy();
        }
        super.close();
    }
}
