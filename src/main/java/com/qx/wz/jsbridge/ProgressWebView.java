/*
 * Wraps a BridgeWebView in a frame with a thin horizontal progress bar drawn over it, and routes
 * events from its inner WebViewClient and WebChromeClient to an optional WebViewCallback.
 * Navigation passes through shouldOverrideUrlLoading in a fixed order: bridge URLs, then
 * registered JavaHandler URLs, then the callback, then same-host header reuse, and last the
 * hand-off of non-web schemes to other apps. load records the host used for header reuse, and
 * setUA rebuilds the user agent from the one captured at init. destroy sets a flag that the
 * navigation and loading methods check before touching the web view.
 */
package com.qx.wz.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.qx.wz.jsbridge.internal.BridgeHandler;
import com.qx.wz.jsbridge.internal.CallBackFunction;
import com.qx.wz.jsbridge.internal.IProgressWebView;
import com.qx.wz.jsbridge.utils.CookieUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A BridgeWebView with a thin load-progress bar on top. It reports page events to a
 * WebViewCallback, dispatches JS bridge calls to the registered JsHandlers and URL calls to the
 * registered JavaHandlers, and keeps cookies, request headers and the user agent.
 */
public class ProgressWebView extends FrameLayout implements IProgressWebView {

    private static final int PROGRESS_HEIGHT_DP = 2;

    private BridgeWebView mWebView;
    private ProgressBar mProgressBar;
    private WebViewCallback mWebViewCallback;
    private ScrollChangeListener mScrollChangeListener;
    /**
     * Sent by load() and reused on same-host link navigation; setHeader and setHeaders merge into
     * it, and a repeated key overwrites the earlier value.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    /**
     * JavaHandler URL calls: method name → URL prefix that carries it.
     */
    private final Map<String, String> mJavaHandlerPrefixes = new LinkedHashMap<>();
    /**
     * Written only together with mJavaHandlerPrefixes in registerJavaHandler, so a key found there
     * always has a handler here.
     */
    private final Map<String, JavaHandler> mJavaHandlers = new LinkedHashMap<>();
    private String mErrorPageUrl;
    /**
     * Host of the last page loaded through load(); the stored headers follow navigation only there.
     */
    private String mHeaderHost;
    /**
     * Captured once at init before any setUA call, so each setUA starts from it instead of
     * stacking on earlier additions.
     */
    private String mBaseUserAgent;
    private boolean mEnableGoBack;
    /**
     * Set only by destroy() and never cleared, so the instance cannot be reused afterwards.
     */
    private boolean mDestroyed;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        mWebView = new BridgeWebView(context);
        // Added first so the progress bar, added second, is drawn on top of the page.
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        // 2 dp becomes pixels for the screen density, for example 4 px at density 2.0; the cast
        // drops any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PROGRESS_HEIGHT_DP, getResources().getDisplayMetrics());
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBaseUserAgent = settings.getUserAgentString();

        mWebView.setWebViewClient(new InnerWebViewClient());
        mWebView.setWebChromeClient(new InnerWebChromeClient());
        // The adapter reads mScrollChangeListener on each event, so setScrollChangeListener can
        // swap or clear the listener later.
        mWebView.setScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageTop(l, t, oldl, oldt);
                }
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageEnd(l, t, oldl, oldt);
                }
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
                }
            }
        });
        mWebView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is acted on, so one press acts once; the down event returns
                // false and passes on.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                // Returning true consumes the key so the host does not also handle it.
                if (mEnableGoBack && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                if (mWebViewCallback != null) {
                    mWebViewCallback.onKeyBack();
                }
                // Returning false lets the back key continue to the host even after the callback
                // has been told.
                return false;
            }
        });
    }

    @Override
    public String getCookies(String url) {
        return CookieUtil.getCookies(url);
    }

    @Override
    public void setCookies(String url, Map<String, String> cookieMap) {
        CookieUtil.setCookies(url, cookieMap);
    }

    @Override
    public void removeAllCookies() {
        CookieUtil.removeAllCookies();
    }

    @Override
    public void setWebViewCallback(WebViewCallback webViewCallback) {
        mWebViewCallback = webViewCallback;
    }

    @Override
    public WebViewCallback getWebViewCallback() {
        return mWebViewCallback;
    }

    @Override
    public void goBack() {
        if (!mDestroyed && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void goForward() {
        if (!mDestroyed && mWebView.canGoForward()) {
            mWebView.goForward();
        }
    }

    @Override
    public void setErrorPageUrl(String url) {
        mErrorPageUrl = url;
    }

    @Override
    public String getErrorPageUrl() {
        return mErrorPageUrl;
    }

    /**
     * Appends " key/value" for each entry to the web view's own user agent. Calling it again
     * replaces the earlier entries.
     */
    @Override
    public void setUA(Map<String, String> headData) {
        if (mDestroyed) {
            return;
        }
        // With base user agent B and {"app":"1"} the result is "B app/1"; a later call with
        // {"x":"2"} gives "B x/2". The trim removes the leading space when the base is null.
        StringBuilder sb = new StringBuilder(mBaseUserAgent == null ? "" : mBaseUserAgent);
        if (headData != null) {
            for (Map.Entry<String, String> entry : headData.entrySet()) {
                sb.append(' ').append(entry.getKey()).append('/').append(entry.getValue());
            }
        }
        mWebView.getSettings().setUserAgentString(sb.toString().trim());
    }

    @Override
    public void setHeader(String k, String v) {
        if (!TextUtils.isEmpty(k)) {
            mHeaders.put(k, v);
        }
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    @Override
    public String getHeader(String k) {
        return mHeaders.get(k);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map, so a caller's changes affect later loads and navigations.
        return mHeaders;
    }

    /**
     * Loads the URL with the stored headers. Blank URLs are ignored.
     */
    @Override
    public void load(String url) {
        if (mDestroyed || TextUtils.isEmpty(url)) {
            return;
        }
        // A javascript: URL runs script in the current page, so it neither changes the header host
        // nor carries headers.
        if (!url.startsWith("javascript:")) {
            mHeaderHost = Uri.parse(url).getHost();
        }
        if (url.startsWith("javascript:") || mHeaders.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, mHeaders);
        }
    }

    @Override
    public void stopLoading() {
        if (!mDestroyed) {
            mWebView.stopLoading();
        }
    }

    @Override
    public boolean canGoBack() {
        return !mDestroyed && mWebView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return !mDestroyed && mWebView.canGoForward();
    }

    @Override
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        // Set first so a repeated call returns at once; the callback and listener are cleared
        // before teardown, so no late page event reaches them.
        mDestroyed = true;
        mWebViewCallback = null;
        mScrollChangeListener = null;
        mWebView.stopLoading();
        mWebView.setWebChromeClient(null);
        // The web view leaves this layout before it is destroyed.
        removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * true: the back key first walks back through the page history.
     */
    @Override
    public void enableGoBack(boolean enable) {
        mEnableGoBack = enable;
    }

    @Override
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        mScrollChangeListener = scrollChangeListener;
    }

    /**
     * JS calls "callHandler(type, data, callback)"; the handler answers through the CallBackFunction.
     */
    @Override
    public void registerJsHandler(final String type, final JsHandler jsHandler) {
        if (TextUtils.isEmpty(type) || jsHandler == null) {
            return;
        }
        // Each type gets its own BridgeHandler that passes the type along, so one JsHandler can
        // serve several types and tell them apart.
        mWebView.registerHandler(type, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                jsHandler.onHandler(type, data, function);
            }
        });
    }

    @Override
    public void registerJsHandler(List<String> types, JsHandler jsHandler) {
        if (types == null) {
            return;
        }
        for (String type : types) {
            registerJsHandler(type, jsHandler);
        }
    }

    /**
     * The page calls the handler by navigating to "&lt;prex&gt;&lt;key&gt;[?|/]params"; the
     * params (URL-decoded) go to the handler and the URL is not loaded.
     */
    @Override
    public void registerJavaHandler(String key, String prex, JavaHandler javaHandler) {
        if (TextUtils.isEmpty(key) || javaHandler == null) {
            return;
        }
        // A null prefix is stored as empty, so the key alone forms the match head.
        mJavaHandlerPrefixes.put(key, prex == null ? "" : prex);
        mJavaHandlers.put(key, javaHandler);
    }

    @Override
    public void registerJavaHandler(Map<String, String> types, JavaHandler javaHandler) {
        if (types == null) {
            return;
        }
        for (Map.Entry<String, String> entry : types.entrySet()) {
            registerJavaHandler(entry.getKey(), entry.getValue(), javaHandler);
        }
    }

    @Override
    public BridgeWebView getBridgeView() {
        return mWebView;
    }

    /**
     * @return true when the URL was a registered JavaHandler call
     */
    boolean handleJavaHandlerUrl(String url) {
        // Entries are tried in registration order and the first match wins, so with overlapping
        // prefixes the earlier registration takes the call.
        for (Map.Entry<String, String> entry : mJavaHandlerPrefixes.entrySet()) {
            String head = entry.getValue() + entry.getKey();
            if (!url.startsWith(head)) {
                continue;
            }
            String rest = url.substring(head.length());
            if (!rest.isEmpty() && rest.charAt(0) != '?' && rest.charAt(0) != '/') {
                continue;
            }
            String params = rest.isEmpty() ? "" : rest.substring(1);
            try {
                params = Uri.decode(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mJavaHandlers.get(entry.getKey()).onHandler(entry.getKey(), params);
            return true;
        }
        return false;
    }

    private void showProgress(int progress) {
        // Values of 100 or more hide the bar; lower values show it and set the level.
        if (progress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            // Visibility is changed only when needed, since progress arrives many times per load.
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(progress);
        }
    }

    private class InnerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty URL is left to the web view.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Bridge URLs are tried first, so neither a JavaHandler nor the callback can take
            // them.
            if (mWebView.handleBridgeUrl(url)) {
                return true;
            }
            if (handleJavaHandlerUrl(url)) {
                return true;
            }
            if (mWebViewCallback != null && mWebViewCallback.shouldOverrideUrlLoading(ProgressWebView.this, url)) {
                return true;
            }
            String lower = url.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                String host = Uri.parse(url).getHost();
                // mHeaderHost is null until load() sees a URL with a host, and
                // equalsIgnoreCase(null) is false, so no headers are reused before that.
                if (!mHeaders.isEmpty() && host != null && host.equalsIgnoreCase(mHeaderHost)) {
                    // Keep the headers on same-host navigation.
                    view.loadUrl(url, mHeaders);
                    return true;
                }
                return false;
            }
            // These schemes stay inside the web view.
            if (lower.startsWith("file:") || lower.startsWith("about:") || lower.startsWith("javascript:") || lower.startsWith("data:")) {
                return false;
            }
            // tel:, mailto:, market: … go to the app that handles them.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True even when no app could open the URL, so the web view never tries to load it.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Starting at 0 makes the bar visible as soon as a page begins.
            showProgress(0);
            if (mWebViewCallback != null) {
                mWebViewCallback.onLoadBegin(ProgressWebView.this, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar hides and the bridge is told the page finished before the callback hears of
            // it.
            showProgress(100);
            mWebView.onBridgePageFinished();
            if (mWebViewCallback != null) {
                mWebViewCallback.onLoadEnd(ProgressWebView.this, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showProgress(100);
            // The equals check keeps a failing error page from reloading itself in a loop: if the
            // error page URL itself fails, it is not loaded again.
            if (!TextUtils.isEmpty(mErrorPageUrl) && !mErrorPageUrl.equals(failingUrl)) {
                view.loadUrl(mErrorPageUrl);
            }
            if (mWebViewCallback != null) {
                mWebViewCallback.onLoadError(ProgressWebView.this, errorCode, description, failingUrl);
            }
        }
    }

    private class InnerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Feeds the bar the same 0..100 value the callback receives.
            showProgress(newProgress);
            if (mWebViewCallback != null) {
                mWebViewCallback.onLoading(ProgressWebView.this, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mWebViewCallback != null) {
                mWebViewCallback.onReceivedTitle(ProgressWebView.this, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mWebViewCallback != null) {
                return mWebViewCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            // False with no callback tells the web view that no chooser is shown.
            return false;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (mWebViewCallback != null) {
                mWebViewCallback.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // With no callback, WebChromeClient's default prompt handling applies.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }
    }
}
