/*
 * Supplies do-nothing defaults for every WebViewCallback method, so a subclass overrides only the
 * events it cares about. The load, progress, title and back-key hooks do nothing.
 */
package com.qx.wz.jsbridge;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public abstract class BaseWebViewCallback implements WebViewCallback {
    @Override
    public void onLoadBegin(ProgressWebView webView, String url) {

    }

    @Override
    public void onLoading(ProgressWebView webView, int progress) {

    }

    @Override
    public void onLoadEnd(ProgressWebView webView, String url) {

    }

    @Override
    public void onReceivedTitle(ProgressWebView webView, String title) {

    }

    @Override
    public void onKeyBack() {

    }

    /**
     * Both boolean hooks, this one and onShowFileChooser, simply return false unless a subclass
     * overrides them.
     */
    @Override
    public boolean shouldOverrideUrlLoading(ProgressWebView webView, String url) {
        return false;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}
