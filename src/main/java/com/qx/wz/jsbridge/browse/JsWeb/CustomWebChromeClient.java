/*
 * Drives a NumberProgressBar from WebView load progress. The bar is hidden once progress reaches
 * 95 and shown again when a later report falls below that.
 */
package com.qx.wz.jsbridge.browse.JsWeb;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qx.wz.jsbridge.internal.NumberProgressBar;

public class CustomWebChromeClient extends WebChromeClient {

    /**
     * A report of 95 or more hides the bar without updating its value. For example, 97 hides it
     * while 60 shows it at 60.
     */
    private static final int FINISHED_PROGRESS = 95;

    private NumberProgressBar mProgressBar;

    public CustomWebChromeClient(NumberProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= FINISHED_PROGRESS) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            // The visibility is changed only when the bar is GONE, so repeated progress reports
            // don't reset a bar that is already visible.
            if (mProgressBar.getVisibility() == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
