/*
 * Robolectric tests for Dispatcher.routerDispatcher with the links the JS side sends. A fresh RN
 * home is built before each test and closed after it, and the log and the list of started
 * activities are cleared first. Links to RN paths, and native routes that have moved to RN, are
 * checked as RN jumps through WebPageJobsTest.jumpedTo and rnJumps. Native paths are checked as
 * started intents. The intro pager and basic mode are checked by driving their screens until they
 * hand over to the RN home.
 */
package com.qx.wz.qxwz.biz.schemerouter;

import static com.qx.wz.qxwz.biz.showh5.WebPageJobsTest.jumpedTo;
import static com.qx.wz.qxwz.biz.showh5.WebPageJobsTest.rnJumps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.biz.intro.IntroActivity;
import com.qx.wz.qxwz.biz.protocal.SimpleIndeActivity;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;

/** Deep links as the JS side hands them to Dispatcher, RN pages, intro, basic mode. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    /**
     * The RN home built for the current test. It is the context that every dispatch in these tests
     * goes through.
     */
    private ActivityController<CommonReactActivity> home;

    @Before
    public void setUp() throws Exception {
        // The home must be up before any dispatch, and it gets 100 ms to start.
        home = Robolectric.buildActivity(CommonReactActivity.class).setup();
        Screens.run(100);
        // Clears the log and the list of started activities, so each test checks only what its own
        // links cause.
        ShadowLog.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @org.junit.After
    public void tearDown() {
        // Closes the home after every test, including failed ones.
        home.close();
    }

    @Test
    public void rnPathsAndRemappedRoutesBecomeRnPageJumps() throws Exception {
        // An RN path must become one RN jump, with the order id carried into the jump.
        Dispatcher.routerDispatcher(home.get(), "qxapp://order/order-detail?orderid=QX202611201400000002");
        assertTrue(rnJumps().toString(), jumpedTo("/order/detail"));
        assertTrue(rnJumps().toString(), rnJumps().get(0).contains("QX202611201400000002"));

        // native routes that moved to RN
        Dispatcher.routerDispatcher(home.get(), "qxapp://coffers/home");
        assertTrue(rnJumps().toString(), jumpedTo("/facc/accountMain"));
        // The nested route is URL-encoded, so its own query stays inside the router parameter.
        Dispatcher.routerDispatcher(home.get(), "qxapp://rn/info?router=" + URLEncoder.encode("/mine/messageList?type=1", "UTF-8"));
        assertTrue(rnJumps().toString(), jumpedTo("/mine/messageList"));
        // None of these links may start a native activity within 300 ms.
        assertNull(Screens.awaitStartedActivity(300));
    }

    @Test
    public void nativePathOpensItsScreenThroughTheRouter() throws Exception {
        // The page URL is encoded so the link's own query parsing keeps it whole.
        Dispatcher.routerDispatcher(home.get(), "qxapp://info/web?url="
                + URLEncoder.encode("https://m.app.example/news.html", "UTF-8"));
        Intent next = Screens.awaitStartedActivity(3000);
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.app.example/news.html", next.getStringExtra("url"));
        // The router starts the web page with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void loginGatedLinksOpenTheRnLoginWhenLoggedOut() throws Exception {
        // qxneedlogin=1 on an RN page: login first, then back to the page
        Dispatcher.routerDispatcher(home.get(), "qxapp://console/list?qxneedlogin=1");
        assertTrue(rnJumps().toString(), jumpedTo("/auth/login"));
        // The target page rides along in the login jump, so the app can return to it after login.
        assertTrue(rnJumps().toString(), rnJumps().get(0).contains("/dashboard/console"));

        // a native route marked "needs login" (extras 1000) is stopped by the login interceptor
        ShadowLog.clear();
        Dispatcher.routerDispatcher(home.get(), "qxapp://coupon/list");
        // No native screen may open within 3 s; the login jump takes its place.
        assertNull(Screens.awaitStartedActivity(3000));
        assertTrue(rnJumps().toString(), jumpedTo("/auth/login"));
    }

    @Test
    public void introLastPageEntersTheRnHome() throws Exception {
        Dispatcher.routerDispatcher(home.get(), "qxapp://splash/intro");
        Intent next = Screens.awaitStartedActivity(3000);
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        try (ActivityController<IntroActivity> c = Robolectric.buildActivity(IntroActivity.class, next).setup()) {
            ViewPager pager = c.get().findViewById(R.id.intro_viewPager);
            // The intro has four pages, and index 3 is the last one, which holds the "立即体验"
            // button.
            assertEquals(4, pager.getAdapter().getCount());
            assertEquals("the page's picture spans the page", pager.getWidth(), c.get().findViewById(R.id.intro_item_bg).getWidth());
            // Passing false moves to the page without the scroll animation.
            pager.setCurrentItem(3, false);
            Screens.run(200);
            Screens.tap(c.get(), "立即体验");
            assertTrue(rnJumps().toString(), jumpedTo("/dashboard/homepage"));
        }
    }

    @Test
    public void basicModeAgreeingOpensTheRnHomeOnItsLogin() throws Exception {
        try (ActivityController<SimpleIndeActivity> c = Robolectric.buildActivity(SimpleIndeActivity.class).setup()) {
            // Opens the protocol dialog, and 300 ms is given for it to show.
            c.get().findViewById(R.id.bt_protocal).performClick();
            Screens.run(300);
            Dialog dialog = Screens.showingDialog(c.get());
            assertNotNull(dialog);
            Screens.findByText(dialog.getWindow().getDecorView(), "同意").performClick();
            // Agreeing must store a privacy version greater than 0.
            assertTrue(SharedUtil.getPrivacyVersion() > 0);
            Intent next = Screens.awaitStartedActivity(1000);
            assertNotNull(next);
            assertEquals(CommonReactActivity.class.getName(), next.getComponent().getClassName());
            // The RN home is started with RN_URI set to the login link, and the basic-mode screen
            // closes.
            assertEquals("qxapp://auth/login", next.getStringExtra("RN_URI"));
            assertTrue(c.get().isFinishing());

            // the RN home routes its RN_URI once RN is up
            try (ActivityController<CommonReactActivity> rn = Robolectric.buildActivity(CommonReactActivity.class, next).setup()) {
                // Gives RN 500 ms to come up before its first jump is checked.
                Screens.run(500);
                assertTrue(rnJumps().toString(), jumpedTo("/auth/login"));
            }
        }
    }
}
