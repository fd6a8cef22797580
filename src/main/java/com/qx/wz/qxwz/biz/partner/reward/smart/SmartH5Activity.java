/*
 * Shows a captcha web page and hands its answer back to whoever opened it. The page calls
 * webInterface.setSlideData with JSON, which is parsed into a SmartCodeBean. The bean's fields
 * become result extras and are also posted on EventBus, then the screen closes. The static helpers
 * open the page through the "/smart/h5" route, with a given or a default address. Only an Activity
 * caller passes a request code and so receives the result.
 */
package com.qx.wz.qxwz.biz.partner.reward.smart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.qxwz.util.UtilsKt;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.UserAgentUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/smart/h5", name = "智能验证码")
public class SmartH5Activity extends QxwzBaseActivity implements View.OnClickListener {


    /**
     * Filled by the injector from the "url" extra; it has to stay non-private for that.
     */
    @Autowired(name = "url")
    String mCurrentUrl;
    private WebView mWebView;
    public LinearLayout mLLTitleLeft;
    public ImageView mIvBack;
    public ImageView mIvClose;
    public ImageView mIvRight;
    public TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_smart_h5_layout);
        // Reads the extra directly if the injector has not filled the field.
        if (StringUtil.isBlank(mCurrentUrl)) {
            mCurrentUrl = getIntent().getStringExtra("url");
        }
        initView();

    }

    private void initView() {
        mLLTitleLeft = (LinearLayout) findViewById(R.id.title_left);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        // Only the close icon shows in the title bar; tapping the left area finishes the screen
        // without a result.
        mIvBack.setVisibility(View.GONE);
        mIvClose.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.GONE);
        mTvTitle.setText(R.string.qx_smart_h5_title);
        mLLTitleLeft.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every link opens inside this same WebView, so the page's bridge stays in place across
        // navigations.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
                // Returning true tells the WebView the load was already handled by the call above.
                return true;
            }
        });
        // JavaScript must be on for the page to reach the webInterface bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        UserAgentUtil.setCommonUA(mWebView);

        //关闭全埋点的js回调代码
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, false);

        // "webInterface" is the global object name the page calls setSlideData on.
        mWebView.addJavascriptInterface(new webInterface(), "webInterface");
        // With a blank address nothing loads and the screen stays empty.
        if (StringUtil.isNotBlank(mCurrentUrl)) {
            mWebView.loadUrl(mCurrentUrl);
            JSHookAop.loadUrl(mWebView, mCurrentUrl);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Click tracking is reported on every path, the null view included.
        if (ObjectUtil.isNull(v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.title_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 通过Arouter跳转到智能验证码页面
     *
     * @param context
     * @param url     地址
     */
    public static void startRouterActivity(Context context, String url) {
        // With no request code the caller gets no activity result, only the EventBus post.
        routerNavigation(context, ARouter.getInstance().build("/smart/h5")
                .withString("url", url));
    }

    /**
     * 通过Arouter跳转到默认的智能验证码页面
     *
     * @param context
     */
    public static void startDefaultRouterActivity(Context context, int requestCode) {
        if (ObjectUtil.nonNull(context)) {
            // Only an Activity can receive the result, so other contexts fall back to a plain
            // launch of the same default page.
            if (context instanceof Activity) {
                routerNavigation((Activity) context, ARouter.getInstance().build("/smart/h5")
                        .withString("url", "https://captcha.app.example/embed-captcha"), requestCode);
            } else {
                startRouterActivity(context, "https://captcha.app.example/embed-captcha");
            }

        }

    }

    /**
     * 通过Arouter跳转到默认的智能验证码页面
     *
     * @param context
     */
    public static void startDefaultRouterActivity(Context context) {
        startRouterActivity(context, "https://captcha.app.example/embed-captcha");
    }


    public class webInterface {
        @JavascriptInterface
        public void setSlideData(String slideData) {
            // Blank data is ignored and the page stays open.
            if (StringUtil.isNotBlank(slideData)) {
                // The JSON text "null" gives a null bean, and doSuccesskEvent then returns an
                // empty bundle.
                SmartCodeBean smartCodeBean = UtilsKt.getGson().fromJson(slideData, SmartCodeBean.class);
                doSuccesskEvent(smartCodeBean);
            }
        }
    }

    /**
     * Returns the result through two channels at once: the activity result for request-code
     * callers and an EventBus event for everyone else.
     */
    private void doSuccesskEvent(SmartCodeBean smartCodeBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The four extras are sessionId, sig, token and scene; a null bean leaves the bundle empty
        // but the success code is still set.
        if (ObjectUtil.nonNull(smartCodeBean)) {
            bundle.putString("sessionId", smartCodeBean.getSessionId());
            bundle.putString("sig", smartCodeBean.getSig());
            bundle.putString("token", smartCodeBean.getToken());
            bundle.putString("scene", smartCodeBean.getScene());
        }
        intent.putExtras(bundle);
        setResult(IntentKey.RESULT_CODE_SMARTH5_SUCCESS, intent);
        EventBus.getDefault().post(new EventSmartH5(smartCodeBean));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setResult, so a request-code caller gets the default cancelled
        // result and no event is posted.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
