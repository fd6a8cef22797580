/*
 * Maps the contract's view calls onto the RefreshProgressWebView that ProductFragment passes in,
 * mostly by plain delegation. init must come first: it reads that web view from getView and
 * creates a BadgeView from the context. Every method other than close would otherwise hit a null
 * field.
 */
package com.qx.wz.qxwz.biz.product;

import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.BadgeView;

import java.util.List;
import java.util.Map;

final class ProductView extends ProductContract.View{
    private BadgeView mBadgeView;
    private RefreshProgressWebView mRefProView;
    @Override
    void init() {
        mBadgeView = new BadgeView(mContext);
        mRefProView = (RefreshProgressWebView) getView();
    }

    @Override
    void setWebViewCallback(WebViewCallback webViewCallback) {
        mRefProView.setWebViewCallback(webViewCallback);
    }

    @Override
    void setRefreshCallback(RefreshCallback refreshCallback) {
        mRefProView.setRefreshCallback(refreshCallback);
    }

    @Override
    void registerJsHandler(List<String> handlersName, JsHandler jsHandler) {
        mRefProView.registerJsHandler(handlersName, jsHandler);
    }

    @Override
    void setCookies(String url, Map<String, String> cookies) {
        mRefProView.setCookies(url, cookies);
    }

    @Override
    void setUA(Map<String, String> ua) {
        mRefProView.setUA(ua);
    }

    @Override
    void load(String url) {
        mRefProView.load(url);
    }

    @Override
    void stopLoading() {
        mRefProView.stopLoading();
    }

    @Override
    public void close() {
        // Tolerates a view that was never initialised, and stops loading before destroying the web
        // view; then the base class finishes closing.
        if(ObjectUtil.nonNull(mRefProView)){
            mRefProView.stopLoading();
            mRefProView.destroy();
        }
        super.close();
    }
}
