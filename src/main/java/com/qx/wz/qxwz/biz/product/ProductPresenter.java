/*
 * Drives the embedded product web page and the cart count. subscribe must run after a view is
 * attached: it sets the web view's user agent, cookies, callbacks and three JavaScript handlers,
 * then loads the page. Bridge messages for buy-now or free trial open native screens with the
 * product id. URLs matching the intercept list open in WebViewActivity instead, and load errors
 * remember the failed URL so reload can retry it. On resume or pull-to-refresh, a logged-in user's
 * count is fetched and posted on the EventBus as an EventShopCart.
 */
package com.qx.wz.qxwz.biz.product;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.jsbridge.BaseRefreshCallback;
import com.qx.wz.jsbridge.BaseWebViewCallback;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.ProgressWebView;
import com.qx.wz.jsbridge.internal.CallBackFunction;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ProductCount;
import com.qx.wz.qxwz.bean.eventbus.EventShopCart;
import com.qx.wz.qxwz.biz.common.net.QxMaybeObserver;
import com.qx.wz.qxwz.biz.shopping.ShoppingActivity;
import com.qx.wz.qxwz.biz.shopping.ordertry.OrderTryActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class ProductPresenter extends ProductContract.Presenter {
    private Context mContext;
    private ProductView mProductView;
    private ProductDataRepository mRepository;
    /**
     * URL of the last failed load, set only in onLoadError. It stays null until then, so reload
     * does nothing but refresh cookies.
     */
    private String mCurrentUrl;
    /**
     * Substrings tested by isShouldInterceptUrl. With one entry, any URL containing a product.html
     * query string is intercepted.
     */
    private static final String[] SHOULD_INTERCEPT_URLS = new String[]{
            "product.html?"
    };

    public ProductPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void subscribe() {
        // The repository is created here, not in the constructor, so every method that uses
        // mRepository depends on subscribe having run first.
        mRepository = new ProductDataRepository();
        mProductView = getMvpView();
        mProductView.init();
        mProductView.setUA(mRepository.getUA());
        mProductView.setCookies(".shop-site.example", mRepository.getCookies());
        mProductView.setWebViewCallback(new ProductWebViewCallback());
        mProductView.setRefreshCallback(new ProductRefreshCallback());
        // These names match isCareHandler. A name added in only one of the two places is either
        // delivered and ignored, or never registered.
        List<String> jsHandlerNames = new ArrayList<>(2);
        jsHandlerNames.add("bz_shop_buynow");
        jsHandlerNames.add("cm_set_rightbar");
        jsHandlerNames.add("bz_page_free_trial");
        mProductView.registerJsHandler(jsHandlerNames, new ProductJsHandler());
        mProductView.load("https://m.shop-site.example/product.html?embed=app");
    }

    private void acquireProductCount(){
        // When logged out, no request is made and no EventShopCart is posted.
        if(ConfigUtil.isLogin()){
            Map<String, String> params = getParams();
            doAcquireProductCount(params);
        }
    }

    private void doAcquireProductCount(Map<String, String> params) {
        // Counts below 1 are filtered out, which leaves the Maybe empty. A count of 3 reaches
        // onSucceed and posts EventShopCart(3), while a count of 0 reaches onComplete and posts
        // EventShopCart(0). Failures are only logged.
        mRepository.getProductCount(params)
                .map(new Function<ProductCount, Integer>() {
                    @Override
                    public Integer apply(@NonNull ProductCount productCount) throws Exception {
                        return productCount.getCount();
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(@NonNull Integer integer) throws Exception {
                        return integer >= 1;
                    }
                })
                .subscribe(new QxMaybeObserver<Integer>() {
                    @Override
                    public void onSucceed(Integer integer) {
                        Logger.d("onSucceed: " + integer);
                        showProductCount(integer);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        Logger.e("onFailed: " + e);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete");
                        hideProductCount();
                    }
                });
    }

    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>(1);
        params.put("token", ConfigUtil.getToken());
        return params;
    }

    @Override
    void showProductCount(int productCount) {
        // Listeners of EventShopCart receive the count; hideProductCount sends 0 through the same
        // event.
        EventBus.getDefault().post(new EventShopCart(productCount));
    }

    @Override
    void hideProductCount() {
        EventBus.getDefault().post(new EventShopCart(0));
    }

    @Override
    void onResume() {
        acquireProductCount();
    }

    private boolean isCareHandler(String handlerName) {
        return "bz_shop_buynow".equals(handlerName) || "cm_set_rightbar".equals(handlerName) || "bz_page_free_trial".equals(handlerName);
    }

    private void handleJsResponse(String handlerName, String responseData) {
        Logger.d("handleJsResponse");
        if (isCareHandler(handlerName)) {
            handleJsResponseData(handlerName, responseData);
        }
    }

    /**
     * Every handled message stops page loading first, even when the data is blank or cannot be
     * parsed. cm_set_rightbar passes isCareHandler but has no branch below, so it only stops
     * loading.
     */
    private void handleJsResponseData(String handlerName, String responseData) {
        Logger.d("handleJsResponseData: " + responseData);
        stopLoading();
        if(!StringUtil.isBlank(responseData)){
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if("bz_shop_buynow".equals(handlerName)){
                    // optInt yields 0 when productId is absent or cannot be converted, and the > 0
                    // check then opens nothing.
                    int productId = jsonObject.optInt("productId");
                    if (productId > 0) {
                        Logger.d("立即购买: " + productId);
                        Intent intent = new Intent(mContext, ShoppingActivity.class);
                        intent.putExtra("PRODUCTID", productId);
                        IntentUtil.startActivity(mContext, intent);
                    }
                }else if("bz_page_free_trial".equals(handlerName)){
                    int productId = jsonObject.optInt("productId");
                    if (productId > 0) {
                        Logger.d("免费试用: " + productId);
                        // Free trial needs a login; a logged-out user is sent to the login flow
                        // instead of the trial screen.
                        if(ConfigUtil.isLogin()){
                            Intent intent = new Intent(mContext, OrderTryActivity.class);
                            intent.putExtra("PRODUCTID", productId);
                            IntentUtil.startActivity(mContext, intent);
                        }else{
                            ConfigUtil.goLogin(mContext);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    void stopLoading(){
        mProductView.stopLoading();
    }

    @Override
    boolean isShouldInterceptUrl(String url){
        // Plain substring test: a link ending in product.html?id=5 matches, while product.html
        // without a query string does not.
        boolean isIntercept = false;
        for(int i = 0; i< SHOULD_INTERCEPT_URLS.length; i++){
            if(url.contains(SHOULD_INTERCEPT_URLS[i])){
                isIntercept = true;
                break;
            }
        }
        return isIntercept;
    }

    @Override
    void reload() {
        // Cookies are reapplied before the retry, so the request carries the repository's current
        // cookies.
        mProductView.setCookies("https://m.shop-site.example/product.html", mRepository.getCookies());
        if (mCurrentUrl != null) {
            mProductView.load(mCurrentUrl);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Closing the view stops and destroys the web view, so no load should follow.
        mProductView.close();
    }

    private class ProductWebViewCallback extends BaseWebViewCallback{
        @Override
        public boolean shouldOverrideUrlLoading(ProgressWebView progressWebView, String url) {
            // Returning true keeps the embedded web view from navigating. The URL opens in
            // WebViewActivity instead, with a flag asking it to fetch the product count.
            boolean isIntercept = isShouldInterceptUrl(url);
            if(isIntercept){
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("NEED_ACQUIRE_PRODUCT_COUNT", true);
                IntentUtil.startActivity(mContext, intent);
            }
            return isIntercept;
        }

        @Override
        public void onLoadError(ProgressWebView progressWebView, int errorCode, String description, String url) {
            Logger.e("onLoadError: code: " + errorCode + "   des: " + description);
            // Loads an empty URL in place of the failed page.
            mProductView.load("");
            // URLs containing yy: are not kept, so reload retries the most recent other failed
            // URL.
            if(!url.contains("yy:")){
                mCurrentUrl = url;
                Logger.d("onLoadError   mCurrentUrl: "+mCurrentUrl);
            }
            ConfigUtil.checkErrorNetworkOrSystemWebview(errorCode, "ProductFragment");
        }
    }

    private class ProductRefreshCallback extends BaseRefreshCallback{
        @Override
        public Map<String, String> onRefreshBegin() {
            acquireProductCount();
            return mRepository.getCookies();
        }
    }

    private class ProductJsHandler implements JsHandler{
        @Override
        public void onHandler(String handlerName, String responseData, CallBackFunction mCallBackFunction) {
            Logger.d("handlerName:" + handlerName + "\n" + "  responseData: " + responseData);
            handleJsResponse(handlerName, responseData);
        }
    }
}
