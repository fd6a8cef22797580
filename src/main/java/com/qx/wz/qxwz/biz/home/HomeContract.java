/*
 * Sets out the view and presenter roles for the home screen's web page. The view side wraps a
 * refreshable web view: it takes callbacks, JS handler names, cookies and the user agent, and
 * loads urls. The presenter side decides which JS handler names it acts on and which urls it
 * intercepts, and reloads the current page.
 */
package com.qx.wz.qxwz.biz.home;

import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.List;
import java.util.Map;

interface HomeContract extends IContract {

    abstract class View extends BaseView {

        abstract void setWebViewCallback(WebViewCallback webViewCallback);

        abstract void setRefreshCallback(RefreshCallback refreshCallback);

        abstract void registerJsHandler(List<String> handlersName, JsHandler jsHandler);

        abstract void setCookies(String url, Map<String, String> cookies);

        abstract void setUA(Map<String, String> ua);

        abstract void init();

        abstract void load(String url);

        abstract void stopLoading();

        abstract void updateUrl(String currentUrl);
    }

    /**
     * Bound to the concrete HomeView type, so the presenter can call HomeView methods without
     * casts.
     */
    abstract class Presenter extends BasePresenter<HomeView> {

        abstract boolean isCareHandler(String handlerName);

        abstract void handleJsResponse(String handlerName, String responseData);

        abstract void handleJsResponseData(String handlerName, String responseData);

        abstract void reload();

        abstract boolean isShouldInterceptUrl(String url);
    }
}
