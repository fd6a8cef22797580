/*
 * Declares the MVP contract for the H5 web page screen. View lists what a presenter can ask of the
 * page: loading URLs, back navigation, title bar icons, cookies, user agent, JS handler
 * registration and refresh. Presenter lists the calls the page makes into it, such as JS
 * responses, reload and onResume. The presenter is typed against ShowH5View.
 */
package com.qx.wz.qxwz.biz.showh5;

import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.List;
import java.util.Map;

interface ShowH5Contract extends IContract {


    abstract class View extends BaseView {


        abstract void goBack();

        abstract boolean canGoBack();

        abstract void load(String url);

        abstract void init();

        abstract void showCopyWriterData(String key, String data);

        abstract void showBadge();

        abstract void hideBadge();

        abstract void showToast(String msg);

        abstract void showShoppingCart();

        // 显示标题
        abstract void showTitle(String title);

        // 展示问号图标
        abstract void showQuestion();

        /**
         * One handler is registered for every name in the list.
         */
        abstract void registerJsHandler(List<String> handlerNames, JsHandler handler);

        abstract void setWebViewCallback(WebViewCallback webViewCallback);

        /**
         * Cookies are given per URL as a name-to-value map.
         */
        abstract void setCookies(String url, Map<String, String> cookies);

        abstract void setUA(Map<String, String> ua);

        abstract void stopLoading();

        abstract void hideBack();

        abstract void showBack();

        abstract void hideRightIcon();

        abstract void setRefreshCallback(RefreshCallback callback);

        abstract void setRefreshEnable(boolean enable);
    }

    /**
     * Typed with ShowH5View rather than the abstract View declared above.
     */
    abstract class Presenter extends BasePresenter<ShowH5View> {

        abstract void showShoppingCart();

        abstract void handleJsResponse(String url, String jsonString);

        abstract void handleJsResponseData(String url, String data);

        abstract void reload();

        // 是否关注的handler
        abstract boolean isCareHandler(String handlerName);

        abstract void onResume();
    }
}
