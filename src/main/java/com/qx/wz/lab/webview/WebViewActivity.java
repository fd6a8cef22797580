/*
 * Shows one web page in a WebView. onCreate inflates the layout, finds the view and hides the
 * keyboard, then reads the "URL" intent extra. Only when that extra is not blank does it turn on
 * JavaScript and DOM storage and load the page. Links clicked inside the page load in the same
 * view, and Back walks the page history before closing the activity.
 */
package com.qx.wz.lab.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.lab.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 网页显示Activity
 */

public class WebViewActivity extends BaseActivity {
    /**
     * Starts empty and stays empty when the intent has no non-blank "URL" extra; initWebView loads
     * this field.
     */
    private String url = "";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);

        initialSettingPanelView();

        Intent intent = getIntent();
        if (ObjectUtil.nonNull(intent)) {
            url = intent.getStringExtra("URL");
            if (StringUtil.isNotBlank(url)) {
                viewSwitch(url);
            }
        }
    }

    private void initialSettingPanelView() {
        webView = findViewById(R.id.webview);


        // hideSoftKeyboard does nothing unless some view already holds focus.
        hideSoftKeyboard(this);
    }

    private void viewSwitch(String url) {
        webView.setVisibility(View.VISIBLE);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持DOM存储
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(url);
        // Passes the same view and URL to the JSHookAop hook from the analytics SDK right after
        // the load starts.
        JSHookAop.loadUrl(webView, url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView that the app handled the navigation, so the link
                // opens here through loadUrl and not in an outside browser.
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);

                return true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // After finish the call still falls through to super.onKeyDown, so the default
                // Back handling also runs.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE); //获得输入法的管理者
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
