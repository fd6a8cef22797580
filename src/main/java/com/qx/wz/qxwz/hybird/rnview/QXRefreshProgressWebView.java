package com.qx.wz.qxwz.hybird.rnview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qx.wz.base.AppToast;
import com.qx.wz.base.EventClass;
import com.qx.wz.jsbridge.BaseRefreshCallback;
import com.qx.wz.jsbridge.BaseWebViewCallback;
import com.qx.wz.jsbridge.BridgeWebView;
import com.qx.wz.jsbridge.JavaHandler;
import com.qx.wz.jsbridge.JsHandler;
import com.qx.wz.jsbridge.MySwipeRefreshLayout;
import com.qx.wz.jsbridge.ProgressWebView;
import com.qx.wz.jsbridge.RefreshCallback;
import com.qx.wz.jsbridge.ScrollChangeListener;
import com.qx.wz.jsbridge.WebViewCallback;
import com.qx.wz.jsbridge.internal.CallBackFunction;
import com.qx.wz.jsbridge.internal.IRefreshProgressWebView;
import com.qx.wz.jsbridge.utils.CollectionUtil;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.bean.eventbus.EventDistributorsOpen;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.qxwz.bean.share.EventShareResult;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.partner.reward.views.ShareView;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.qxwz.hybird.RNResult;
import com.qx.wz.qxwz.hybird.RNValueManager;
import com.qx.wz.qxwz.hybird.paydesk.PayDeskManager;
import com.qx.wz.qxwz.util.AliPayUtil;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.qxwz.view.ControlCenterDialog;
import com.qx.wz.utils.JsonUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.Worker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the IRefreshProgressWebView contract. Web-view methods check mProView for null before
 * delegating, because destroy sets it to null; getBridgeView has no such check and needs a live
 * view.
 */
public class QXRefreshProgressWebView extends LinearLayout implements IRefreshProgressWebView {

    /**
     * load compares incoming URLs against this prefix to detect local file pages.
     */
    private static final String URL_LOCAL_PREFIX = "file:///";
    /**
     * Event name that sendCloseEvent emits to the React component through RCTEventEmitter.
     */
    private static final String NATIVE_ON_CLOSE = "onClose";
    private static final String JS_ON_CLOSE = "onClose";
    /**
     * Refresh container inflated from layout_refresh_progress_webview; it holds mProView and is
     * the sole child of this layout.
     */
    private MySwipeRefreshLayout mSwipeRefresh;
    /**
     * The wrapped web view; it becomes null after destroy, which is why most methods test it
     * first.
     */
    private ProgressWebView mProView;
    private ScrollChangeListener mScrollChangeListener;
    /**
     * Outer callback that InnerWebViewCallback forwards to after its own handling; initRepository
     * sets it to a ShowH5WebViewCallback.
     */
    private WebViewCallback mWebViewCallback;
    /**
     * Supplies cookies when a refresh begins and is told when it ends; initRepository sets it to a
     * ShowH5RefreshCallback.
     */
    private RefreshCallback mRefreshCallback;
    /**
     * mCookieDomain is the last target passed to setCookies and is reused by the pull-to-refresh
     * listener. mUrl is the page that reload and refresh load again; loads, navigation, errors and
     * refreshes update it, and destroy clears it.
     */
    private String mCookieDomain, mUrl;
    /**
     * Requested refresh state; the no-argument setRefreshEnable returns without acting while this
     * is false.
     */
    private boolean mSwipeRefreshEnabled = true;
    private RNControlCenterRepository mRNControlCenterRepository;
    private ReactContext mReactContext;
    private Activity mCurrentActivity;
    /**
     * Activity id from the latest share request, held until a successful EventShareResult arrives
     * so uploadSharedActivityId can report it.
     */
    private String mActivityId;
    /**
     * Kept in a field so the dialog's click listener can reach the value and dismiss it.
     */
    private ControlCenterDialog mCenterDialog;
    private JSONObject mShareObj;
    /**
     * Receives H5 payment results from the Alipay SDK. The reload and toast are posted through
     * Worker.postMain so that they run on the main thread.
     */
    private H5PayCallback mH5Alipaycallback = new H5PayCallback() {
        @Override
        public void onPayResult(H5PayResultModel h5PayResultModel) {
            // A null result is ignored, and no toast is shown.
            if (ObjectUtil.isNull(h5PayResultModel)){
                return;
            }
            String returnUrl = h5PayResultModel.getReturnUrl();
            final String resultCode = h5PayResultModel.getResultCode();
            Logger.d("returnUrl : " + returnUrl);
            Logger.d("resultCode : " + resultCode);

            // Only a non-empty return URL leads to any action; with an empty one the page neither
            // changes nor shows a status toast.
            if (!TextUtils.isEmpty(returnUrl)) {
                final String finalReturnUrl = returnUrl;
                Worker.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Only the result code "9000" replaces mUrl with the return URL and loads
                        // it. For any other code the current page stays and only the toast
                        // appears.
                        if ("9000".equals(resultCode)){
                            mUrl = finalReturnUrl;
                            QXRefreshProgressWebView.this.load(mUrl);
                        }
                        // AliPayUtil maps the result code to the toast text, so a toast is shown
                        // on both paths.
                        AppToast.showToast(AliPayUtil.getPayStatusStrRes(resultCode));
                    }
                });
            }
        }
    };
    /**
     * All three constructors call init with the attributes they received, so the view tree is
     * built the same way however the view is created.
     */
    public QXRefreshProgressWebView(Context context) {
        super(context);
        init(context, null);
    }



    public QXRefreshProgressWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public QXRefreshProgressWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }



    /**
     * Builds the view tree: the inflated refresh layout gets the web view as a full-size child,
     * and that layout then becomes this view's only child.
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflated with a null parent so that it can be attached by hand below with explicit
        // match-parent parameters.
        mSwipeRefresh = (MySwipeRefreshLayout) Static.INFLATER.inflate(R.layout.layout_refresh_progress_webview, null);
        mProView = new ProgressWebView(context);
        mProView.enableGoBack(true);
        // The inner callback and listeners are wired here so that refresh state is updated before
        // any event reaches the outer listeners set later.
        mProView.setWebViewCallback(new InnerWebViewCallback());
        mProView.setScrollChangeListener(new InnerScrollChangeListener());
        mSwipeRefresh.setOnRefreshListener(new InnerOnRefreshListener());
        mSwipeRefresh.addView(mProView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Drops any existing children so the refresh layout added below is the only one.
        removeAllViews();
        // Pull-to-refresh starts off: this sets both the stored flag and the layout itself.
        setRefreshEnable(false);

        addView(mSwipeRefresh, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * EventBus rejects registering the same subscriber twice, so registration is guarded. Callers
     * should pair this with unRegisterEventBus to stop receiving events.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because each branch may load a page. EventResume reloads only when
     * its name is "WebReload". EventDistributorsOpen always reloads. A successful EventShareResult
     * uploads the stored activity id. All other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUI(EventClass event) {
        if (event instanceof EventResume) {
            if (((EventResume) event).getName().equals("WebReload")) {
                reload();
            }

        } else if (event instanceof EventDistributorsOpen) {
            reload();
        } else if (event instanceof EventShareResult){
            if (((EventShareResult) event).isShareuccess())
                uploadSharedActivityId();
        }

    }

    /**
     * Loads mUrl again through load, which also reapplies cookies. load calls startsWith on the
     * URL, so mUrl must not be null here, for example after destroy.
     */
    private void reload() {
        load(mUrl);

    }

    /**
     * Uploads only when the user is logged in, the id is non-blank and the repository exists. The
     * id is cleared as soon as the request is sent, not on success, so each stored id is uploaded
     * once whatever the result; both callbacks ignore the outcome.
     */
    private void uploadSharedActivityId() {
        if (ConfigUtil.isLogin()) {
            if (StringUtil.isNotBlank(mActivityId) && ObjectUtil.nonNull(mRNControlCenterRepository)) {
                mRNControlCenterRepository.uploadSharedActivityId(mActivityId, new RNRequestCallback.UploadShareIdCallback() {
                    @Override
                    public void onUploadShareIdSuccess(String data) {
                    }

                    @Override
                    public void onUploadShareIdFail(RxException e) {
                    }
                });
                mActivityId = null;
            }
        }
    }

    /**
     * Must run before load, which reads the repository created here. The current activity is
     * captured once at this point, and the share and login paths use this stored activity.
     * Installs the callbacks through setupCallback, then registers the JS handlers.
     */
    public void initRepository(ReactContext reactContext) {
        mReactContext = reactContext;
        mCurrentActivity = reactContext.getCurrentActivity();
        mRNControlCenterRepository = new RNControlCenterRepository();
        mWebViewCallback = new ShowH5WebViewCallback();
        mRefreshCallback = new ShowH5RefreshCallback();
        setupCallback();
        setupJsHandler();
    }

    /**
     * Applies the repository's user-agent map to the web view and installs the two callbacks
     * created in initRepository.
     */
    private void setupCallback() {
        setUA(mRNControlCenterRepository.getUA());
        setWebViewCallback(mWebViewCallback);
        setRefreshCallback(mRefreshCallback);
    }

    /**
     * Registers one handler instance for all fifteen names, so a page message under any of them
     * reaches handleJsResponse. A new name must also be added to isCareHandler and to the dispatch
     * in handleJsResponseData, or it is dropped.
     */
    private void setupJsHandler() {
        List<String> hands = new ArrayList<>(16);
        hands.add("cm_alt_login");
        hands.add("cm_alt_web");
        hands.add("bz_page_free_trial");
        hands.add("bz_page_qxwz_introduce");
        hands.add("cm_alt_share_panel");
        hands.add("bz_order_pay");
        hands.add("bz_order_list");
        hands.add("cm_token_expired");
        hands.add("cm_session_expired");
        hands.add("cm_web_back");
        hands.add("cm_web_close");
        hands.add("cm_web_dial");
        hands.add("cm_web_mailto");
        hands.add("cm_web_closerefresh");
        hands.add("cm_web_openrefresh");
        registerJsHandler(hands, new ShowH5JsHandler());
    }


    /**
     * Names that fail isCareHandler are logged and then dropped without any action.
     */
    private void handleJsResponse(String handlerName, String responseData) {
        Logger.d("handleJsResponse");
        //not care data return
        if (!isCareHandler(handlerName)) {
            return;
        }
        handleJsResponseData(handlerName, responseData);
    }

    /**
     * Lists the same fifteen names that setupJsHandler registers, so each registered message
     * passes this gate.
     */
    private boolean isCareHandler(String handlerName) {
        return "cm_alt_login".equals(handlerName)
                || "cm_alt_web".equals(handlerName)
                || "bz_page_free_trial".equals(handlerName)
                || "bz_page_qxwz_introduce".equals(handlerName)
                || "cm_alt_share_panel".equals(handlerName)
                || "bz_order_pay".equals(handlerName)
                || "bz_order_list".equals(handlerName)
                || "cm_token_expired".equals(handlerName)
                || "cm_session_expired".equals(handlerName)
                || "cm_web_back".equals(handlerName)
                || "cm_web_close".equals(handlerName)
                || "cm_web_dial".equals(handlerName)
                || "cm_web_mailto".equals(handlerName)
                || "cm_web_closerefresh".equals(handlerName)
                || "cm_web_openrefresh".equals(handlerName)
                ;
    }

    /**
     * Dispatches in two stages. Names that need no payload act and return first. After that, the
     * payload must be a non-blank JSON object with at least one key and no "source" field before
     * it is routed by name. For example, cm_alt_login with "" goes to handErrorJs and opens login,
     * and cm_web_dial with {"source":"x"} opens login instead of dialing. Malformed JSON throws a
     * JSONException, which is printed and otherwise ignored.
     */
    private void handleJsResponseData(String handlerName, String responseData) {
        try {
            if (StringUtil.isNotBlank(handlerName)){
                if ("cm_token_expired".equals(handlerName)){
                    handTokenExpire();
                    return;
                }
                if("cm_web_back".equals(handlerName)){
                    goBack();
                    return;
                }
                if ("cm_web_close".equals(handlerName)){
                    sendCloseEvent();
                    return;
                }
                if ("cm_web_closerefresh".equals(handlerName)){
                    setRefreshEnable(false);
                    return;
                }
                if ("cm_web_openrefresh".equals(handlerName)){
                    setRefreshEnable(false);
                    return;
                }
            }
            // For any name that gets this far, a blank payload stops loading and opens the login
            // page.
            if (StringUtil.isBlank(responseData)) {
                Logger.d("登录: " + responseData);
                handErrorJs();
                return;
            }
            JSONObject jsonObject = new JSONObject(responseData);
            if (ObjectUtil.isNull(jsonObject)) {
                Logger.e("jsonObject: " + jsonObject);
                return;
            }
            Logger.d("handlerName: " + handlerName);
            // An empty object "{}" is treated the same way as a blank payload.
            if (jsonObject.length() == 0) {
                handErrorJs();
                return;
            }
            // A non-blank "source" field takes priority over the handler name and sends the user
            // to login.
            String jsonSource = jsonObject.optString("source");
            if (StringUtil.isNotBlank(jsonSource)) {
                handUnNotSource(jsonSource);
                return;
            }
            // Names not matched below, such as those already handled above, fall through without
            // action.
            if ("cm_alt_login".equals(handlerName)) {
                handLogin(jsonObject);
            } else if ("cm_alt_web".equals(handlerName)) {
                handCmWeb(jsonObject);
            } else if("bz_page_free_trial".equals(handlerName)){
                handFreeTrial(jsonObject);
            } else if ("bz_page_qxwz_introduce".equals(handlerName)) {
                handIntroduce();
            } else if ("bz_order_pay".equals(handlerName)){
                showPayDesk(jsonObject);
            }else if ("cm_alt_share_panel".equals(handlerName)){
                handshare(jsonObject);
            }else if ("cm_session_expired".equals(handlerName)){
                handSessionExpired();
            }else if ("bz_order_list".equals(handlerName)){
                go2OrderList(jsonObject);
            }else if ("cm_web_dial".equals(handlerName)){
                doDialPhone(jsonObject);
            }else if ("cm_web_mailto".equals(handlerName)){
                doMailto(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when the user is logged out. Otherwise it builds a prompt dialog on the React
     * context's current activity. On click, if mCenterDialog holds a value, the user is logged
     * out, the dialog is dismissed and the home page opens.
     */
    private void handTokenExpire() {
        if (!ConfigUtil.isLogin()){
            return;
        }else {
            mCenterDialog = ControlCenterDialog.with(mReactContext.getCurrentActivity()).title("提示")
                    .content(mReactContext.getCurrentActivity().getString(R.string.token_expire)).initListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            if (ObjectUtil.nonNull(mCenterDialog)) {
                                LoginUtil.loginOut();
                                mCenterDialog.dismiss();
                                RNJumpUtil.goHomePage();
                            }
                            // The click-tracking call runs on every click, whether or not the
                            // dialog branch ran.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }).show();
        }
    }

    /**
     * 发送关闭拉起
     */
    private void sendCloseEvent() {
        // Emits onClose on this view's id, so the React component bound to that id receives it
        // with RNResult.success(null) as the payload.
        mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), NATIVE_ON_CLOSE, RNResult.success(null));
    }
    /**
     * Used when a payload is blank or empty: the current load is stopped and the login page opens
     * with no extra arguments.
     */
    public void handErrorJs() {
        stopLoading();
        RNJumpUtil.goLogin(null);
    }


    /**
     * Used when a payload carries a "source" field: the load is stopped, the source is logged and
     * the login page opens.
     */
    public void handUnNotSource(String jsonSource) {
        stopLoading();
        Logger.d("登录: " + jsonSource);
        RNJumpUtil.goLogin(null);
    }

    /**
     * Opens the given URL in a separate WebViewActivity rather than in this view. A missing "url"
     * key becomes the empty string through optString.
     */
    public void handCmWeb(JSONObject jsonObject) {
        String url = jsonObject.optString("url");
        WebViewActivity.startRouterActivity(mReactContext, url);
    }

    /**
     * Opens login whatever the payload contains; the source is read but not passed on.
     */
    public void handLogin(JSONObject jsonObject) {
        String loginSource = jsonObject.optString("source");
        RNJumpUtil.goLogin(null);
    }

    public void handSessionExpired() {
        RNJumpUtil.goLogin(null);
    }


    public void handIntroduce() {

    }

    /**
     * Forwards only productCode, inside a WritableMap, to the trial page. Product ids are only
     * logged, and a missing key becomes the empty string.
     */
    public void handFreeTrial(JSONObject jsonObject) {
        String productCode = jsonObject.optString("productCode");
        String productid = jsonObject.optString("productId");
        jsonObject.optString("productid");
        Logger.d("免费试用: " + productCode + productid + productid);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("productCode", productCode);
        RNJumpUtil.goProductTrial(writableMap);
    }

    /**
     * 分享
     */
    private void handshare(JSONObject jsonObject) {

        String type = jsonObject.optString("type");
        mActivityId = jsonObject.optString("activityId");

        if (!TextUtils.isEmpty(type)) {
            handContentShare(jsonObject);

        }
    }

    /**
     * 分享
     */
    public void handContentShare(JSONObject jsonObject) {

        String type = jsonObject.optString("type");

        boolean needLogin = jsonObject.optBoolean("needlogin");
        if (needLogin) {
            if (!ConfigUtil.isLogin()) {
                ConfigUtil.goLogin(mCurrentActivity);
                return;
            }
        }
        if (!TextUtils.isEmpty(type)) {
            ShareInfo shareInfo = new ShareInfo();
            if ("1".equals(type)) {
                shareInfo.setType(Integer.parseInt(type));
                String title = jsonObject.optString("title");
                String content = jsonObject.optString("content");

                shareInfo.setTitle(title);
                shareInfo.setContent(content);
                ShareView.startShare(shareInfo, mCurrentActivity);

            } else if ("2".equals(type)) {
                String title = jsonObject.optString("title");
                String description = jsonObject.optString("description");
                String imageUrl = jsonObject.optString("imageUrl");
                String imageData = jsonObject.optString("imageData");
                String thumbData = jsonObject.optString("thumbData");
                String thumbUrl = jsonObject.optString("thumbUrl");
                shareInfo.setType(Integer.parseInt(type));
                shareInfo.setTitle(title);
                shareInfo.setDescription(description);
                shareInfo.setImageUrl(imageUrl);
                shareInfo.setImageData(imageData);
                shareInfo.setThumbData(thumbData);
                shareInfo.setThumbUrl(thumbUrl);
                ShareView.startShare(shareInfo, mCurrentActivity);

            } else if ("3".equals(type)) {
                String title = jsonObject.optString("title");
                String description = jsonObject.optString("description");
                String linkUrl = jsonObject.optString("linkUrl");
                String thumbData = jsonObject.optString("thumbData");
                String thumbUrl = jsonObject.optString("thumbUrl");
                shareInfo.setType(Integer.parseInt(type));
                shareInfo.setTitle(title);
                shareInfo.setDescription(description);
                shareInfo.setLinkUrl(linkUrl);
                shareInfo.setThumbData(thumbData);
                shareInfo.setThumbUrl(thumbUrl);
                ShareView.startShare(shareInfo, mCurrentActivity);
            }


        }
    }

    /**
     * 订单支付
     */
    public void showPayDesk(JSONObject object) {
        // optLong returns 0 when "buId" is missing, so the pay desk then receives "0". The cast
        // requires the current activity to be a QxwzBaseActivity; any other activity throws
        // ClassCastException.
        long buId = object.optLong("buId");
        String buType = object.optString("buType");
        Logger.d("buId " + buId + " buType " + buType);

        PayDeskManager.getInstance().showReactPayDesk((QxwzBaseActivity) mReactContext.getCurrentActivity(), buType,
                String.valueOf(buId), null, null, null);

    }

    /**
     * The payload is not read; this always opens the order list.
     */
    private void go2OrderList(JSONObject object) {
        RNJumpUtil.goOrderList();
    }

    /**
     * 个人中心一键检测跳转路由
     */
    public void go2OneKeyActivity(JSONObject object) {
        String goodsId = object.optString("goodsId");
        String num = object.optString("num");
        String priceStrategy = object.optString("priceStrategy");
        String quantity = object.optString("quantity");
        boolean selectCoupons = object.optBoolean("selectCoupons",true);
        Logger.d("goodsId " + goodsId);
        Logger.d("num " + num);
        Logger.d("priceStrategy " + priceStrategy);
        Logger.d("quantity " + quantity);
        Logger.d("selectCoupons " + selectCoupons);
    }

    /**
     * 拨号
     */
    public void doDialPhone(JSONObject object){
        // The number comes from the "hostNumber" key and is the empty string when that key is
        // missing.
        String phone = object.optString("hostNumber");
        AppUtil.dial(phone);
    }

    /**
     * 发送email
     */
    public void doMailto(JSONObject object){
        // The address comes from the "email" key and is the empty string when that key is missing.
        String email = object.optString("email");
        AppUtil.mailto(email);
    }


    private void handRightBar(JSONObject jsonObject) {
    }


    private boolean isOpenH5CookisRoot() {
        return true;
    }

    private void sendPersonalBankResult(JSONObject jsonObject) {
    }

    /**
     * Opens the system picker for any openable file, narrowed to video and image types. The result
     * returns to the current activity under FILE_CHOOSER_RESULT_CODE, where the callback stored in
     * RNValueManager is expected to be completed.
     */
    private void openImageChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "image/*"});
        mReactContext.getCurrentActivity().startActivityForResult(
                Intent.createChooser(intent, "Image Chooser"), RNConstant.FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Chooses where the header map is set as cookies. With isOpenH5CookisRoot returning true, the
     * target is the shared domain that getH5Cookis computes from the URL.
     */
    private void beforeSetCookie(String url, Map<String, String> headers) {
        if (this.isOpenH5CookisRoot()) {
            Logger.d("cookie beforeSetCookie isOpen url:" + url + " " + JsonUtil.toJson(headers));
            setCookies(getH5Cookis(url), headers);
        } else {
            if (StringUtil.isNotBlank(url) && url.indexOf("/campaign/groupbuy") > 0) {
                String cookie_url = getH5Cookis(url);
                Logger.d("cookie beforeSetCookie isNotOpen url:" + cookie_url + " " + JsonUtil.toJson(headers));
                setCookies(cookie_url, headers);
            } else {
                Logger.d("cookie beforeSetCookie else url:" + url + " " + JsonUtil.toJson(headers));
                setCookies(url, headers);
            }
        }
    }

    private static String getH5Cookis(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (URLUtil.isNetworkUrl(url)) {
                    Uri uri = Uri.parse(url);
                    String authority = uri.getHost();
                    if (!TextUtils.isEmpty(authority)) {
                        // Hosts starting with appconsole or app.console, or containing the two
                        // payment hosts, get the full URL back instead of a shortened domain.
                        if (!authority.startsWith("appconsole") && !authority.startsWith("app.console") && !authority.contains("mclient.alipay.com") && !authority.contains("mapi.alipay.com")) {
                            // Splits on a literal dot; the bracket form is needed because split
                            // takes a regular expression.
                            String[] hosts = authority.split("[.]");
                            if (hosts != null && hosts.length >= 3) {
                                return "." + hosts[hosts.length - 3] + "." + hosts[hosts.length - 2] + "." + hosts[hosts.length - 1];
                            } else {
                                return url;
                            }
                        } else {
                            return url;
                        }
                    } else {
                        return url;
                    }
                } else {
                    return url;
                }
            } else {
                return url;
            }
        } catch (Exception e) {
            return url;
        }
    }

    @Override
    public boolean canGoBack() {
        if (ObjectUtil.isNull(mProView)) {
            return false;
        }
        return mProView.canGoBack();
    }


    @Override
    public void goBack() {
        if (ObjectUtil.isNull(mProView)) {
            return;
        }
        mProView.goBack();
    }

    @Override
    public boolean canGoForward() {
        if (ObjectUtil.isNull(mProView)) {
            return false;
        }
        return mProView.canGoForward();
    }

    @Override
    public void goForward() {
        if (ObjectUtil.isNull(mProView)) {
            return;
        }
        mProView.goForward();
    }

    @Override
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        mScrollChangeListener = scrollChangeListener;
    }

    @Override
    public void setWebViewCallback(WebViewCallback webViewCallback) {
        mWebViewCallback = webViewCallback;
    }

    @Override
    public WebViewCallback getWebViewCallback() {
        return mWebViewCallback;
    }

    @Override
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        mRefreshCallback = refreshCallback;
    }

    @Override
    public RefreshCallback getRefreshCallback() {
        return mRefreshCallback;
    }

    /**
     * Records the URL as mCookieDomain even when it is empty, which the refresh listener later
     * reuses, but forwards only non-empty targets to the web view.
     */
    @Override
    public void setCookies(String url, Map<String, String> cookies) {
        if (ObjectUtil.nonNull(mProView)) {
            mCookieDomain = url;
            if (!TextUtils.isEmpty(url)) {
                mProView.setCookies(url, cookies);
            }
        }
    }

    @Override
    public String getCookies(String url) {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getCookies(url);
        }
        return null;
    }

    @Override
    public void removeAllCookies() {
        Logger.d("removeAllCookies");
        if (ObjectUtil.nonNull(mProView)) {
            mProView.removeAllCookies();
        }
    }

    @Override
    public void setHeader(String key, String value) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setHeader(key, value);
        }
    }

    @Override
    public String getHeader(String key) {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getHeader(key);
        }
        return null;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setHeaders(headers);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getHeaders();
        }
        return null;
    }

    @Override
    public void setUA(Map<String, String> ua) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setUA(ua);
        }
    }

    @Override
    public void setErrorPageUrl(String errorPageUrl) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.setErrorPageUrl(errorPageUrl);
        }
    }

    @Override
    public String getErrorPageUrl() {
        if (ObjectUtil.nonNull(mProView)) {
            return mProView.getErrorPageUrl();
        }
        return null;
    }

    @Override
    public void registerJsHandler(String name, JsHandler jsHandler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJsHandler(name, jsHandler);
        }

    }

    @Override
    public void registerJsHandler(List<String> names, JsHandler jsHandler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJsHandler(names, jsHandler);
        }

    }

    @Override
    public void registerJavaHandler(String name, String method, JavaHandler javaHandler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJavaHandler(name, method, javaHandler);
        }
    }

    @Override
    public void registerJavaHandler(Map<String, String> handler, JavaHandler javaHandler) {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.registerJavaHandler(handler, javaHandler);
        }
    }

    /**
     * The URL must be non-null because startsWith is called on it, and initRepository must already
     * have run, because the repository is read here.
     */
    @Override
    public void load(String url) {
        if (ObjectUtil.nonNull(mProView)) {
            if(url.startsWith(URL_LOCAL_PREFIX)||url.contains("https://www.qxwz.com/map-cover.html")){
                setRefreshEnable(false);
            }else {
                setRefreshEnable(false);
            }
            // updateUrl ignores blank input, so load("") keeps the previous mUrl and sets cookies
            // for that page.
            updateUrl(url);
            // Cookies are applied before mProView.load so that the first request of the page
            // already carries them.
            beforeSetCookie(mUrl, mRNControlCenterRepository.getCookies());
            mProView.load(url);
        }
    }

    @Override
    public void stopLoading(){
        if (ObjectUtil.nonNull(mProView)) {
            mProView.stopLoading();
        }
    }

    /**
     * Blank URLs are ignored so that mUrl keeps the last real page.
     */
    public void updateUrl(String currentUrl) {
        if (StringUtil.isBlank(currentUrl)) {
            return;
        }
        mUrl = currentUrl;
    }

    /**
     * After this, methods guarded by the mProView null check do nothing, and getBridgeView throws.
     * The refresh layout stays attached; only its spinner is stopped.
     */
    @Override
    public void destroy() {
        if (ObjectUtil.nonNull(mProView)) {
            mProView.destroy();
            mProView = null;
        }
        mSwipeRefresh.setRefreshing(false);
        mCookieDomain = null;
        mUrl = null;
    }

    /**
     * Stores the flag and applies it to the layout at once; the no-argument overload reads the
     * stored flag.
     */
    @Override
    public void setRefreshEnable(boolean refreshEnable) {
        mSwipeRefreshEnabled = refreshEnable;
        mSwipeRefresh.setEnabled(refreshEnable);

    }

    private void setRefreshEnable() {
        if (!mSwipeRefreshEnabled) {
            return;
        }
        mSwipeRefresh.setEnabled(false);
    }

    /**
     * Stops the spinner and calls onRefreshEnd when no web view exists, so listeners are not left
     * waiting. Otherwise it shows the spinner, applies onRefreshBegin cookies to mCookieDomain and
     * calls onRefreshing. It then takes the shown network URL as mUrl, applies onRefreshBegin
     * cookies again to that URL and loads mUrl. onRefreshBegin is therefore called twice per
     * refresh.
     */
    private class InnerOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mSwipeRefresh.setRefreshing(true);
            if (ObjectUtil.nonNull(mRefreshCallback)) {
                Map<String, String> data = mRefreshCallback.onRefreshBegin();
                if (CollectionUtil.notEmpty(data)) {
                    Logger.d("onRefresh   setCookies: " + data);
                    QXRefreshProgressWebView.this.setCookies(mCookieDomain, data);
                }
            }
            if (ObjectUtil.nonNull(mProView)) {
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    mRefreshCallback.onRefreshing();
                }

                String currentUrl = getBridgeView().getUrl();
                if (!TextUtils.isEmpty(currentUrl) && URLUtil.isNetworkUrl(currentUrl)) {
                    mUrl = currentUrl;
                }
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    Map<String, String> data = mRefreshCallback.onRefreshBegin();
                    if (CollectionUtil.notEmpty(data) && !TextUtils.isEmpty(currentUrl)) {
                        Logger.d("onRefresh   setCookies: " + data);
                        mProView.setCookies(currentUrl, data);
                    }
                }
                // Loads through mProView directly rather than through this.load, so the cookie
                // step and the refresh toggles in load are skipped.
                mProView.load(mUrl);
            } else {
                mSwipeRefresh.setRefreshing(false);
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    mRefreshCallback.onRefreshEnd();
                }
            }
        }
    }

    /**
     * 内部监听，处理刷新状态后转发给外部监听
     */
    private class InnerWebViewCallback implements WebViewCallback {

        @Override
        public void onLoadBegin(ProgressWebView webView, String url) {
            // Keeps mUrl in step with each load start, including those the page starts itself.
            updateUrl(url);
            mSwipeRefresh.setEnabled(false);
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                mWebViewCallback.onLoadBegin(webView, url);
            }
        }

        @Override
        public void onLoading(ProgressWebView webView, int progress) {
            // Below 98 percent the layout is disabled. At 98 or more, the no-argument
            // setRefreshEnable is used only when the page is scrolled to the top, and the layout
            // is disabled otherwise. For example, progress 50 disables it, and progress 100 at
            // scrollY 0 takes the first branch.
            if (progress < 98) {
                mSwipeRefresh.setEnabled(false);
            } else {
                if (ObjectUtil.nonNull(mProView) && ObjectUtil.nonNull(mProView.getBridgeView()) && mProView.getBridgeView().getScrollY() == 0) {
                    setRefreshEnable();
                } else {
                    mSwipeRefresh.setEnabled(false);
                }
            }
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                mWebViewCallback.onLoading(webView, progress);
            }
        }

        @Override
        public void onLoadEnd(ProgressWebView webView, String url) {
            // Stops the spinner and reports onRefreshEnd on every load end, whether or not a
            // refresh started the load.
            mSwipeRefresh.setRefreshing(false);
            setRefreshEnable();
            if (ObjectUtil.nonNull(mRefreshCallback)) {
                mRefreshCallback.onRefreshEnd();
            }
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                mWebViewCallback.onLoadEnd(webView, url);
            }
        }

        @Override
        public void onLoadError(ProgressWebView webView, int errorCode, String description, String failingUrl) {
            // Errors end a refresh the same way, so the spinner does not stay visible after a
            // failed load.
            mSwipeRefresh.setRefreshing(false);
            setRefreshEnable();
            if (ObjectUtil.nonNull(mRefreshCallback)) {
                mRefreshCallback.onRefreshEnd();
            }
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                mWebViewCallback.onLoadError(webView, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedTitle(ProgressWebView webView, String title) {
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                mWebViewCallback.onReceivedTitle(webView, title);
            }
        }

        @Override
        public void onKeyBack() {
            // The back key cancels an active refresh, with the same spinner stop and onRefreshEnd,
            // before the event is forwarded.
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
                setRefreshEnable();
                if (ObjectUtil.nonNull(mRefreshCallback)) {
                    mRefreshCallback.onRefreshEnd();
                }
            }
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                mWebViewCallback.onKeyBack();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(ProgressWebView webView, String url) {
            // With no outer callback it returns false, so the WebView loads the URL itself.
            if (ObjectUtil.nonNull(mWebViewCallback)) {
                return mWebViewCallback.shouldOverrideUrlLoading(webView, url);
            }
            return false;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // With no outer callback it returns false, meaning no chooser is shown and the page is
            // not waiting for a result.
            if (mWebViewCallback != null) {
                return mWebViewCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return false;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (mWebViewCallback != null) {
                mWebViewCallback.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        }
    }

    /**
     * Forwards scroll events to mScrollChangeListener after adjusting the refresh layout.
     */
    private class InnerScrollChangeListener implements ScrollChangeListener {

        @Override
        public void onPageEnd(int l, int t, int oldl, int oldt) {
            if (ObjectUtil.nonNull(mScrollChangeListener)) {
                mScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            }
        }

        @Override
        public void onPageTop(int l, int t, int oldl, int oldt) {
            setRefreshEnable();
            if (ObjectUtil.nonNull(mScrollChangeListener)) {
                mScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Any scroll change disables the refresh layout before the event is forwarded.
            mSwipeRefresh.setEnabled(false);
            if (ObjectUtil.nonNull(mScrollChangeListener)) {
                mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    /**
     * Has no null check, so calling it after destroy throws a NullPointerException.
     */
    public BridgeWebView getBridgeView() {
        return mProView.getBridgeView();
    }

    /**
     * 恢复状态时忽略异常
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any exception from the superclass restore is printed and swallowed, leaving the view in
        // the state it was built with.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A refresh begins by supplying the repository's cookies; the other hooks keep their
     * BaseRefreshCallback behaviour.
     */
    private class ShowH5RefreshCallback extends BaseRefreshCallback {
        @Override
        public Map<String, String> onRefreshBegin() {
            return mRNControlCenterRepository.getCookies();
        }
    }

    /**
     * One instance serves every registered handler name; it logs the message and passes name and
     * payload to handleJsResponse.
     */
    private class ShowH5JsHandler implements JsHandler {
        @Override
        public void onHandler(String handlerName, String responseData, CallBackFunction callBackFunction) {
            Logger.d("handlerName:" + handlerName + "\n  responseData: " + responseData);
            QXRefreshProgressWebView.this.handleJsResponse(handlerName, responseData);
        }
    }

    /**
     * The outer callback installed by initRepository. It applies repository cookies on each load
     * start and navigation, and it records mUrl for every URL except those with app schemes.
     */
    private class ShowH5WebViewCallback extends BaseWebViewCallback {

        @Override
        public void onLoadBegin(ProgressWebView webView, String url) {
            if (!url.contains("yy:") && !url.contains("bmtj:") && !url.startsWith("qxapp://")) {
                mUrl = url;
                Logger.d("shouldOverrideUrlLoading   mCurrentUrl: " + mUrl);
                beforeSetCookie(mUrl, mRNControlCenterRepository.getCookies());
            } else {
                beforeSetCookie(url, mRNControlCenterRepository.getCookies());
            }
        }

        @Override
        public void onReceivedTitle(ProgressWebView webView, String title) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored for the activity result to deliver. Returning true tells the
            // WebView that the chooser is handled here.
            RNValueManager.getInstance().setUploadMessageAboveL(filePathCallback);
            openImageChooserActivity();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

        }

        @Override
        public void onLoading(ProgressWebView webView, int progress) {
            super.onLoading(webView, progress);
        }

        @Override
        public void onLoadError(ProgressWebView webView, int errorCode, String description, String failingUrl) {
            Logger.e("onLoadError: code: " + errorCode + "   des: " + description);
            load("");

            // Unless it uses an app scheme, the failing page becomes mUrl, so a later refresh or
            // an EventBus-triggered reload retries it.
            if (!failingUrl.contains("yy:") && !failingUrl.contains("bmtj:") && !failingUrl.startsWith("qxapp://")) {
                mUrl = failingUrl;
                Logger.d("onLoadError   mCurrentUrl: " + mUrl);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(ProgressWebView webView, String url) {
            // The same scheme filter as onLoadBegin decides whether mUrl changes. Cookies are set
            // for the URL in every case, before routing is decided.
            if (!url.contains("yy:") && !url.contains("bmtj:") && !url.startsWith("qxapp://")) {
                mUrl = url;
                Logger.d("shouldOverrideUrlLoading   mCurrentUrl: " + mUrl);
            }
            beforeSetCookie(url, mRNControlCenterRepository.getCookies());
            if (url.startsWith("qxapp://")) {
                Dispatcher.routerDispatcher(mReactContext.getCurrentActivity(),url);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
