/*
 * Drives the web page screen. subscribe must run first: it creates the repository, takes the
 * attached view, sets the user agent, cookies and both callbacks, and loads the first page,
 * remembering it in mCurrentUrl. reload and unsubscribe use the fields it sets. On a load error,
 * the failing page becomes the one to reload unless its URL contains either custom scheme marker,
 * and the error code is passed to ConfigUtil with the screen's name.
 */
package com.qx.wz.qxwz.biz.realize;

import com.qx.wz.jsbridge.BaseRefreshCallback;
import com.qx.wz.jsbridge.BaseWebViewCallback;
import com.qx.wz.jsbridge.ProgressWebView;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.Map;

final class RealizePresenter extends RealizeContract.Presenter {

    private RealizeDataRepository mRepository;
    private RealizeView mRealizeView;
    /**
     * The page that reload loads: the first page until a load error replaces it.
     */
    private String mCurrentUrl;

    @Override
    public void subscribe() {
        mRepository = new RealizeDataRepository();
        // 链接webview
        mRealizeView = getMvpView();
        // init must come before the setters, which forward to the widget it fetches.
        mRealizeView.init();
        mRealizeView.setUA(mRepository.getUA());
        mRealizeView.setCookies(".vendor.example", mRepository.getCookies());
        mRealizeView.setRefreshCallback(new RealizeRefreshCallback());
        mRealizeView.setWebViewCallback(new RealizeWebViewCallback());
        mCurrentUrl = "https://m.vendor.example/about-us.html?embed=app";
        mRealizeView.load(mCurrentUrl);
    }

    @Override
    void reload() {
        // Cookies are read again on every reload so current values are sent. mCurrentUrl starts as
        // the first page and is updated on a load error, so this reloads the last failed page.
        mRealizeView.setCookies("https://m.vendor.example/about-us.html", mRepository.getCookies());
        mRealizeView.load(mCurrentUrl);
    }

    @Override
    public void unsubscribe() {
        // After the base unsubscribe, the view's close stops loading and destroys the web widget.
        super.unsubscribe();
        mRealizeView.close();
    }

    private class RealizeWebViewCallback extends BaseWebViewCallback {

        @Override
        public void onLoadError(ProgressWebView webView, int errorCode, String errorText, String failingUrl) {
            Logger.e("onLoadError: code: " + errorCode + "   des: " + errorText);
            mRealizeView.load("");
            // custom scheme URLs are not remembered for reload
            if (!failingUrl.contains("yy:") && !failingUrl.contains("bmtj:")) {
                mCurrentUrl = failingUrl;
                Logger.d("onLoadError   mCurrentUrl: " + mCurrentUrl);
            }

            ConfigUtil.checkErrorNetworkOrSystemWebview(errorCode, "RealizeFragment");

        }
    }

    private class RealizeRefreshCallback extends BaseRefreshCallback {

        @Override
        public Map<String, String> onRefreshBegin() {
            // Each pull-to-refresh starts with cookies read fresh from the repository.
            return mRepository.getCookies();
        }
    }
}
