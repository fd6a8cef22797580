/*
 * Screen side of the H5 page. It holds the title bar views and the RefreshProgressWebView bound by
 * ButterKnife, and forwards presenter requests to them, with most calls skipped when their view is
 * null. Cookie setup narrows the target URL to a three-label root domain through getH5Cookis
 * before handing it to the web view. unsubscribe stops and destroys the web view, which must not
 * be used after that.
 */
package com.qx.wz.qxwz.base.h5;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.base.AppToast;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.Map;

/**
 * H5页面 View 基类
 */

public class BaseH5View extends BaseH5Contract.View {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.iv_right)
    public ImageView mIvRight;

    @BindView(R.id.act_web_view_rpwv)
    public RefreshProgressWebView mRefProView;

    @Override
    public void init() {
        // Returns early when SensorTrackUtil.sensorOpen() is false. Otherwise mRefProView must
        // already be bound, because it is dereferenced without a null check.
        if (!SensorTrackUtil.sensorOpen()) return;
        if (mRefProView.getBridgeView() != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(mRefProView.getBridgeView(), false, false);
        }
    }

    @Override
    public void setWebViewCallback(WebViewCallback webViewCallback) {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.setWebViewCallback(webViewCallback);
        }
    }


    @Override
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.setRefreshCallback(refreshCallback);
        }
    }

    @Override
    public void registerJsHandler(List<String> handlerNames, JsHandler handler) {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.registerJsHandler(handlerNames, handler);
        }
    }

    @Override
    public void setCookies(String url, Map<String, String> cookies) {
        if (ObjectUtil.nonNull(mRefProView)) {
            // isOpenH5CookisRoot returns true, so this branch is the one taken, and the other two
            // are reached only if that flag changes.
            if (isOpenH5CookisRoot()) {
                String newUrl = getH5Cookis(url);
                mRefProView.setCookies(newUrl, cookies);
            } else if (StringUtil.isNotBlank(url)
                    && url.indexOf("/campaign/groupbuy")>0) {
                String newUrl = getH5Cookis(url);
                mRefProView.setCookies(newUrl, cookies);
            } else {
                mRefProView.setCookies(url, cookies);
            }
        }
    }

    @Override
    public void setUA(Map<String, String> ua) {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.setUA(ua);
        }
    }

    @Override
    public void setRefreshEnable(boolean enableRefresh) {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.setRefreshEnable(enableRefresh);
        }
    }

    @Override
    public void load(String url) {
        if (ObjectUtil.nonNull(mRefProView)) {
            mRefProView.load(url);
        }
    }

    @Override
    public void showTitle(String title) {
        if (ObjectUtil.isNull(mTvTitle)) {
            return;
        }
        mTvTitle.setText(title);
    }

    @Override
    public boolean canGoBack() {
        // Without a web view there is no history, so back is reported as unavailable.
        if (ObjectUtil.isNull(mRefProView)) {
            return false;
        }
        return mRefProView.canGoBack();
    }

    @Override
    public void showBack() {
        // Logs at error level on every call, before the null check.
        Logger.e("showBack");
        if (ObjectUtil.isNull(mIvBack)) {
            return;
        }
        // The visibility check skips the setVisibility call when the icon is already shown.
        if (mIvBack.getVisibility() != android.view.View.VISIBLE)
            mIvBack.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideBack() {
        if (ObjectUtil.isNull(mIvBack)) {
            return;
        }
        if (mIvBack.getVisibility() != android.view.View.GONE)
            mIvBack.setVisibility(android.view.View.GONE);
    }

    @Override
    public void goBack() {
        if (ObjectUtil.isNull(mRefProView)) {
            return;
        }
        mRefProView.goBack();
    }

    @Override
    public void stopLoading() {
        if (mRefProView != null) {
            mRefProView.stopLoading();
        }
    }

    @Override
    public void hideRightIcon() {
        if (ObjectUtil.isNull(mIvRight)) {
            return;
        }
        if (mIvRight.getVisibility() != android.view.View.GONE) {
            mIvRight.setVisibility(android.view.View.GONE);
        }
    }


    /**
     * 显示toast
     */
    @Override
    public void showToast(String message) {
        AppToast.showToast(message);
    }

    /**
     * 点击关闭后退出页面
     */
    @Override
    public void goClose() {
        // Closes the page by finishing the host activity, but only when the web view's context is
        // an Activity; a context of any other type leaves the page open.
        if (ObjectUtil.nonNull(mRefProView) && ObjectUtil.nonNull(mRefProView.getContext())) {
            if (mRefProView.getContext() instanceof Activity) {
                ((Activity) mRefProView.getContext()).finish();
            }
        }
    }


    @Override
    public void unsubscribe() {
        if (ObjectUtil.nonNull(mRefProView)) {
            // Loading is stopped before destroy, and the web view must not be used afterwards.
            mRefProView.stopLoading();
            mRefProView.destroy();
        }
    }

    /**
     * 取网络地址主机名的最后三级域名（带前导点）作为 Cookie 域，
     * 其它情况原样返回
     */
    public static String getH5Cookis(String url) {
        try {
            if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                Uri uri = Uri.parse(url);
                // This is the host, so a port is not included. Example: "a.b.c:8080"
                // gives ".a.b.c".
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    // Hosts starting with appconsole or app.console, or containing either of the
                    // two listed payment hosts, keep the full URL.
                    if (host.startsWith("appconsole") || host.startsWith("app.console") || host.contains("mclient.alipay.com") || host.contains("mapi.alipay.com")) {

                    } else {
                        // The dot is put in a character class because split takes a regular
                        // expression.
                        String[] domain = host.split("[.]");
                        if (null != domain && domain.length >= 3) {
                            url = "." + domain[domain.length - 3] + "." + domain[domain.length - 2] + "." + domain[domain.length - 1];
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any parse failure also falls through to here and returns the input as given.
        return url;
    }


    /**
     * 是否按根域名设置 Cookie
     */
    private boolean isOpenH5CookisRoot() {
        // Fixed to true, so setCookies always narrows the URL through getH5Cookis.
        return true;
    }
}
