/*
 * MVP contract for the in-app H5 page. View lists what a presenter may ask of the screen: web view
 * setup, loading, navigation, title and buttons, toasts and closing. Presenter lists the lifecycle
 * and JavaScript-reply hooks. Presenter is typed on the concrete BaseH5View rather than on View,
 * so presenters can reach its fields directly.
 */
package com.qx.wz.qxwz.base.h5;

import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.List;
import java.util.Map;

public interface BaseH5Contract extends IContract {
    abstract class View extends BaseView {

        public abstract void init();

        public abstract void setWebViewCallback(WebViewCallback webViewCallback);

        public abstract void setRefreshCallback(RefreshCallback refreshCallback);

        /**
         * A single handler receives every bridge name in the list.
         */
        public abstract void registerJsHandler(List<String> jsHandlers, JsHandler jsHandler);

        public abstract void setCookies(String url, Map<String, String> cookies);

        public abstract void setUA(Map<String, String> ua);

        public abstract void setRefreshEnable(boolean enableRefresh);

        public abstract void load(String url);

        public abstract void showTitle(String title);

        public abstract boolean canGoBack();

        public abstract void hideBack();

        public abstract void showBack();

        public abstract void goBack();

        public abstract void stopLoading();

        public abstract void hideRightIcon();

        public abstract void showToast(String message);

        public abstract void goClose();
    }

    /**
     * BasePresenter is bound to BaseH5View, so attachView expects that class or a subclass.
     */
    abstract class Presenter extends BasePresenter<BaseH5View> {

        public abstract void onResume();

        public abstract void reload();

        public abstract void handleJsResponse(String recvTag, String args);

        public abstract void handleJsResponseData(String recvTag, String data);

        public abstract void uploadSharedActivityId();

    }
}
