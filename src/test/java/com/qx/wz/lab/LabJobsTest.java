/*
 * Exercises the lab debug tools from the entry point a release build has.
 * QXAboutModule.jumpDebugUi starts LabActivity, and each test taps a labelled entry there, waits
 * for the intent it starts and builds that activity with Robolectric. The helpers openLab, click
 * and open chain into that path, and each one asserts the started class. The field and shareByMail
 * helpers drive the share dialogs, and read opens the shared content uris. Other tests cover the
 * hotline dial, environment switches that store nothing, the router and H5 dialogs, the RN route
 * through login, the log and crash lists, FPS reports and FpsFrameCallback's frame-gap counting.
 */
package com.qx.wz.lab;

import static com.qx.wz.qxwz.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.lab.crash.detail.CrashInfoDetailActivity;
import com.qx.wz.lab.crash.list.CrashInfoListActivity;
import com.qx.wz.fps.FpsBean;
import com.qx.wz.lab.exceptionHandler.ExceptionHandler;
import com.qx.wz.lab.fps.FpsFrameCallback;
import com.qx.wz.lab.fps.detail.DetailActivity;
import com.qx.wz.lab.fps.list.FpsListActivity;
import com.qx.wz.lab.logsave.WzLogSaveFactory;
import com.qx.wz.lab.loglist.LogListActivity;
import com.qx.wz.lab.rn.AirConfigActivity;
import com.qx.wz.lab.rn.RnConfigActivity;
import com.qx.wz.lab.router.list.RouterListActivity;
import com.qx.wz.lab.urlpolicy.UrlPolicysActivity;
import com.qx.wz.logger.LogCacheAdapter;
import com.qx.wz.logger.LogCacheStrategy;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.config.Config;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.hybird.about.QXAboutModule;
import com.qx.wz.qxwz.hybird.common.QXCommonAPIModule;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.appconfig.HelperConfigKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Lab debug tools as a release build reaches them: through the RN about page. */
@RunWith(RobolectricTestRunner.class)
public class LabJobsTest {

    /** Events the native side emitted to the JS side, as [name, data]. */
    private final List<Object[]> rnEvents = new ArrayList<>();

    /**
     * Reaches the lab as the about page does. The module call starts an activity, which is awaited
     * for up to 1000 ms and checked to be LabActivity. It is then built through setup() with that
     * very intent, so the panel sees the extras the module put on it.
     */
    private static ActivityController<LabActivity> openLab() throws InterruptedException {
        new QXAboutModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).jumpDebugUi(null);
        Intent intent = Screens.awaitStartedActivity(1000);
        assertNotNull("jumpDebugUi started nothing", intent);
        assertEquals(LabActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LabActivity.class, intent).setup();
    }

    /** Taps the control that reads {@code word} and returns the intent of the activity it starts. */
    private static Intent click(Activity activity, String word) throws InterruptedException {
        Screens.tap(activity, word);
        // Yields null when nothing starts within 1000 ms, and open then fails on that null with
        // its own message.
        return Screens.awaitStartedActivity(1000);
    }

    /**
     * Pairs with click: it checks that the intent exists and names the expected class before
     * building the activity from it, so a wrong target fails here rather than later.
     */
    private static <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * A depth-first search for the first EditText under a view, visiting children in index order,
     * and null when there is none.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        // The loop condition re-checks for ViewGroup on each pass, so a leaf view skips the loop
        // and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps 分享, gives an address in the dialog it opens and returns the attachments of the mail it
     * hands to another app, each checked to be a content:// uri that app is let read.
     */
    private static List<Uri> shareByMail(Activity activity) throws InterruptedException {
        Screens.tap(activity, "分享");
        // Lets the dialog appear before it is fetched as the latest dialog.
        Screens.run(200);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(dialog).setText("me@corp.example");
        Screens.tap(dialog, "确定");
        // The started intent is a chooser, and the mail itself travels in its EXTRA_INTENT extra.
        Intent chooser = Screens.awaitStartedActivity(1000);
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The receiving app needs this read-grant flag to open the content uris checked below.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        List<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        for (Uri file : files) assertEquals(file.toString(), "content", file.getScheme());
        return files;
    }

    private static String read(Uri uri) throws Exception {
        // Reads through the app's content resolver, the same route a receiving app takes for a
        // content uri, and decodes the whole stream as UTF-8.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutPageOpensTheLabPanelWithEnvironmentAndToken() throws Exception {
        // The token returned here must then appear among the panel's visible texts.
        String token = TestLogin.member();
        try (ActivityController<LabActivity> lab = openLab()) {
            List<String> texts = texts(lab.get());
            assertTrue(texts.toString(), texts.contains("调试面板"));
            // The build name and REST host shown are those of the release configuration.
            assertTrue(texts.toString(), texts.contains("release"));
            assertTrue(texts.toString(), texts.contains("https://restapp.corp.example"));
            assertTrue(texts.toString(), texts.contains(token));
        }
    }

    @Test
    public void releaseHotlineDialsInsteadOfOpeningTheLab() throws Exception {
        // In a release build the hotline call starts a dial intent with a tel: uri of the same
        // number instead of opening the lab.
        new QXCommonAPIModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).callHotline("400-000-0000");
        Intent intent = Screens.awaitStartedActivity(1000);
        assertNotNull(intent);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:400-000-0000", intent.getDataString());
    }

    @Test
    public void envSwitchWithoutDebugConfigStoresNothing() throws Exception {
        try (ActivityController<LabActivity> lab = openLab();
             ActivityController<UrlPolicysActivity> urls = open(UrlPolicysActivity.class, click(lab.get(), "Url环境配置"))) {
            ListView list = urls.get().findViewById(R.id.recycler_view);
            // There are nine environments, and the ninth (index 8) is pro; the tap picks index 1,
            // another environment.
            assertEquals(9, list.getAdapter().getCount());
            assertEquals("pro", list.getAdapter().getItem(8));
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            assertEquals("修改配置后需要重启app", ShadowToast.getTextOfLatestToast());
            // no debug config key: the choice is not stored, the release environment stays
            assertTrue(SharedUtil.getPreferStr("config_body").isEmpty());
            // After the tap, both the helper config and the net Config still report the release
            // environment.
            assertEquals("pro", HelperConfigKt.getHelperConfig().getEnv());
            assertEquals("release", Config.getPolicyName());
        }
        try (ActivityController<LabActivity> lab = openLab();
             ActivityController<AirConfigActivity> air = open(AirConfigActivity.class, click(lab.get(), "Air环境配置"))) {
            CheckBox prodAir = air.get().findViewById(R.id.air);
            // The production Air box starts checked, and tapping its label leaves isDailyAir false
            // as well as config_body empty.
            assertTrue(prodAir.isChecked());
            Screens.tap(air.get(), "使用线上Air环境");
            assertEquals("重启后生效", ShadowToast.getTextOfLatestToast());
            assertTrue(SharedUtil.getPreferStr("config_body").isEmpty());
            assertFalse(HelperConfigKt.getHelperConfig().isDailyAir());
        }
    }

    @Test
    public void routerDialogOpensTheTypedRoute() throws Exception {
        try (ActivityController<LabActivity> lab = openLab();
             ActivityController<RouterListActivity> routes = open(RouterListActivity.class, click(lab.get(), "路由列表"))) {
            Screens.tap(routes.get(), "其他路由");
            Screens.run(200);
            Dialog dialog = Screens.showingDialog(routes.get());
            assertNotNull(dialog);
            EditText input = dialog.findViewById(R.id.et_content);
            // A blank input, here a single space, is refused with a toast before any routing.
            input.setText(" ");
            Screens.tap(dialog.getWindow().getDecorView(), "跳转");
            assertEquals("URL地址不能为空！！！", ShadowToast.getTextOfLatestToast());

            // The typed qxapp link is routed to WebViewActivity with its url parameter as the url
            // extra, and the whole link is stored under URL_LAB_ROUTER_URL.
            input.setText("qxapp://info/web?url=https://corp.example/help");
            Screens.tap(dialog.getWindow().getDecorView(), "跳转");
            Intent web = Screens.awaitStartedActivity(5000);
            assertNotNull(web);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://corp.example/help", web.getStringExtra("url"));
            assertEquals("qxapp://info/web?url=https://corp.example/help", SharedUtil.getPreferStr("URL_LAB_ROUTER_URL"));
        }
    }

    @Test
    public void routeListListsTheAppsRoutes() throws Exception {
        try (ActivityController<LabActivity> lab = openLab();
             ActivityController<RouterListActivity> routes = open(RouterListActivity.class, click(lab.get(), "路由列表"))) {
            List<String> texts = texts(routes.get());
            assertTrue(texts.toString(), texts.contains("快速续费(我的)") && texts.contains("QuickRenewActivity"));
        }
    }

    @Test
    public void h5DialogOpensTheWebPage() throws Exception {
        try (ActivityController<LabActivity> lab = openLab()) {
            Screens.tap(lab.get(), "H5跳转");
            Screens.run(200);
            Dialog dialog = Screens.showingDialog(lab.get());
            assertNotNull(dialog);
            ((EditText) dialog.findViewById(R.id.et_content)).setText("https://corp.example/news");
            Screens.tap(dialog.getWindow().getDecorView(), "跳转");
            Intent web = Screens.awaitStartedActivity(5000);
            assertNotNull(web);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://corp.example/news", web.getStringExtra("url"));
        }
    }

    @Test
    public void rnPanelSendsTheRouteToRnThroughLoginWhenNeeded() throws Exception {
        // Each event the native side sends to the JS side is recorded into rnEvents as a pair of
        // name and data.
        Screens.playRnSide(rnEvents);
        try (ActivityController<LabActivity> lab = openLab();
             ActivityController<RnConfigActivity> rn = open(RnConfigActivity.class, click(lab.get(), "RN调试面板"))) {
            ((EditText) rn.get().findViewById(R.id.et_content))
                    .setText("qxapp://rn/info?router=/order/detail?orderId=12344&qxneedlogin=1");
            // The route carries orderId=12344 and qxneedlogin=1, and the need-login flag turns it
            // into a login request since no one has logged in.
            Screens.tap(rn.get(), "跳转");
            Screens.run(200);
            // logged out: RN is asked for its login page, which then goes on to the route
            assertEquals(1, rnEvents.size());
            // The event's data holds the route to open, /auth/login, with the original path and
            // its query in params.
            ReadableMap event = (ReadableMap) rnEvents.get(0)[1];
            assertEquals("/auth/login", event.getString("routeURL"));
            assertEquals("/order/detail", event.getMap("params").getString("redirectRouterUrl"));
            assertEquals("12344", event.getMap("params").getMap("redirectParams").getString("orderId"));
            // Both the RN panel and the lab finish once the route has been sent.
            assertTrue(rn.get().isFinishing());
            assertTrue(lab.get().isFinishing());
        }
    }

    @Test
    public void logListShowsCachedLogsAndSearchesThem() throws Exception {
        // the debug logger set-up (AppDebugInitKt.initLogger) adds this adapter
        Logger.addLogAdapter(new LogCacheAdapter("CORP-APP"));
        try {
            Logger.e("lab-error-7f3");
            Logger.w("lab-warn-7f3");
            // Checks the cache through its own search first, waiting up to 3000 ms, so the list
            // screen below opens with both lines in place.
            assertTrue(Screens.until(() -> LogCacheStrategy.getSearchResults("-7f3").size() == 2, 3000));
            try (ActivityController<LabActivity> lab = openLab();
                 ActivityController<LogListActivity> logs = open(LogListActivity.class, click(lab.get(), "日志列表"))) {
                Screens.run(300);
                String shown = String.join("\n", texts(logs.get()));
                assertTrue(shown, shown.contains("lab-error-7f3"));
                assertTrue(shown, shown.contains("lab-warn-7f3"));

                ((EditText) logs.get().findViewById(R.id.et_search_content)).setText("lab-error-7f3");
                Screens.tap(logs.get(), "搜索");
                Screens.run(300);
                shown = String.join("\n", texts(logs.get()));
                assertTrue(shown, shown.contains("lab-error-7f3"));
                assertFalse(shown, shown.contains("lab-warn-7f3"));
            }
        } finally {
            // Removing the adapters keeps later tests from logging into this cache.
            Logger.clearLogAdapters();
        }
    }

    @Test
    public void crashIsSavedListedAndShown() throws Exception {
        // QXLab.init does this on debug builds
        WzLogSaveFactory.initial("QXWZAPP");
        // the crash as the VM hands it over once init() installed the handler (not installed
        // here: the handler it would chain to, Sensors' crash tracker, ends the process)
        ExceptionHandler.getInstance(true)
                .uncaughtException(Thread.currentThread(), new IllegalStateException("lab-crash-5c1 定位失败"));
        // The message holds a marker and Chinese text, and it must come through saving, the list,
        // the detail screen and the shared file unchanged.
        try (ActivityController<LabActivity> lab = openLab();
             ActivityController<CrashInfoListActivity> crashes = open(CrashInfoListActivity.class, click(lab.get(), "崩溃日志"))) {
            ListView list = crashes.get().findViewById(R.id.lv_list);
            assertTrue(list.isShown());
            // The check is at least one, not exactly one, so crashes saved earlier in the same run
            // are also accepted.
            assertTrue(list.getAdapter().getCount() >= 1);
            Screens.tap(crashes.get(), "查看详情");
            try (ActivityController<CrashInfoDetailActivity> detail =
                         open(CrashInfoDetailActivity.class, Screens.awaitStartedActivity(1000))) {
                Screens.run(300);
                String shown = String.join("\n", texts(detail.get()));
                assertTrue(shown, shown.contains("lab-crash-5c1 定位失败"));
                List<Uri> files = shareByMail(detail.get());
                // One crash detail shares exactly one file, whose text contains the crash message.
                assertEquals(1, files.size());
                assertTrue(read(files.get(0)).contains("lab-crash-5c1 定位失败"));
            }
        }
    }

    @Test
    public void fpsReportMailsTheCheckedScreenshot() throws Exception {
        try (ActivityController<LabActivity> lab = openLab()) {
            // the frame monitor reports a jank while the lab panel is in front: a screenshot is kept
            EventBus.getDefault().post(new FpsBean(89));
            Screens.run(200);
            try (ActivityController<FpsListActivity> fps = open(FpsListActivity.class, click(lab.get(), "FPS检测报告"))) {
                Screens.run(200);
                ListView list = fps.get().findViewById(R.id.lv_list);
                // Ticks the first report's check box, so the share below attaches just that
                // report's screenshot.
                list.getChildAt(0).findViewById(R.id.cb_sel_tag).performClick();
                List<Uri> files = shareByMail(fps.get());
                assertEquals(1, files.size());
                // The screenshot is read as text only to prove that the file has content.
                assertFalse(read(files.get(0)).isEmpty());
                // the report's detail screen shares its screenshot the same way
                list.performItemClick(list.getChildAt(0), 0, 0);
                try (ActivityController<DetailActivity> detail =
                             open(DetailActivity.class, Screens.awaitStartedActivity(1000))) {
                    assertEquals(1, shareByMail(detail.get()).size());
                }
            }
        }
    }

    public static class FpsEvents {
        final List<Long> skipped = new ArrayList<>();

        @Subscribe
        public void on(FpsBean bean) { skipped.add(bean.getSkippedFrames()); }
    }

    @Test
    public void onlyLongFrameGapsAreReportedAsSkippedFrames() {
        FpsEvents events = new FpsEvents();
        EventBus.getDefault().register(events);
        try {
            long second = 1_000_000_000L;
            // The callback starts from a frame time of 1 s in nanoseconds, and each doFrame gap is
            // measured from the frame before it.
            FpsFrameCallback callback = new FpsFrameCallback(second);
            callback.doFrame(second + 16_666_667L);            // one frame late: fine
            // Half a second after the previous frame is 500 ms / 16.67 ms ≈ 30 frames, which goes
            // unreported.
            callback.doFrame(second + 16_666_667L + second / 2); // 30 frames: below the limit
            assertTrue(events.skipped.isEmpty());
            // 3 s − 1.5167 s = 1.4833 s, and 1.4833 s / 16.67 ms gives 89 frames, reported once
            // with that count.
            callback.doFrame(3 * second);                    // ~1.48 s: 89 frames skipped
            assertEquals(1, events.skipped.size());
            assertEquals(89, (long) events.skipped.get(0));
        } finally {
            // Unregistering in finally keeps later tests' posts out of this list even when an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }
}
