/*
 * Declares what a pull-to-refresh web view offers its users: back and forward history, scroll and
 * page callbacks, cookies, request headers and user agent, an error page URL, registration of
 * JsHandler and JavaHandler instances, loading, stopping and teardown, plus the switch that turns
 * pull-to-refresh on or off. It holds no state or code of its own, so all behaviour comes from the
 * implementing class.
 */
package com.qx.wz.jsbridge.internal;

import com.qx.wz.jsbridge.JavaHandler;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.ScrollChangeListener;
import com.qx.wz.jsbridge.WebViewCallback;

import java.util.List;
import java.util.Map;

/**
 * Contract of a pull-to-refresh web view: the IProgressWebView calls plus the refresh callback and
 * the refresh switch.
 */
public interface IRefreshProgressWebView {

    boolean canGoBack();

    void goBack();

    boolean canGoForward();

    void goForward();

    void setScrollChangeListener(ScrollChangeListener scrollChangeListener);

    void setWebViewCallback(WebViewCallback webViewCallback);

    WebViewCallback getWebViewCallback();

    void setRefreshCallback(RefreshCallback refreshCallback);

    RefreshCallback getRefreshCallback();

    void setCookies(String url, Map<String, String> cookies);

    /**
     * Counterpart of setCookies, for one url.
     */
    String getCookies(String url);

    void removeAllCookies();

    void setHeader(String key, String value);

    String getHeader(String key);

    void setHeaders(Map<String, String> headers);

    Map<String, String> getHeaders();

    void setUA(Map<String, String> ua);

    void setErrorPageUrl(String errorPageUrl);

    String getErrorPageUrl();

    void registerJsHandler(String handlerName, JsHandler handler);

    /**
     * Registers one JsHandler under every name in the list.
     */
    void registerJsHandler(List<String> handlerNames, JsHandler handler);

    void registerJavaHandler(String methodName, String urlPrefix, JavaHandler handler);

    void registerJavaHandler(Map<String, String> handlerInfoMap, JavaHandler handler);

    void load(String url);

    void stopLoading();

    void destroy();

    /**
     * 设置是否可下拉刷新
     */
    void setRefreshEnable(boolean refreshEnable);
}
