package com.qx.wz.jsbridge.internal;

import com.qx.wz.jsbridge.BridgeWebView;
import com.qx.wz.jsbridge.JavaHandler;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.ScrollChangeListener;
import com.qx.wz.jsbridge.WebViewCallback;

import java.util.List;
import java.util.Map;

/**
 * Contract for a web view wrapper: cookies, headers, navigation, error page, scroll listening and
 * JS/Java handler registration, with getBridgeView exposing the underlying BridgeWebView.
 */
public interface IProgressWebView {

    // get cookies
    String getCookies(final String url);

    // set cookies
    void setCookies(final String url, final Map<String, String> cookieMap);

    // clear cookies
    void removeAllCookies();

    // set webview callback
    void setWebViewCallback(final WebViewCallback webViewCallback);

    // get webview callback
    WebViewCallback getWebViewCallback();

    // go back
    void goBack();

    // go forward
    void goForward();

    // error page load url
    void setErrorPageUrl(final String url);

    // get error page load url
    String getErrorPageUrl();

    // set webview ua
    void setUA(final Map<String, String> headData);


    // header
    void setHeader(final String k, final String v);
    void setHeaders(final Map<String, String> headers);
    String getHeader(final String k);
    Map<String, String> getHeaders();

    // load url
    void load(final String url);

    // stop load url
    void stopLoading();

    boolean canGoBack();
    
    boolean canGoForward();
    
    void destroy();

    /**
     * The flag is passed through as given; what it changes is left to the implementation.
     */
    void enableGoBack(final boolean enable);

    void setScrollChangeListener(ScrollChangeListener scrollChangeListener);

    void registerJsHandler(String type, JsHandler jsHandler);

    void registerJavaHandler(String key, String prex, JavaHandler javaHandler);

    /**
     * Overload taking several types at once for one handler.
     */
    void registerJsHandler(List<String> types, JsHandler jsHandler);

    /**
     * Overload taking several entries at once for one handler.
     */
    void registerJavaHandler(Map<String, String> types, JavaHandler javaHandler);

    BridgeWebView getBridgeView();
}
