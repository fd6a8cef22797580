/*
 * Exposes a native web view component to React Native. createViewInstance builds the view and
 * wires it to a repository and event bus, and onDropViewInstance unregisters it. The "url" prop
 * and the loadRequest and reload commands load pages, while the width and height props are scaled
 * by a density read from shared storage. The canGoBack and canGoForward commands answer through
 * bubbling events declared in the exported event map, not through a return value. The current URL,
 * the last width and height, the context and the stored view are fields, so every view this
 * manager serves shares them.
 */
package com.qx.wz.qxwz.hybird.rnview;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewProps;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qx.wz.qxwz.hybird.RNResult;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;

import java.util.Map;

/**
 * Native host for the JS component named by REACT_CLASS. The most recently created or commanded
 * view is kept, and commands and events act on the root passed in.
 */
public class ConsoleViewManager extends SimpleViewManager<QXRefreshProgressWebView> {

    /**
     * Returned by getName; the JS side must use this exact component name.
     */
    private static final String REACT_CLASS = "QXRefreshProgressWebView";

    private static final String JS_ON_CLOSE = "onClose";
    /**
     * Events are emitted with the NATIVE_ names, so they reach JS only while the same strings are
     * keys in getExportedCustomBubblingEventTypeConstants.
     */
    private static final String NATIVE_ON_CLOSE = "onClose";

    private static final String JS_ON_CAN_GO_BACK = "onCanGoBack";
    private static final String JS_ON_CAN_GO_FORWORD = "onCanGoForwrd";

    private static final String NATIVE_ON_CAN_GO_BACK = "onCanGoBack";
    private static final String NATIVE_ON_CAN_GO_FORWORD = "onCanGoForwrd";

    private static final String URL_LOCAL_PREFIX = "file:///";

    /**
     * Replaced each time createViewInstance or receiveCommand runs.
     */
    private QXRefreshProgressWebView mRefreshProgressWebView;
    /**
     * Set by the url prop and by loadRequest, and reused by reload.
     */
    private String mCurrentUrl;
    /**
     * Assigned only in createViewInstance; both event senders read it.
     */
    private ReactContext mReactContext;

    /**
     * Width and height arrive as separate prop calls, so each one is kept to rebuild the layout
     * params when the other changes.
     */
    private int width;

    private int height;

    /**
     * Command ids published through getCommandsMap and matched in receiveCommand.
     */
    private final static int LOAD_REQUEST = 1;
    private final static int RELOAD = 2;
    private final static int GO_BACK = 3;
    private final static int GO_FORWARD = 4;
    private final static int CAN_GO_BACK = 5;
    private final static int CAN_GO_FORWARD = 6;

    @NonNull
    @Override
    protected QXRefreshProgressWebView createViewInstance(@NonNull ThemedReactContext reactContext) {
        QXRefreshProgressWebView webView = new QXRefreshProgressWebView(reactContext);
        mReactContext = reactContext;
        mRefreshProgressWebView = webView;
        // The repository is initialised before the view registers on the event bus.
        mRefreshProgressWebView.initRepository(reactContext);
        mRefreshProgressWebView.registerEventBus();

        return webView;
    }

    @ReactProp(name = "url")
    public void setSource(QXRefreshProgressWebView webView, @Nullable String source) {
        // A null or empty url is ignored, which keeps both the current page and mCurrentUrl.
        if (TextUtils.isEmpty(source)) return;
        mCurrentUrl = source;
        webView.load(mCurrentUrl);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Maps the JS command names to the integer ids that receiveCommand switches on.
        return MapBuilder .<String, Integer>builder()
                .put("loadRequest", LOAD_REQUEST)
                .put("reload", RELOAD)
                .put("goBack", GO_BACK)
                .put("goForward", GO_FORWARD)
                .put("canGoBack", CAN_GO_BACK)
                .put("canGoForward", CAN_GO_FORWARD)
                .build();
    }

    @ReactPropGroup(names = {ViewProps.WIDTH, ViewProps.HEIGHT})
    public void setStyle(QXRefreshProgressWebView view, int index, int value) {
        // The index follows the order of the names array: 0 is width and 1 is height.
        if (0 == index) {
            width = value;
        } else if (1 == index) {
            height = value;
        }
        // Dp values become pixels: width 100 at density 2.75 gives 275 px, and a height not yet
        // received stays 0.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (width * getScreenDensity()), (int) (height * getScreenDensity())));
    }

    /**
     * The stored density string is tried first; a parse failure or a value of zero or less falls
     * back to the screen density.
     */
    private float getScreenDensity() {
        float dpi = 0;
        try {
            dpi = Float.parseFloat(SharedUtil.getDpiFloat());
        } catch (Exception e) {
        }
        if (dpi <= 0) {
            dpi = ScreenUtil.getScreenDensity();
        }
        return dpi;
    }

    @Override
    public void receiveCommand(@NonNull QXRefreshProgressWebView root, int commandId, @Nullable ReadableArray args) {
        // The commanded root replaces the stored view, so the event senders use the id of this
        // root.
        mRefreshProgressWebView = root;
        switch (commandId) {
            case LOAD_REQUEST:
                // loadRequest reads its URL from the first argument.
                mCurrentUrl = args.getString(0);
                if (null != mRefreshProgressWebView) {
                    mRefreshProgressWebView.load(mCurrentUrl);
                }
                break;
            case RELOAD:
                if (null != mRefreshProgressWebView) {
                    // Reloads the last URL set through the prop or loadRequest on this manager.
                    mRefreshProgressWebView.load(mCurrentUrl);
                }
                break;
            case GO_BACK:
                // Does nothing when there is no page to go back to.
                if (null != mRefreshProgressWebView && mRefreshProgressWebView.canGoBack()) {
                    mRefreshProgressWebView.goBack();
                }
                break;
            case GO_FORWARD:
                if (null != mRefreshProgressWebView && mRefreshProgressWebView.canGoForward()) {
                    mRefreshProgressWebView.goForward();
                }
                break;
            case CAN_GO_BACK:
                // The answer goes to JS as an onCanGoBack event on this view.
                if (null == mRefreshProgressWebView || !mRefreshProgressWebView.canGoBack()) {
                    sendCanGoBackEvent(false);
                } else {
                    sendCanGoBackEvent(true);
                }
                break;
            case CAN_GO_FORWARD:
                if (null == mRefreshProgressWebView || !mRefreshProgressWebView.canGoForward()) {
                    sendCanGoForwardEvent(false);
                } else {
                    sendCanGoForwardEvent(true);
                }
                break;
            default:
                break;
        }
    }

    private void sendCanGoBackEvent(boolean canGoBack) {
        // The answer is carried by which result builder is used: a success wrapping an empty map,
        // or a failure with code 10000.
        WritableMap eventData = canGoBack ?
                Result.success(Arguments.createMap()) :
                RNResult.fail(10000, "error message", null);
        // The event targets the id of the stored view, which receiveCommand has just set to the
        // root.
        mReactContext
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(mRefreshProgressWebView.getId(), NATIVE_ON_CAN_GO_BACK, eventData);
    }

    private void sendCanGoForwardEvent(boolean canGoForward) {
        WritableMap eventData = canGoForward ?
                Result.success(Arguments.createMap()) :
                RNResult.fail(10000, "error message", null);

        mReactContext
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(mRefreshProgressWebView.getId(), NATIVE_ON_CAN_GO_FORWORD, eventData);
    }

    /**
     * The view being dropped is unregistered.
     */
    @Override
    public void onDropViewInstance(@NonNull QXRefreshProgressWebView webView) {
        // Runs the base cleanup before the view leaves the event bus.
        super.onDropViewInstance(webView);
        if (null != webView) {
            webView.unRegisterEventBus();
        }
    }

    @Nullable
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        // Each JS event name is paired with its bubbled registration name, which makes all three
        // events bubbling.
        return MapBuilder.builder()
                .put(JS_ON_CLOSE, MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", NATIVE_ON_CLOSE)))
                .put(JS_ON_CAN_GO_BACK, MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", NATIVE_ON_CAN_GO_BACK)))
                .put(JS_ON_CAN_GO_FORWORD, MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", NATIVE_ON_CAN_GO_FORWORD)))
                .build();
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
