/*
 * Drives the H5 screens end to end under Robolectric: it opens WebViewActivity,
 * WebViewLoginActivity, SmartH5Activity or a Dispatcher route, then plays the page's part by
 * feeding bridge URLs, WebViewClient and WebChromeClient callbacks or JS-interface calls. Outcomes
 * are read from three places: activities the app started, the view tree, and ReactNative log lines
 * gathered by rnJumps and matched by jumpedTo. setUp first brings up and closes the RN home, then
 * clears the log and the started-activity queue, so each test sees only its own jumps and
 * launches.
 */
package com.qx.wz.qxwz.biz.showh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qx.wz.jsbridge.BridgeWebView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** H5 pages: WebViewActivity and its JS bridge, the login-gated page, smart captcha, browser. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    /**
     * The URL every WebViewActivity test opens; webPageLoadsShowsItsTitleAndOpensALinkedPage and
     * networkErrorShowsTheRetryViewWhichReloadsThePage compare the WebView's last loaded URL
     * against this exact string.
     */
    private static final String PAGE = "https://m.app.example/product.html?embed=app";

    /** RN jumps go to the JS side as qx_shouldJumpToPage events (logged by the RN stand-in). */
    public static List<String> rnJumps() {
        // Walks every log line under the ReactNative tag in log order, so the last element is the
        // newest jump; the list is empty when no event was logged.
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNative")) {
            if (item.msg.contains("qx_shouldJumpToPage")) out.add(item.msg);
        }
        return out;
    }

    public static boolean jumpedTo(String route) {
        // Requires a "," or "}" right after the route, so a whole value matches and not a prefix:
        // jumpedTo("/order/list") matches "routeURL=/order/list," but not
        // "routeURL=/order/listing,".
        for (String msg : rnJumps()) if (msg.contains("routeURL=" + route + ",") || msg.contains("routeURL=" + route + "}")) return true;
        return false;
    }

    /** The page calls a bridge handler: its queue comes back through the bridge's return URL. */
    public static void callHandler(BridgeWebView web, String handler, JSONObject data) throws Exception {
        // The bridge reads data as a string, so a JSON body is sent as its text, and a null body
        // is sent as an empty string.
        JSONObject msg = new JSONObject().put("handlerName", handler).put("data", data == null ? "" : data.toString());
        // The bridge takes a JSON array of messages; here it always holds the one message.
        String queue = new JSONArray().put(msg).toString();
        // URLEncoder uses form encoding, which turns spaces into "+"; rewriting them as "%20"
        // keeps spaces in the payload from reaching the bridge as plus signs. The assert fails
        // when handleBridgeUrl does not accept the URL.
        assertTrue(web.handleBridgeUrl("yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8").replace("+", "%20")));
        // Callers assert right after this returns, so the handler's follow-up work is given time
        // here, before returning.
        Screens.run(200);
    }

    /**
     * Depth-first and pre-order: the root is checked first, then each child subtree in child
     * order, and the first match wins. It returns null when nothing in the tree is of the type.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent web(String url) {
        // WebViewActivity reads the page address from the "url" extra; the asserts on
        // getLastLoadedUrl depend on that key.
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
    }

    private static BridgeWebView bridge(Activity activity) {
        // Searches from the decor view, so a BridgeWebView is found wherever the layout puts it.
        BridgeWebView web = find(activity.getWindow().getDecorView(), BridgeWebView.class);
        assertNotNull("no web view", web);
        return web;
    }

    @Before
    public void setUp() throws Exception {
        // the RN home is up (it makes the RN modules, QXRNEventEmitter among them)
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            // The RN home is built, set up and closed again; per the comment above, setting it up
            // creates the RN modules that the bridge handlers use to send jumps.
            Screens.run(100);
        }
        // Drops the log lines the home wrote while it started, so rnJumps only returns events
        // raised by the test itself.
        ShadowLog.clear();
        // Empties the queue of started activities, so awaitStartedActivity cannot return something
        // the home launched during setUp.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void webPageLoadsShowsItsTitleAndOpensALinkedPage() throws Exception {
        try (ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, web(PAGE)).setup()) {
            Screens.run(500);
            BridgeWebView web = bridge(c.get());
            // setup alone loads the "url" extra; the test never calls loadUrl itself.
            assertEquals(PAGE, shadowOf((WebView) web).getLastLoadedUrl());

            // the page starts and reports its title
            shadowOf((WebView) web).getWebViewClient().onPageStarted(web, PAGE, null);
            // The title only reaches the toolbar through the chrome client, so the test calls
            // onReceivedTitle directly and then looks for the text among the visible texts.
            shadowOf((WebView) web).getWebChromeClient().onReceivedTitle(web, "产品详情");
            Screens.run(200);
            assertTrue(Screens.visibleTexts(c.get().getWindow().getDecorView()).contains("产品详情"));
            // a product page shows the cart button
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.iv_right_btn_web).getVisibility());

            // cm_alt_web with a url opens that address in a new WebViewActivity, passed in the
            // same "url" extra.
            callHandler(web, "cm_alt_web", new JSONObject().put("url", "https://m.app.example/help.html"));
            Intent next = Screens.awaitStartedActivity(2000);
            assertNotNull(next);
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://m.app.example/help.html", next.getStringExtra("url"));

            // a rotation keeps the one page: the restored one, no second one on top
            c.recreate();
            Screens.run(500);
            assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.act_web)).getChildCount());
        }
    }

    @Test
    public void bridgeHandlersOpenRnPagesAndCloseThePage() throws Exception {
        try (ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, web(PAGE)).setup()) {
            Screens.run(500);
            BridgeWebView web = bridge(c.get());

            // bz_order_list is expected to become an RN jump to /order/list, not a native screen.
            callHandler(web, "bz_order_list", new JSONObject().put("page", "1"));
            assertTrue(rnJumps().toString(), jumpedTo("/order/list"));

            callHandler(web, "bz_page_free_trial", new JSONObject().put("productCode", "FindCM"));
            assertTrue(rnJumps().toString(), jumpedTo("/sales/trial"));
            // The product code from the handler's data has to travel inside the newest jump event,
            // which is the last element of rnJumps.
            assertTrue(rnJumps().toString(), rnJumps().get(rnJumps().size() - 1).contains("FindCM"));

            // no data: the page is not logged in → RN login
            callHandler(web, "cm_session_expired", null);
            // callHandler(web, "cm_session_expired", null) sends an empty data string, which is
            // taken to mean not logged in, and the result is a jump to the RN login route.
            assertTrue(rnJumps().toString(), jumpedTo("/auth/login"));

            callHandler(web, "cm_web_close", new JSONObject());
            // cm_web_close finishes the activity even when its data object is empty.
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void qxappLinksInThePageGoThroughTheDispatcher() throws Exception {
        try (ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, web(PAGE)).setup()) {
            Screens.run(500);
            WebView web = bridge(c.get());
            // By Android's contract, true means the app handled the URL and the WebView does not
            // load it; a qxapp link is expected to go to Dispatcher, which routes it to the RN
            // order list.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "qxapp://order/order-list"));
            Screens.run(200);
            assertTrue(rnJumps().toString(), jumpedTo("/order/list"));
            // bridge URLs are consumed, never loaded
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        }
    }

    @Test
    public void loginPageIsGatedByTheLogin() throws Exception {
        // The target page is URL-encoded into the url parameter, so its own ":" and "/" stay
        // inside that one query value.
        String link = "qxapp://info/web/login?url=" + URLEncoder.encode("https://m.app.example/invite.html", "UTF-8");
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            Dispatcher.routerDispatcher(home.get(), link);
            // When nobody is logged in, no activity is started within 3000 of waiting; the link
            // turns into an RN login jump instead.
            assertNull(Screens.awaitStartedActivity(3000));
            assertTrue(rnJumps().toString(), jumpedTo("/auth/login"));

            // The same link is dispatched again after TestLogin.member(); this time it must open
            // WebViewLoginActivity.
            TestLogin.member();
            Dispatcher.routerDispatcher(home.get(), link);
            Intent next = Screens.awaitStartedActivity(3000);
            assertNotNull(next);
            assertEquals(WebViewLoginActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<WebViewLoginActivity> page = Robolectric.buildActivity(WebViewLoginActivity.class, next).setup()) {
                Screens.run(500);
                // The login page loads the decoded url parameter, not the qxapp link itself.
                assertEquals("https://m.app.example/invite.html", shadowOf((WebView) bridge(page.get())).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void smartCaptchaPageReturnsTheSlideResult() throws Exception {
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            // 10016 is passed as the request code; the test expects the result code 10017 back.
            SmartH5Activity.startDefaultRouterActivity(home.get(), 10016);
            Intent next = Screens.awaitStartedActivity(3000);
            assertNotNull(next);
            try (ActivityController<SmartH5Activity> c = Robolectric.buildActivity(SmartH5Activity.class, next).setup()) {
                WebView web = find(c.get().getWindow().getDecorView(), WebView.class);
                assertEquals("https://captcha.app.example/embed-captcha", shadowOf(web).getLastLoadedUrl());
                // the captcha page hands its result to the page's JS interface
                Object js = shadowOf(web).getJavascriptInterface("webInterface");
                Method set = js.getClass().getMethod("setSlideData", String.class);
                // The JSON has the fields sessionId, sig, token and scene; only the sig value "g1"
                // is checked on the result intent.
                set.invoke(js, "{\"sessionId\":\"s1\",\"sig\":\"g1\",\"token\":\"t1\",\"scene\":\"login\"}");
                assertTrue(c.get().isFinishing());
                assertEquals(10017, shadowOf(c.get()).getResultCode());
                assertEquals("g1", shadowOf(c.get()).getResultIntent().getStringExtra("sig"));
            }
        }
    }

    @Test
    public void networkErrorShowsTheRetryViewWhichReloadsThePage() throws Exception {
        try (ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, web(PAGE)).setup()) {
            Screens.run(500);
            // what ConfigUtil posts when a page request fails without network
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork("无网络"));
            Screens.run(200);
            View error = c.get().findViewById(R.id.error_network);
            assertEquals(View.VISIBLE, error.getVisibility());
            WebView web = bridge(c.get());
            // Loading about:blank first changes the last loaded URL, so the check that follows
            // proves the retry button really reloads PAGE.
            web.loadUrl("about:blank");
            error.findViewById(R.id.btn_login_network).performClick();
            Screens.run(200);
            assertEquals(View.GONE, error.getVisibility());
            // After the click the error view is hidden and PAGE was loaded again.
            assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void browserLinkOpensTheSystemBrowser() throws Exception {
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            // The target is encoded as one query value, so its own "?b=1" is not read as a
            // parameter of the qxapp link.
            Dispatcher.routerDispatcher(home.get(), "qxapp://info/browser?url="
                    + URLEncoder.encode("https://www.example.com/a?b=1", "UTF-8"));
            Intent next = Screens.awaitStartedActivity(1000);
            assertNotNull(next);
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("https://www.example.com/a?b=1", next.getDataString());
        }
    }
}
