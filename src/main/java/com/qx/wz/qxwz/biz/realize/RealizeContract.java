/*
 * Declares the two roles for a screen that shows one web page. The view side wraps a web widget
 * with cookie, user-agent, callback and load operations. The presenter side adds reload to the
 * shared presenter base, which is typed to RealizeView.
 */
package com.qx.wz.qxwz.biz.realize;

import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.Map;

interface RealizeContract extends IContract {

    abstract class View extends BaseView {
        /**
         * RealizeView fetches its widget here, so this must run before the other methods below.
         */
        abstract void init();

        abstract void setCookies(String url, Map<String, String> cookies);

        abstract void setUA(Map<String, String> uaHeaders);

        abstract void setWebViewCallback(final WebViewCallback callback);

        abstract void setRefreshCallback(final RefreshCallback callback);

        abstract void load(String url);
    }

    abstract class Presenter extends BasePresenter<RealizeView> {
        abstract void reload();
    }
}
