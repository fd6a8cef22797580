/*
 * Drives the React Native console web view without a running React Native. It builds a
 * CommonReactActivity and wraps it in a ThemedReactContext, as the UI manager would.
 * ConsoleViewManager then creates the view and applies the url prop. The test finds the inner
 * BridgeWebView and checks the url it loaded. It then calls a bridge handler through
 * WebPageJobsTest.callHandler and expects a WebViewActivity start that carries the handler's url.
 * The view is dropped through the manager before the activity controller closes.
 */
package com.qx.wz.qxwz.hybird.rnview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.qx.wz.jsbridge.BridgeWebView;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebPageJobsTest;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The RN console web view (QXRefreshProgressWebView) loads its url prop and runs the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class RnWebViewJobsTest {

    @Test
    public void consoleWebViewLoadsItsUrlAndHandlesTheBridge() throws Exception {
        // Try-with-resources closes the controller when the block ends, even when an assertion
        // fails, so the activity does not outlive the test.
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            // as the RN UI manager does for <QXRefreshProgressWebView url=…/>
            ThemedReactContext context = new ThemedReactContext(
                    new ReactApplicationContext(RuntimeEnvironment.getApplication()), home.get());
            // The manager is called directly, in the same order the UI manager uses: create the
            // instance, then set the prop.
            ConsoleViewManager manager = new ConsoleViewManager();
            QXRefreshProgressWebView view = manager.createViewInstance(context);
            manager.setSource(view, "https://app.my.corp.example/console");
            // The url is loaded by a BridgeWebView nested inside the refresh view, so the test
            // looks it up rather than casting the returned view.
            BridgeWebView web = WebPageJobsTest.find(view, BridgeWebView.class);
            assertNotNull(web);
            assertEquals("https://app.my.corp.example/console", shadowOf((WebView) web).getLastLoadedUrl());

            // Clearing earlier starts means an activity launched before this point cannot be taken
            // for the one the handler causes.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            WebPageJobsTest.callHandler(web, "cm_alt_web", new JSONObject().put("url", "https://m.app.example/doc.html"));
            // The handler may start the activity after callHandler returns, so the test waits up
            // to 2000 ms instead of reading the next started activity at once.
            Intent next = Screens.awaitStartedActivity(2000);
            assertNotNull(next);
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://m.app.example/doc.html", next.getStringExtra("url"));
            // Releases the view as the UI manager does on unmount, while the activity it was
            // created in is still alive.
            manager.onDropViewInstance(view);
        }
    }
}
