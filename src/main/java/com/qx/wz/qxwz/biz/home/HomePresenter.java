/*
 * Presenter for the home web page. subscribe loads the user agent and cookies, installs url and
 * refresh callbacks, registers four JS handler names and loads the start page. JS messages for
 * those names are parsed as JSON and open native screens (purchase, free trial, introduction,
 * registration). Urls that match a fixed list open in a separate WebViewActivity; other urls are
 * remembered in mCurrentUrl, which reload returns to after an error or a logout. subscribe must
 * run first: the other methods read mHomeView and mRepository, which are assigned there.
 */
package com.qx.wz.qxwz.biz.home;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.jsbridge.BaseRefreshCallback;
import com.qx.wz.jsbridge.BaseWebViewCallback;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.ProgressWebView;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.jsbridge.internal.CallBackFunction;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.biz.realizeandnews.RealizeAndNewsActivity;
import com.qx.wz.qxwz.biz.register.RegisterActivity;
import com.qx.wz.qxwz.biz.shopping.ShoppingActivity;
import com.qx.wz.qxwz.biz.shopping.ordertry.OrderTryActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HomePresenter extends HomeContract.Presenter {

    // 需要拦截的url
    private static final String[] SHOULD_INTERCEPT_URLS = {"product.html", "params.html", "ap-cover.html", "://hd."};

    private Context mContext;
    /**
     * The last page url that was not intercepted or loaded in error, excluding urls containing
     * "yy:"; reload loads this url.
     */
    private String mCurrentUrl;
    private HomeDataRepository mRepository;
    private HomeView mHomeView;

    public HomePresenter(Context ctx) {
        mContext = ctx;
    }

    /**
     * Order matters: init caches the web view before the calls that configure it, and cookies and
     * callbacks are set before the first load.
     */
    @Override
    public void subscribe() {
        mRepository = new HomeDataRepository();
        mHomeView = getMvpView();
        mHomeView.init();
        mHomeView.setUA(mRepository.getUA());
        mHomeView.setCookies(".app.example", mRepository.getCookies());
        mMvpView.setWebViewCallback(new HomeWebViewCallback());
        mHomeView.setRefreshCallback(new HomeRefreshCallback());
        //注册JSBridge
        List<String> jsHandlerNames = new ArrayList<>(4);
        jsHandlerNames.add("bz_shop_buynow");
        jsHandlerNames.add("cm_alt_register");
        jsHandlerNames.add("bz_page_free_trial");
        jsHandlerNames.add("bz_page_qxwz_introduce");
        // These names must match isCareHandler, or messages for a registered name are ignored.
        mHomeView.registerJsHandler(jsHandlerNames, new HomeJsHandler());
        //设置首次加载URL
        mCurrentUrl = "https://m.app.example?embed=app";
        mHomeView.load(mCurrentUrl);
    }

    /**
     * Returns true only for the four names registered in subscribe; any other name, or null, gives
     * false.
     */
    @Override
    boolean isCareHandler(String handlerName) {
        if ("bz_shop_buynow".equals(handlerName) || "cm_alt_register".equals(handlerName)
                || "bz_page_free_trial".equals(handlerName)
                || "bz_page_qxwz_introduce".equals(handlerName)) {
            return true;
        }
        return false;
    }

    @Override
    void handleJsResponse(String handlerName, String responseData) {
        Logger.d("handleJsResponse");
        if (isCareHandler(handlerName)) {
            handleJsResponseData(handlerName, responseData);
        }
    }


    /**
     * The web view's loading is stopped first, even when the data is blank or not valid JSON, in
     * which case nothing else happens. The last branch covers cm_alt_register, the one cared name
     * not tested before it.
     */
    @Override
    void handleJsResponseData(String handlerName, String responseData) {
        Logger.d("handleJsResponserName: " + handlerName);
        Logger.d("handleJsResponseData: " + responseData);

        stopLoading();

        if (StringUtil.isBlank(responseData)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            if ("bz_shop_buynow".equals(handlerName)) {//立即购买
                // optInt gives 0 when the key is missing or not numeric, so a message without a
                // positive productId opens nothing.
                int productId = jsonObject.optInt("productId");
                if (productId > 0) {
                    Logger.d("立即购买: " + productId);
                    Intent mIntent = new Intent(mContext, ShoppingActivity.class);
                    mIntent.putExtra("PRODUCTID", productId);
                    IntentUtil.startActivity(mContext, mIntent);
                }
            } else if ("bz_page_free_trial".equals(handlerName)) {//免费试用
                int productId = jsonObject.optInt("productId");
                if (productId > 0) {
                    Logger.d("免费试用: " + productId);
                    // Logged-out users are sent to login rather than to the trial screen.
                    if (ConfigUtil.isLogin()) {
                        Intent mIntent = new Intent(mContext, OrderTryActivity.class);
                        mIntent.putExtra("PRODUCTID", productId);
                        IntentUtil.startActivity(mContext, mIntent);
                    } else {
                        ConfigUtil.goLogin(mContext);
                    }

                }

            } else if ("bz_page_qxwz_introduce".equals(handlerName)) {//首页跳转
                int page = jsonObject.optInt("tab");
                // A missing "tab" reads as 0 and opens page 0; {"tab":1} opens page 1, and
                // {"tab":2} does nothing.
                if (page == 0 || page == 1) {
                    Intent mIntent = new Intent(mContext, RealizeAndNewsActivity.class);
                    mIntent.putExtra("INTRODUCE_PAGE", page);
                    IntentUtil.startActivity(mContext, mIntent);
                }

            } else {//注册
                // {} opens registration with no extras; {"source":"x"} opens it with source "x"; a
                // non-empty object with a blank source opens nothing.
                if (jsonObject.length() == 0) {
                    Logger.d("现在注册");
                    IntentUtil.startActivity(mContext, RegisterActivity.class);
                    return;
                }
                String source = jsonObject.optString("source");
                if (StringUtil.isNotBlank(source)) {
                    Logger.d("现在注册: " + source);
                    Intent mIntent = new Intent(mContext, RegisterActivity.class);
                    mIntent.putExtra("source", source);
                    IntentUtil.startActivity(mContext, mIntent);
                }

            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; no screen is opened.
            e.printStackTrace();
        }
    }

    void stopLoading() {
        mHomeView.stopLoading();
    }

    /**
     * Plain substring match against the list, so url must be non-null; for example, any url
     * containing "product.html" is intercepted.
     */
    @Override
    boolean isShouldInterceptUrl(String url) {
        for (int i = 0; i < SHOULD_INTERCEPT_URLS.length; i++) {
            if (url.contains(SHOULD_INTERCEPT_URLS[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cookies are set again before loading, so a reload after logout or login sends the current
     * ones.
     */
    @Override
    void reload() {
        Logger.d("reload    currentUrl: " + mCurrentUrl);
        mHomeView.setCookies("https://m.app.example", mRepository.getCookies());
        mHomeView.load(mCurrentUrl);
    }

    private class HomeWebViewCallback extends BaseWebViewCallback {

        /**
         * Intercepted urls open WebViewActivity and return true; all others return false after
         * their cookies are refreshed.
         */
        @Override
        public boolean shouldOverrideUrlLoading(ProgressWebView view, String url) {
            boolean rc = false;
            Logger.d("shouldOverrideUrlLoading   url: " + url);
            if (isShouldInterceptUrl(url)) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("URL", url);
                // Only list entries 1 to 3 hide the right icon; a "product.html" url matches entry
                // 0 only, so it gets the product-count flag instead.
                if (isNeedHideRightIcon(url)) {
                    intent.putExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", true);
                } else {
                    intent.putExtra("NEED_ACQUIRE_PRODUCT_COUNT", true);
                }
                IntentUtil.startActivity(mContext, intent);
                rc = true;
            } else {
                mHomeView.setCookies(url, mRepository.getCookies());
                // Urls containing "yy:" are not stored, so reload never returns to one of them.
                if (!url.contains("yy:")) {
                    mCurrentUrl = url;
                    Logger.d("shouldOverrideUrlLoading   mCurrentUrl: " + mCurrentUrl);

                }
            }
            return rc;
        }

        /**
         * The failing url is kept as mCurrentUrl, so the retry button reloads the page that
         * failed.
         */
        @Override
        public void onLoadError(ProgressWebView webView, int errorCode, String description, String failingUrl) {
            Logger.e("onLoadError: code: " + errorCode + "   des: " + description);
            mHomeView.load("");

            if (!failingUrl.contains("yy:")) {
                mCurrentUrl = failingUrl;
                Logger.d("onLoadError   mCurrentUrl: " + mCurrentUrl);

            }
            // Passes the error code with this fragment's name; HomeFragment reacts to the network
            // and system error events by showing the matching panel.
            ConfigUtil.checkErrorNetworkOrSystemWebview(errorCode, "HomeFragment");
        }

    }

    private class HomeRefreshCallback extends BaseRefreshCallback {

        /**
         * When the web view has no back history, the stored url is reset to the start page before
         * the refresh.
         */
        @Override
        public void onRefreshing() {
            if (!((RefreshProgressWebView) mHomeView.getView()).canGoBack()) {
                mHomeView.updateUrl("https://m.app.example?embed=app");
            }
        }

        /**
         * Supplies fresh cookies each time a refresh starts.
         */
        @Override
        public Map<String, String> onRefreshBegin() {
            return mRepository.getCookies();
        }
    }

    boolean isNeedHideRightIcon(String url) {
        return url.contains(SHOULD_INTERCEPT_URLS[1]) || url.contains(SHOULD_INTERCEPT_URLS[2]) || url.contains(
                SHOULD_INTERCEPT_URLS[3]);
    }

    /**
     * close on the view stops and destroys the web view, so no presenter method that uses the view
     * may run after this.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mHomeView.close();
    }

    /**
     * The bridge callback is not used, so the page gets no reply; each message goes through the
     * isCareHandler filter.
     */
    private class HomeJsHandler implements JsHandler {
        @Override
        public void onHandler(String handlerName, String responseData, CallBackFunction function) {
            handleJsResponse(handlerName, responseData);
        }
    }
}
