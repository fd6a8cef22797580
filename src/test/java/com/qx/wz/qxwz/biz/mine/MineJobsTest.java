/*
 * Robolectric tests of the Mine tab, the settings and about pages, and the session as React
 * Native's QXUserInfoModule reports it. The main test opens MainActivity on the fourth tab as the
 * member, taps each row by its visible text and checks which activity the tap started. It also
 * loads each WebViewActivity target to compare its URL, then logs out and checks that the tab, its
 * badge and the React side are cleared. userInfoModule builds every native module of the host's
 * React packages and checks that none has two @ReactMethod methods with one name. userInfo reads
 * getUserInfo's result through a capturing Promise.
 */
package com.qx.wz.qxwz.biz.mine;

import static com.qx.wz.qxwz.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.jsbridge.BridgeWebView;
import com.qx.wz.qxwz.QxwzApp;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.about.AboutActivity;
import com.qx.wz.qxwz.biz.auth.AuthRightActivity;
import com.qx.wz.qxwz.biz.invite.InviteActivity;
import com.qx.wz.qxwz.biz.login.LoginUtil;
import com.qx.wz.qxwz.biz.login.TestClicks;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.mine.workorder.WorkOrderListActivity;
import com.qx.wz.qxwz.biz.security.ScySettingActivity;
import com.qx.wz.qxwz.biz.shopping.myInvoice.MyInvoiceActivity;
import com.qx.wz.qxwz.biz.shopping.myOrder.MyOrderActivity;
import com.qx.wz.qxwz.biz.shopping.shoppingcart.ShoppingCartActivity;
import com.qx.wz.qxwz.biz.showh5.WebPageJobsTest;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.biz.mine.setting.SettingActivity;
import com.qx.wz.qxwz.hybird.user.QXUserInfoModule;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.badgeview.BadgeViewNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** Settings, about, the Mine tab (and logout from it), the session as RN reads it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void clicksEnabled() {
        // Re-arms ButterKnife's click debouncer, which an earlier test may have left off, so the
        // first tap of each test registers.
        TestClicks.enable();
    }

    /** Taps the view showing {@code word}, or its nearest ancestor with a click handler. */
    private static void tap(View root, String word) throws InterruptedException {
        Screens.run(100); // a person's pause: the click debouncer lets the next tap through
        Screens.tap(root, word);
    }

    @Test
    public void mineRowsOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        TestLogin.member();
        // GO_MAIN carries a tab index, so the activity opens on TAB4 rather than its default tab.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(IntentKey.GO_MAIN, MainTab.TAB4.getIdx());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, mine).setup()) {
            View root = c.get().getWindow().getDecorView();
            // The member's user name appearing shows the tab has loaded the member's data.
            assertTrue(Screens.until(() -> Screens.findByText(root, "qxdemo") != null, 10_000));
            // The fourth child of the TabWidget is the tab indicator that carries the unread
            // badge.
            View mineTab = ((TabHost) root.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(MainTab.TAB4.getIdx());
            assertNotNull(WebPageJobsTest.find(mineTab, BadgeViewNew.class)); // the member's unread messages
            // Each row pairs the text to tap with the activity class the tap must start; coupons
            // and redeem codes both open WebViewActivity.
            Object[][] rows = {{"待支付", MyOrderActivity.class}, {"优惠券", WebViewActivity.class},
                    {"兑换码", WebViewActivity.class}, {"查看认证", AuthRightActivity.class},
                    {"邀请好友", InviteActivity.class}, {"购物车", ShoppingCartActivity.class},
                    {"我的订单", MyOrderActivity.class}, {"我的工单", WorkOrderListActivity.class},
                    {"我的发票", MyInvoiceActivity.class}, {"安全设置", ScySettingActivity.class},
                    {"关于我们", AboutActivity.class}};
            // Rows are tapped one after another on the same root; for each, next() checks that the
            // started Intent targets the expected class.
            for (Object[] row : rows) {
                tap(root, (String) row[0]);
                Intent page = next((Class<?>) row[1]);
                if (row[1] == WebViewActivity.class) { // the page opens with its address
                    // Web targets are opened for real, so the URL the page loads can be compared
                    // with the URL extra the row passed.
                    try (ActivityController<WebViewActivity> w = Screens.open(WebViewActivity.class, page)) {
                        Screens.run(500);
                        // find walks the page's views for the BridgeWebView; its shadow records
                        // the last loadUrl address.
                        WebView web = WebPageJobsTest.find(w.get().getWindow().getDecorView(), BridgeWebView.class);
                        assertEquals(page.getStringExtra("URL"), shadowOf(web).getLastLoadedUrl());
                    }
                }
            }
            tap(root, "退出登录");
            // Logout from the Mine tab raises a confirm dialog; its question is checked before its
            // confirm word is tapped.
            View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(Screens.findByText(confirm, "确定退出登录吗？"));
            tap(confirm, "确定");
            assertTrue(Screens.until(() -> !ConfigUtil.isLogin(), 10_000));
            // the tab shows its logged-out state at once, and the RN side holds no member
            assertTrue(Screens.until(() -> Screens.findByText(root, "登录/注册") != null, 5_000));
            assertRnHoldsNoMember();
            // The unread badge leaves the tab once no member is logged in.
            assertNull(WebPageJobsTest.find(mineTab, BadgeViewNew.class));
        }
    }

    @Test
    public void settingsExplainAccountCancellationAndOpenAbout() throws Exception {
        TestLogin.member();
        try (ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup()) {
            // Cancel-account only explains itself in an AlertDialog; the message must mention
            // account cancellation.
            c.get().findViewById(R.id.mhiv_cancel_account).performClick();
            Screens.run(200);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull("no explanation dialog", dialog);
            assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()).contains("注销账号"));
            // The about row should start AboutActivity, which next() asserts.
            c.get().findViewById(R.id.mhiv_about).performClick();
            Screens.run(200);
            next(AboutActivity.class);
            // Logging out from settings must both end the session and close the settings page,
            // which the combined condition below checks.
            Screens.tap(c.get(), "退出登录");
            Screens.run(200);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertTrue(Screens.until(() -> !ConfigUtil.isLogin() && c.get().isFinishing(), 10_000)); // the page closes
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheLegalPages() throws Exception {
        try (ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup()) {
            Screens.run(500);
            // The version label is compared with an exact string.
            assertEquals("2.8.6", ((TextView) c.get().findViewById(R.id.tv_current_version)).getText().toString());
            Screens.tap(c.get(), "清除缓存");
            Screens.run(500);
            String size = ((TextView) c.get().findViewById(R.id.tv_cache_size)).getText().toString();
            // Only the leading 0 is checked, so a cleared size passes whatever unit text follows
            // it.
            assertTrue("cache after clearing: " + size, size.startsWith("0"));
            Screens.tap(c.get(), "《隐私政策》");
            // The privacy link starts an activity whose address sits in the lowercase url extra,
            // unlike the URL extra that WebViewActivity reads above.
            Intent web = Screens.awaitStartedActivity(10_000);
            assertNotNull(web);
            assertEquals("https://www.vendor.example/terms/statement.html", web.getStringExtra("url"));
        }
    }

    /** After a logout, getUserInfo gives the JS side no member. */
    public static void assertRnHoldsNoMember() {
        // token, mobile and userId must each be blank; the assertion message shows the value
        // found.
        ReadableMap info = userInfo(userInfoModule());
        for (String key : new String[]{"token", "mobile", "userId"}) {
            assertTrue(key + ": " + info.getString(key), StringUtil.isBlank(info.getString(key)));
        }
    }

    /** The app's QXUserInfoModule; no module of its packages names two React methods alike (React Native refuses it). */
    private static QXUserInfoModule userInfoModule() {
        // A new ReactApplicationContext is enough to construct the modules; the running React
        // instance is only asked for its package list.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        QXUserInfoModule found = null;
        // Every module of every package is created and checked, even after QXUserInfoModule turns
        // up, so a duplicated method name anywhere fails the test.
        for (ReactPackage p : QxwzApp.instance.getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (NativeModule m : p.createNativeModules(context)) {
                Set<String> names = new HashSet<>();
                // getMethods includes inherited public methods; names.add returns false on a name
                // already seen, so a second @ReactMethod with that name fails, while unannotated
                // methods are skipped by the || short-circuit.
                for (Method r : m.getClass().getMethods())
                    assertTrue(m.getName() + "." + r.getName(), !r.isAnnotationPresent(ReactMethod.class) || names.add(r.getName()));
                // If several packages supply the module, the last one found is returned.
                if (m instanceof QXUserInfoModule) found = (QXUserInfoModule) m;
            }
        }
        assertNotNull("no QXUserInfoModule in the RN packages", found);
        return found;
    }

    private static ReadableMap userInfo(QXUserInfoModule module) {
        // Resolve and every reject store into got, so a rejection makes the cast below throw
        // instead of yielding a map; reading right after the call relies on getUserInfo answering
        // before it returns.
        AtomicReference<Object> got = new AtomicReference<>();
        module.getUserInfo(new Promise() {
            public void resolve(Object value) { got.set(value); }
            public void reject(String code, String message) { got.set(message); }
            public void reject(String code, Throwable t) { got.set(t); }
            public void reject(String code, String message, Throwable t) { got.set(t); }
            public void reject(Throwable t) { got.set(t); }
        });
        // The member fields sit under the data key of the resolved map.
        return ((ReadableMap) got.get()).getMap("data");
    }

    @Test
    public void rnReadsTheSessionAfterALogin() throws Exception {
        TestLogin.member();
        // pullUserInfo fetches the member's profile; the React side sees it only once that request
        // answers, hence the wait on userName.
        LoginUtil.pullUserInfo("login", null);
        QXUserInfoModule module = userInfoModule();
        assertTrue(Screens.until(() -> "qxdemo".equals(userInfo(module).getString("userName")), 10_000));
        ReadableMap info = userInfo(module);
        // authStatus 3 and hasBindPhone true are the values the stub server holds for the seed
        // member.
        assertEquals(3, info.getInt("authStatus"));
        assertTrue(info.getBoolean("hasBindPhone"));
        // isLogined is read from the module's constants, a separate path from getUserInfo.
        assertEquals(Boolean.TRUE, module.getConstants().get("isLogined"));

        LoginUtil.loginOut();
        // Checked with no wait, so loginOut must clear what getUserInfo reports before it returns,
        // leaving authStatus at 0.
        assertEquals(0, userInfo(module).getInt("authStatus"));
    }
}
