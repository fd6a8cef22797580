/*
 * Declares the two halves of the product screen's MVP pair. The view wraps a refreshable web view:
 * user agent, cookies, JavaScript handlers, callbacks and loading. The presenter is typed to the
 * concrete ProductView; it reacts to resume, reload and URL interception, and it reports the cart
 * product count.
 */
package com.qx.wz.qxwz.biz.product;

import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.List;
import java.util.Map;

interface ProductContract extends IContract {

    abstract class View extends BaseView {
        /**
         * Must run before the other view methods, because ProductView sets up its web view
         * reference here.
         */
        abstract void init();

        abstract void registerJsHandler(List<String> handlersName, JsHandler jsHandler);

        abstract void setUA(Map<String, String> ua);

        abstract void setCookies(String url, Map<String, String> cookies);

        abstract void setRefreshCallback(RefreshCallback observing);

        abstract void setWebViewCallback(WebViewCallback webViewCallback);

        abstract void load(String url);

        abstract void stopLoading();
    }

    abstract class Presenter extends BasePresenter<ProductView> {
        abstract void showProductCount(int productCount);

        abstract void hideProductCount();

        abstract void onResume();

        /**
         * Returns true for URLs that the presenter opens in another screen instead of the embedded
         * page.
         */
        abstract boolean isShouldInterceptUrl(String url);

        abstract void reload();
    }
}
