/*
 * Wraps a ProgressWebView in a MySwipeRefreshLayout, inflated from a layout, so that pulling down
 * reloads the last recorded page URL. Most public methods pass straight through to the inner view
 * after a null check, because destroy() sets that view to null. The private Inner* classes receive
 * the inner view's scroll, load and refresh events. They switch the pull gesture on or off, then
 * pass each event to the listeners the caller set. A refresh asks RefreshCallback for cookies and
 * reloads the page. The spinner is cleared by load end, load error or the back key.
 */
package com.qx.wz.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qx.wz.jsbridge.internal.IRefreshProgressWebView;
import com.qx.wz.jsbridge.utils.CollectionUtil;
import com.qx.wz.logger.Logger;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Descriptions : 下拉刷新WebView-用户接入时调用
 */
public class RefreshProgressWebView extends LinearLayout implements IRefreshProgressWebView {
    /**
     * 刷新控件
     */
    private MySwipeRefreshLayout mSwipeRefresh;
    /**
     * 加载进度控件
     */
    private ProgressWebView mProView;


    /**
     * 滚动监听
     */
    private ScrollChangeListener mScrollChangeListener;
    /**
     *页面加载回调
     */
    private WebViewCallback mWebViewCallback;
    /**
     * 刷新回调
     */
    private RefreshCallback mRefreshCallback;


    /**
     * cookie域名，下拉刷新重新加载时用
     */
    private String mCookieDomain;
    /**
     * 要加载的url，下拉刷新重新加载时用
     */
    private String mUrl;
    /**
     * 刷新开关
     */
    private boolean mSwipeRefreshEnabled = true;


    public RefreshProgressWebView(Context context) {
        super(context);
        init(context, null);
    }

    public RefreshProgressWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RefreshProgressWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated with a null parent, so its root layout params are ignored. It
        // gets explicit MATCH_PARENT params when it is added at the end of this method.
        mSwipeRefresh = (MySwipeRefreshLayout) Static.INFLATER.inflate(R.layout.layout_refresh_progress_webview, null);
        //默认开启返回功能
        mProView = new ProgressWebView(context);
        mProView.enableGoBack(true);
        // The inner view reports to private adapters rather than to the caller's listeners. The
        // caller's listeners are read from the fields each time an event fires, so setters called
        // later still take effect.
        mProView.setWebViewCallback(new InnerWebViewCallback());
        mProView.setScrollChangeListener(new InnerScrollChangeListener());
        mSwipeRefresh.setOnRefreshListener(new InnerOnRefreshListener());
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.addView(mProView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Any existing children are dropped, so the refresh layout is the only child and fills
        // this LinearLayout.
        removeAllViews();
        addView(mSwipeRefresh, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    @Override
    public boolean canGoBack() {
        // mProView is null after destroy(), so the navigation queries answer false and the
        // navigation actions do nothing.
        if (ObjectUtil.isNull(mProView)){
            return false;
        }
        return mProView.canGoBack();
    }

    @Override
    public void goBack() {
        if (ObjectUtil.isNull(mProView)){
            return;
        }
        mProView.goBack();
    }

    @Override
    public boolean canGoForward() {
        if (ObjectUtil.isNull(mProView)){
            return false;
        }
        return mProView.canGoForward();
    }

    @Override
    public void goForward() {
        if (ObjectUtil.isNull(mProView)){
            return;
        }
        mProView.goForward();
    }

    @Override
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        mScrollChangeListener = scrollChangeListener;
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
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        mRefreshCallback = refreshCallback;
    }

    @Override
    public RefreshCallback getRefreshCallback() {
        return mRefreshCallback;
    }


    @Override
    public void setCookies(String url, Map<String, String> cookie) {
        if (ObjectUtil.nonNull(mProView)) {
            // The domain is stored only while the inner view exists. A pull-to-refresh later
            // applies the cookies from RefreshCallback to this same domain.
            mCookieDomain = url;
            mProView.setCookies(url, cookie);
        }
    }

    @Override
    public String getCookies(String url) {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getCookies(url);
        }

        return null;
    }

    @Override
    public void removeAllCookies() {
        Logger.d("removeAllCookies");
        if (ObjectUtil.nonNull(mProView)) {
            mProView.removeAllCookies();
        }
    }

    @Override
    public void setHeader(String key, String value) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setHeader(key, value);
        }
    }

    @Override
    public String getHeader(String key) {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getHeader(key);
        }
        return null;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setHeaders(headers);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getHeaders();
        }
        return null;
    }

    @Override
    public void setUA(Map<String, String> ua) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setUA(ua);
        }
    }

    @Override
    public void setErrorPageUrl(String errorPageUrl) {
        if (ObjectUtil.nonNull(mProView)){
            mProView.setErrorPageUrl(errorPageUrl);
        }
    }

    @Override
    public String getErrorPageUrl() {
        if (ObjectUtil.nonNull(mProView)){
            return mProView.getErrorPageUrl();
        }
        return null;
    }

    @Override
    public void registerJsHandler(String handlerName, JsHandler handler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJsHandler(handlerName, handler);
        }
    }

    @Override
    public void registerJsHandler(List<String> handlerNames, JsHandler handler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJsHandler(handlerNames, handler);
        }
    }

    @Override
    public void registerJavaHandler(String methodName, String urlPrefix, JavaHandler handler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJavaHandler(methodName, urlPrefix, handler);
        }
    }

    @Override
    public void registerJavaHandler(Map<String,String> handlerInfoMap, JavaHandler handler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJavaHandler(handlerInfoMap, handler);
        }
    }

    @Override
    public void load(String url) {
        if (ObjectUtil.nonNull(mProView)) {
            //记录加载的url，下拉刷新时使用
            updateUrl(url);
            mProView.load(url);
        }
    }

    @Override
    public void stopLoading() {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.stopLoading();
        }
    }

    /**
     * 记录Url 主要用于下拉刷新时重新加载
     * @param url
     */
    public void updateUrl(String url){
        // Blank values are skipped so that a reload keeps the previous address. For example,
        // onLoadBegin with an empty url leaves mUrl unchanged.
        if (StringUtil.isBlank(url)){
            return;
        }
        mUrl = url;
    }

    /**
     * 资源回收
     */
    @Override
    public void destroy() {
        if (ObjectUtil.nonNull(mProView)) {
            // Setting the field to null turns every guarded pass-through method above into a
            // no-op.
            mProView.destroy();
            mProView = null;
        }

        // The spinner is cleared here because no load callback will arrive afterwards to end it.
        mSwipeRefresh.setRefreshing(false);
        mCookieDomain = null;
        mUrl = null;
    }


    /**
     * 设置刷新
     * @param refreshEnable 是否可刷新
     */
    @Override
    public void setRefreshEnable(boolean refreshEnable){
        // This flag is the caller's switch. Internal code turns the gesture back on only through
        // the private overload, which checks this flag, while internal code may turn it off at any
        // time.
        mSwipeRefreshEnabled = refreshEnable;
        mSwipeRefresh.setEnabled(mSwipeRefreshEnabled);
    }

    /**
     * Turns the gesture back on after a scroll or a load turned it off, unless the caller has
     * switched refresh off. It never turns the gesture off itself.
     */
    private void setRefreshEnable(){
        //不刷新场景
        if (!mSwipeRefreshEnabled) {
            return;
        }
        mSwipeRefresh.setEnabled(true);
    }

    public BridgeWebView getBridgeView() {
        return mProView.getBridgeView();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any exception thrown while restoring saved state is printed instead of being passed on.
        try {
            super.onRestoreInstanceState(state);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private class InnerScrollChangeListener implements ScrollChangeListener {

        @Override
        public void onPageEnd(int l, int t, int oldl, int oldt) {
            if (ObjectUtil.nonNull(mScrollChangeListener)) {
                mScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            }
        }

        @Override
        public void onPageTop(int l, int t, int oldl, int oldt) {
            // Reaching the top is the point where a downward pull should again start a refresh.
            setRefreshEnable();
            if (ObjectUtil.nonNull(mScrollChangeListener)) {
                mScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            //滑动时关闭刷新
            mSwipeRefresh.setEnabled(false);

            // Any scroll keeps the gesture off until onPageTop or a finished load turns it back
            // on. This way, dragging inside the page is not taken as a pull-to-refresh.
            if (ObjectUtil.nonNull(mScrollChangeListener)) {
                mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }


    private class InnerOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // 头部显示加载中
            mSwipeRefresh.setRefreshing(true);

            //更新cookie
            if (ObjectUtil.nonNull(mRefreshCallback)) {
                // First cookie request. The cookies go through setCookies to mCookieDomain, which
                // also stores that domain again. This runs even if the inner view has already been
                // destroyed.
                Map<String, String> cookies = mRefreshCallback.onRefreshBegin();
                if (CollectionUtil.notEmpty(cookies)) {
                    Logger.d("onRefresh   setCookies: " + cookies.keySet());
                    setCookies(mCookieDomain, cookies);
                }
            }

            if (ObjectUtil.nonNull(mProView)) {
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    mRefreshCallback.onRefreshing();
                }

                Logger.d("onRefresh   load: " + mUrl);

                //尝试从WebView获取当前url
                String url = getBridgeView().getUrl();
                // Only http or https addresses replace mUrl. A blank or local page therefore falls
                // back to the URL recorded by load() or onLoadBegin.
                if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                    mUrl = url;
                }

                //先尝试获取url的cookie再加载
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    // onRefreshBegin is called a second time in the same refresh. These cookies
                    // are set for the view's current url, which may be empty or a non-network
                    // address even when mUrl was kept.
                    Map<String, String> cookies = mRefreshCallback.onRefreshBegin();
                    if (CollectionUtil.notEmpty(cookies)) {
                        Logger.d("onRefresh   setCookies: " + cookies.keySet());
                        mProView.setCookies(url, cookies);
                    }
                }

                // The spinner turned on at the start of onRefresh stays visible until onLoadEnd,
                // onLoadError or onKeyBack clears it.
                mProView.load(mUrl);
            } else {
                // WebView已回收，直接结束刷新
                mSwipeRefresh.setRefreshing(false);
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    mRefreshCallback.onRefreshEnd();
                }
            }
        }
    }


    private class InnerWebViewCallback implements WebViewCallback {
        @Override
        public boolean shouldOverrideUrlLoading(ProgressWebView view, String url) {
            if (ObjectUtil.nonNull(mWebViewCallback)){
                return mWebViewCallback.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public void onReceivedTitle(ProgressWebView view, String title) {
            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onLoadBegin(ProgressWebView view, String url) {
            // Each page start records its URL, so a refresh reloads the page currently shown,
            // including pages reached by links, not only the one passed to load().
            updateUrl(url);

            //加载开始时关闭下拉刷新
            mSwipeRefresh.setEnabled(false);

            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onLoadBegin(view, url);
            }
        }

        @Override
        public void onLoading(ProgressWebView view, int newProgress) {

            // Below 98 percent the gesture stays off. For example, progress 60 turns it off.
            // Progress 100 with scrollY 0 turns it back on, if the caller allows refresh. Progress
            // 100 with scrollY 40 keeps it off.
            if (newProgress < 98) {
                mSwipeRefresh.setEnabled(false);
            } else {
                //加载接近完成且页面位于顶部时才允许刷新
                if (ObjectUtil.nonNull(mProView) && ObjectUtil.nonNull(mProView.getBridgeView()) && mProView.getBridgeView().getScrollY() == 0) {
                    setRefreshEnable();
                } else {
                    mSwipeRefresh.setEnabled(false);
                }
            }

            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onLoading(view, newProgress);
            }
        }

        @Override
        public void onLoadEnd(ProgressWebView view, String url) {
            // Every page load end clears the spinner and reports onRefreshEnd, whether the load
            // was started by a pull or not.
            mSwipeRefresh.setRefreshing(false);
            setRefreshEnable();

            if (ObjectUtil.nonNull(mRefreshCallback)) {
                mRefreshCallback.onRefreshEnd();
            }
            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onLoadEnd(view, url);
            }
        }

        @Override
        public void onLoadError(ProgressWebView view, int code, String msg, String failUrl) {
            // An error ends the refresh the same way as a finished load, so a failed reload does
            // not leave the spinner running or the gesture off.
            mSwipeRefresh.setRefreshing(false);
            setRefreshEnable();

            if (ObjectUtil.nonNull(mRefreshCallback)) {
                mRefreshCallback.onRefreshEnd();
            }

            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onLoadError(view, code, msg, failUrl);
            }
        }

        @Override
        public void onKeyBack() {
            // A back press during a refresh hides the spinner and reports the refresh as ended. It
            // does not stop the page load, and that load's own end will report onRefreshEnd again.
            if (mSwipeRefresh.isRefreshing()){
                mSwipeRefresh.setRefreshing(false);
                setRefreshEnable();

                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    mRefreshCallback.onRefreshEnd();
                }
            }

            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onKeyBack();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (mWebViewCallback != null){
                return mWebViewCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return false;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (ObjectUtil.nonNull(mWebViewCallback)){
                mWebViewCallback.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }
    }
}
