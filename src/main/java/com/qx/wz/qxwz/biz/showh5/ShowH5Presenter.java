/*
 * Drives an embedded web page: it picks the title bar's right-hand icon, gives the web view the
 * repository's user agent and cookies, registers the bridge event names the page may raise, and
 * loads the current URL. setupFiled() casts the base class's view and repository fields to the
 * page-specific types, and every later step of subscribe() uses those casts. Page events come in
 * through ShowH5JsHandler, are filtered by isCareHandler() and are sent by name to the view.
 * Navigation callbacks keep mCurrentUrl and mBtnType in step, so rightClick() knows what the icon
 * stands for. A file-chooser request keeps its callback in uploadMessageAboveL until
 * onResultInfo() delivers the picked URIs.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qx.wz.jsbridge.BaseRefreshCallback;
import com.qx.wz.jsbridge.BaseWebViewCallback;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.ProgressWebView;
import com.qx.wz.jsbridge.internal.CallBackFunction;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.base.h5.BaseH5Presenter;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowH5Presenter extends BaseH5Presenter {
    /**
     * Typed copies of the base class's view and repository fields, filled in by setupFiled()
     * during subscribe().
     */
    private ShowH5View mShowH5View;
    private ShowH5DataRepository mRepository;

    /**
     * Set once by the constructor and read only by setupH5View() to pick the first right-hand
     * icon.
     */
    boolean mNeedAcquireProductCount;
    boolean mNeedHideRightIcon;
    /**
     * Codes held in mBtnType that tell rightClick() which action the right-hand icon currently
     * stands for.
     */
    private static final int RIGHT_BAR_BTN_TYPE_UNKNOWN = -1;
    private static final int RIGHT_BAR_BTN_TYPE_QUESTION = 0;
    private static final int RIGHT_BAR_BTN_TYPE_SHARE = 1;
    private static final int RIGHT_BAR_BTN_TYPE_SHOPPING_CART = 3;
    private static final String RIGHT_BAR_BTN_TYPE = "btnType";
    private static final String RIGHT_BAR_ACTION_NAME = "actionName";
    private static final String RIGHT_BAR_ACTION_NAME_SHOW_REDEEM = "showRedeemUsedTips";
    private static final String RIGHT_BAR_ACTION_NAME_SHOW_COUPON = "showCouponUsedTips";
    /**
     * URLs with this prefix are local files; loadUrl() checks for them before the first load.
     */
    private static final String URL_LOCAL_PREFIX = "file:///";
    private Activity mActivity;
    /**
     * Starts as UNKNOWN and is reassigned in onLoadBegin() for each page that starts loading.
     */
    private int mBtnType;
    private String mActionName;
    /**
     * Read only by rightClick() for the share case; while it is null, that click does nothing.
     */
    private JSONObject mShareObj;

    /**
     * Only stores its arguments; nothing is shown or loaded until subscribe() runs.
     */
    public ShowH5Presenter(Activity activity, String url, boolean needAcquireProductCount, boolean needHideRightIcon) {
        mActivity = activity;
        mCurrentUrl = url;
        mNeedAcquireProductCount = needAcquireProductCount;
        mNeedHideRightIcon = needHideRightIcon;
        mBtnType = RIGHT_BAR_BTN_TYPE_UNKNOWN;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Order matters: the fields are cast before the view is touched, and the user agent,
        // cookies and callbacks are in place before the bridge is registered and the first URL is
        // loaded. That way the first request already carries the repository's cookies.
        setupFiled();
        setupH5View();
        setupCallback();
        setupJSHandler();
        loadUrl();
    }

    /**
     * Throws ClassCastException if the base class holds a view or repository of another type.
     */
    private void setupFiled() {
        mShowH5View = (ShowH5View) mBaseH5View;
        mRepository = (ShowH5DataRepository) mBaseH5DataRepository;

    }

    private void setupH5View() {
        // Hiding wins over the cart. With both flags true, the icon is hidden. mBtnType is left as
        // it is, so a tap before the first onLoadBegin() falls to the UNKNOWN case.
        if (mNeedHideRightIcon) {
            mShowH5View.hideRightIcon();
        } else if (mNeedAcquireProductCount) {
            mShowH5View.showShoppingCart();
        } else {
            mShowH5View.showQuestion();
        }
    }

    private void setupCallback() {

        // The cookies are tied to the initial URL. shouldOverrideUrlLoading() and reload() later
        // set them again for whichever page is current.
        mBaseH5View.setUA(mRepository.getUA());

        mBaseH5View.setCookies(mCurrentUrl, mRepository.getCookies());

        mBaseH5View.setWebViewCallback(new ShowH5WebViewCallback());

        mBaseH5View.setRefreshCallback(new ShowH5RefreshCallback());
    }

    /**
     * These names must match the ones in isCareHandler(). An event registered here but missing
     * there reaches the handler and is then ignored.
     */
    private void setupJSHandler() {
        // A capacity of 16 holds the 15 names below without growing.
        List<String> jsList = new ArrayList<>(16);
        jsList.add("cm_alt_login");
        jsList.add("cm_alt_web");
        jsList.add("bz_page_free_trial");
        //未实现
        jsList.add("bz_page_qxwz_introduce");
        jsList.add("cm_alt_share_panel");
        jsList.add("bz_order_pay");
        jsList.add("bz_order_list");
        jsList.add("cm_token_expired");
        jsList.add("cm_session_expired");
        jsList.add("cm_web_back");
        jsList.add("cm_web_close");
        jsList.add("cm_web_dial");
        jsList.add("cm_web_mailto");
        jsList.add("cm_web_closerefresh");
        jsList.add("cm_web_openrefresh");

        // A single ShowH5JsHandler instance receives every registered event.
        mBaseH5View.registerJsHandler(jsList, new ShowH5JsHandler());
    }

    private void loadUrl() {
        if (mCurrentUrl.startsWith(URL_LOCAL_PREFIX) || mCurrentUrl.contains("https://www.provider.example/map-cover.html")) {
            mShowH5View.setRefreshEnable(false);
        } else {
            mShowH5View.setRefreshEnable(false);
        }
        // Either branch above turns pull-to-refresh off before the first load.
        mShowH5View.load(mCurrentUrl);
    }

    /**
     * 提供一个对 handName进行判断的统一处理机制
     *
     * @param handlerName
     * @param responseData
     */
    @Override
    public void handleJsResponse(String handlerName, String responseData) {

        Logger.d("handleJsResponse");
        // Events not in the care list are only logged and go no further.
        if (isCareHandler(handlerName)) {
            handleJsResponseData(handlerName, responseData);
        }

    }


    /**
     * 是否为本页需要处理的js事件
     *
     * @param handlerName js事件名
     */
    private boolean isCareHandler(String handlerName) {
        // Plain equality checks, so a null or differently cased name returns false.
        return "cm_alt_login".equals(handlerName) ||
                "cm_alt_web".equals(handlerName) ||
                "bz_page_free_trial".equals(handlerName) ||
                "bz_page_qxwz_introduce".equals(handlerName) ||
                "cm_alt_share_panel".equals(handlerName) ||
                "bz_order_pay".equals(handlerName) ||
                "bz_order_list".equals(handlerName) ||
                "cm_token_expired".equals(handlerName) ||
                "cm_session_expired".equals(handlerName) ||
                "cm_web_back".equals(handlerName) ||
                "cm_web_close".equals(handlerName) ||
                "cm_web_dial".equals(handlerName) ||
                "cm_web_mailto".equals(handlerName) ||
                "cm_web_closerefresh".equals(handlerName) ||
                "cm_web_openrefresh".equals(handlerName);
    }

    @Override
    public void handleJsResponseData(String handlerName, String responseData) {
        // Events that need no payload are handled first and return early. After that, a blank
        // payload sends the user to login, the text is parsed, an empty object or a non-blank
        // "source" field sends to login, and only then is the event sent by name.
        try {


            //处理js自定义的事件
            if (StringUtil.isNotBlank(handlerName)){

                if ("cm_token_expired".equals(handlerName)){
                    mShowH5View.handTokenExpire();
                    return;
                }

                if ("cm_web_back".equals(handlerName)) {
                    mShowH5View.goBack();
                    return;
                }

                if ("cm_web_close".equals(handlerName)) {
                    mShowH5View.goClose();
                    return;
                }

                //关闭刷新
                if ("cm_web_closerefresh".equals(handlerName)) {
                    mShowH5View.setRefreshEnable(false);
                    return;
                }

                //打开刷新
                if ("cm_web_openrefresh".equals(handlerName)) {
                    mShowH5View.setRefreshEnable(false);
                    return;
                }
            }
            // Any payload-carrying event with blank data stops loading and opens login. For
            // example, cm_alt_web with "" opens login and never reaches handCmWeb().
            if (StringUtil.isBlank(responseData)) {
                   mShowH5View.stopLoading();
                   Logger.d("登录: " + responseData);
                   RNJumpUtil.goLogin(null);
                   return;
            }


            // Malformed JSON throws a JSONException. The catch below prints the stack trace, and
            // nothing else happens.
            JSONObject jsonObject = new JSONObject(responseData);

            if (ObjectUtil.isNull(jsonObject)) {
                Logger.e("jsonObject: " + jsonObject);
                return;
            }

            Logger.d("handlerName: " + handlerName);



            // A payload of "{}" goes to handErrorJs(), which also stops loading and opens login.
            if (jsonObject.length() == 0){
                mShowH5View.handErrorJs();
                return;
            }

            //未登录：统一处理
            String source = jsonObject.optString("source");
            // A non-blank "source" field ends handling here for every event name. For example,
            // {"source":"x"} on bz_order_pay opens login instead of the pay desk.
            if (StringUtil.isNotBlank(source)){
                mShowH5View.handUnNotSource(source);
                return;
            }
            // Names with no branch below fall through without any action.
            if ("cm_alt_login".equals(handlerName)) {
                mShowH5View.handLogin(jsonObject);

            } else if ("cm_alt_web".equals(handlerName)) {
                mShowH5View.handCmWeb(jsonObject);

            }else if ("bz_page_free_trial".equals(handlerName)){
                mShowH5View.handFreeTrial(jsonObject);
            }else if ("bz_page_qxwz_introduce".equals(handlerName)){
                mShowH5View.handIntroduce();
            }else if ("bz_order_pay".equals(handlerName)) {
                mShowH5View.showPaydesk(jsonObject);

            } else if ("cm_alt_share_panel".equals(handlerName)) {

                handshare(jsonObject);
            } else if ("cm_session_expired".equals(handlerName)) {
                mShowH5View.handSessionExpired();

            } else if ("bz_order_list".equals(handlerName)) {

                mShowH5View.go2OrderList(jsonObject);

            } else if ("cm_web_dial".equals(handlerName)) {

                mShowH5View.doDialPhone(jsonObject);

            } else if ("cm_web_mailto".equals(handlerName)) {

                mShowH5View.doMailto(jsonObject);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled in by handshare() and used once by uploadSharedActivityId(), which then clears it.
     */
    private String mActivityId;

    /**
     * The activity id is recorded even when "type" is empty, but the share UI opens only for a
     * non-empty type. For example, {"activityId":"a1"} stores "a1" and shows nothing.
     */
    private void handshare(JSONObject jsonObject) {


        String type = jsonObject.optString("type");
        mActivityId = jsonObject.optString("activityId");
        if (!TextUtils.isEmpty(type)) {
            mShowH5View.handContentShare(jsonObject);

        }
    }

    @Override
    public void onShareInfoSuccess(ShareInfo shareInfo) {

        // A null share info is ignored, so no dialog opens.
        if (ObjectUtil.nonNull(shareInfo)) {
            mShowH5View.handShareDialog(shareInfo);
        }
    }

    @Override
    public void onShareInfoFail(RxException e) {

    }

    // Title bar clicks as ShowH5Presenter_ViewBinding wires them (ShowH5View binds its own).
    void goBack() { mShowH5View.goBack(); }
    void finish() { mActivity.finish(); }
    /**
     * Shares the same path as the view's right-icon tap.
     */
    void onRightClick() { rightClick(); }

    public void rightClick() {

        Logger.d("onRightClick: " + mBtnType + " mCurrentUrl: " + mCurrentUrl);
        //兑换券 ：使用说明
        if (mCurrentUrl.contains("coupon") || mCurrentUrl.contains("112609020")) {

        } else if (mCurrentUrl.contains("redeem-code")) {//服务码 ：使用说明

        } else {
            switch (mBtnType) {
                case RIGHT_BAR_BTN_TYPE_QUESTION:

                    break;
                case RIGHT_BAR_BTN_TYPE_SHARE:
                    JSONObject shareObj = mShareObj;
                    if (ObjectUtil.nonNull(shareObj)) {
                        // The share case re-runs handshare() with the stored object, which also
                        // resets mActivityId from it.
                        handshare(shareObj);
                    }
                    break;
                case RIGHT_BAR_BTN_TYPE_SHOPPING_CART:
                    RNJumpUtil.goShoppingCart();
                    break;
                case RIGHT_BAR_BTN_TYPE_UNKNOWN:

                    break;
            }
        }
    }

    /**
     * The web view's pending file-chooser callback. It is set by onShowFileChooser() and cleared
     * after onActivityResultAboveL() answers it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code passed to startActivityForResult() for the chooser.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10086;

    private class ShowH5RefreshCallback extends BaseRefreshCallback {
        @Override
        public Map<String, String> onRefreshBegin() {
            // Each pull-to-refresh takes a fresh cookie map from the repository.
            return mRepository.getCookies();
        }

    }

    private class ShowH5WebViewCallback extends BaseWebViewCallback {

        @Override
        public void onLoadBegin(ProgressWebView web, String url) {
            Logger.d("shouldOverrideUrlLoading   url: " + url);
            if (!url.contains("yy:")
                    && !url.contains("bmtj:")
                    && !url.startsWith("qxapp://")) {
                mCurrentUrl = url;
                Logger.d("shouldOverrideUrlLoading   mCurrentUrl: " + mCurrentUrl);

            }

            Logger.d("onLoadBegin: "+mCurrentUrl);

            // The first match wins. For example, ".../product/coupon" gets the cart, because
            // "product" is checked before "coupon".
            if (mCurrentUrl.contains("product")) {
                mBtnType = RIGHT_BAR_BTN_TYPE_SHOPPING_CART;
                mShowH5View.showShoppingCart();
            } else if (mCurrentUrl.contains("coupon") || mCurrentUrl.contains("112609020")) {

                mShowH5View.showQuestion();
                mBtnType = RIGHT_BAR_BTN_TYPE_QUESTION;

            } else if (mCurrentUrl.contains("redeem-code")) {
                mShowH5View.showQuestion();
                mBtnType = RIGHT_BAR_BTN_TYPE_QUESTION;
            } else {

                // The icon is hidden and reset to UNKNOWN only when the raw URL has no "yy:". For
                // a yy: URL, the previous icon and type stay.
                if (!url.contains("yy:")) {

                    mShowH5View.hideRightIcon();
                    mBtnType = RIGHT_BAR_BTN_TYPE_UNKNOWN;
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(ProgressWebView web, String url) {
            Logger.d("shouldOverrideUrlLoading   url: " + url);
            // The same filter as onLoadBegin(), so a scheme URL never replaces the current page.
            if (!url.contains("yy:")
                    && !url.contains("bmtj:")
                    && !url.startsWith("qxapp://")) {
                mCurrentUrl = url;
                Logger.d("shouldOverrideUrlLoading   mCurrentUrl: " + mCurrentUrl);

            }

            // Cookies are set again for the current page before each navigation is decided.
            mShowH5View.setCookies(mCurrentUrl, mRepository.getCookies());

            if (url.startsWith("qxapp://")) {
                Dispatcher.routerDispatcher(mActivity, url);
                return true;
            }

            return super.shouldOverrideUrlLoading(web, url);
        }

        @Override
        public void onReceivedTitle(ProgressWebView web, String title) {
            mShowH5View.showTitle(title);
        }

        @Override
        public void onLoadError(ProgressWebView web, int errorCode, String description, String failingUrl) {
            Logger.e("onLoadError: code: " + errorCode + "   des: " + description);
            // The view is cleared with an empty load first. Then the failing page is recorded as
            // current, so reload() retries it.
            mShowH5View.load("");
            if (!failingUrl.contains("yy:")
                    && !failingUrl.contains("bmtj:")
                    && !failingUrl.startsWith("qxapp://")) {
                mCurrentUrl = failingUrl;
                Logger.d("onLoadError   mCurrentUrl: " + mCurrentUrl);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public void onLoading(ProgressWebView webView, int newProgress) {


            // The back icon is updated on every progress tick, so it follows the web view's
            // history as pages load.
            if (mShowH5View.canGoBack()) {
                mShowH5View.showBack();
            } else {
                mShowH5View.hideBack();
            }
            super.onLoading(webView, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (callback != null) {
                Logger.d("xxxxx showH5Presenter onGeolocationPermissionsShowPrompt false false");
                // Geolocation is refused, and the refusal is not remembered, so the page can ask
                // again.
                callback.invoke(origin, false, false);
            }
        }

    }

    private void openImageChooserActivity() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
        mActivity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private class ShowH5JsHandler implements JsHandler {


        @Override
        public void onHandler(String handlerName, String responseData, CallBackFunction function) {
            Logger.d("handlerName:" + handlerName + "\n  responseData: " + responseData);
            handleJsResponse(handlerName, responseData);
        }
    }

    @Override
    public void reload() {
        mShowH5View.setCookies(mCurrentUrl, mRepository.getCookies());
        mShowH5View.load(mCurrentUrl);
    }

    @Override
    public void uploadSharedActivityId() {
        // The upload needs a logged-in user, a non-blank id from the last share event and a
        // repository. The id is cleared afterwards, so each share is reported once.
        if (ConfigUtil.isLogin()&& StringUtil.isNotBlank(mActivityId)&&ObjectUtil.nonNull(mRepository)) {
            mRepository.uploadSharedActivityId(mActivityId, this);
            mActivityId = null;
        }
    }

    @Override
    public void onResultInfo(int resultCode, Intent data) {
        // A result with no pending chooser callback is dropped.
        if (uploadMessageAboveL == null)
            return;

        onActivityResultAboveL(resultCode, data);

    }

    /**
     * Multi-selection through ClipData wins over the single data string. For example, two picked
     * files give a two-element array, and one file with only a data string gives one element. A
     * cancel or a missing intent passes null, which tells the web view nothing was chosen. The
     * callback is then cleared so it is answered only once.
     */
    private void onActivityResultAboveL(int resultCode, Intent intent) {
        if (uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null && results == null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

}
