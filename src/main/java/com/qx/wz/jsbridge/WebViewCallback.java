package com.qx.wz.jsbridge;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Page events of a ProgressWebView: load begin/progress/end/error, title, back key, URL override,
 * file chooser and geolocation prompt.
 */
public interface WebViewCallback {

    /**
     * @return true when the URL was handled here and the web view must not load it
     */
    boolean shouldOverrideUrlLoading(ProgressWebView webView, String url);

    void onReceivedTitle(ProgressWebView webView, String title);

    void onLoadBegin(ProgressWebView webView, String url);

    /**
     * @param progress 0..100
     */
    void onLoading(ProgressWebView webView, int progress);

    void onLoadEnd(ProgressWebView webView, String url);

    void onLoadError(ProgressWebView webView, int errorCode, String description, String failingUrl);

    /**
     * Back key pressed while the page could not go back any more.
     */
    void onKeyBack();

    /**
     * @return true when the chooser is shown and filePathCallback will be answered
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * Default: no answer, the page keeps waiting like WebChromeClient's default.
     */
    default void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }
}
